/*
 * Runs Groovy scripts in a GroovyShell against a ConfigRetriever built from Groovy maps, and
 * checks that results come back as plain maps. Each test calls run, which writes the JSON file
 * into a temporary folder, binds the shared objects and prepends the retriever creation to the
 * test's script. Script callbacks push results onto the events queue, and next takes them off in
 * arrival order.
 */
package io.vertx.groovy.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;
import io.vertx.config.ConfigRetriever;
import io.vertx.core.AsyncResult;
import io.vertx.core.Vertx;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs Groovy scripts that reach the extension methods as Groovy finds them on the classpath.
 */
public class ConfigRetrieverGroovyTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  /**
   * JUnit builds a new test object for each test, so each test gets its own Vert.x, closed by
   * closeVertx.
   */
  private final Vertx vertx = Vertx.vertx();
  /**
   * Callbacks fill this on Vert.x threads while the test thread waits in next.
   */
  private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
  private File file;

  @After
  public void closeVertx() {
    vertx.close();
  }

  private Object run(String json, long scanPeriod, String script) throws Exception {
    file = new File(folder.getRoot(), "settings.json");
    if (json != null) {
      write(json);
    }
    Binding binding = new Binding();
    binding.setVariable("vertx", vertx);
    binding.setVariable("events", events);
    binding.setVariable("scanPeriod", scanPeriod);
    binding.setVariable("path", file.getPath());
    // evaluate returns the script's last expression, so a script ending in retriever hands the
    // retriever back to Java.
    return new GroovyShell(binding).evaluate("retriever = io.vertx.config.ConfigRetriever.create(vertx,"
        + " [scanPeriod: scanPeriod, stores: [[type: 'file', config: [path: path]]]])\n" + script);
  }

  private void write(String json) throws Exception {
    Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
  }

  private Object next() throws InterruptedException {
    Object event = events.poll(10, TimeUnit.SECONDS);
    assertNotNull(event);
    return event;
  }

  @Test
  public void getConfigGivesTheFileAsMap() throws Exception {
    run("{\"timeOut\": 30}", -1, "retriever.getConfig { events.add(it) }");
    assertEquals(Collections.singletonMap("timeOut", 30), ((AsyncResult<?>) next()).result());
  }

  @Test
  public void getCachedConfigGivesMap() throws Exception {
    run("{\"version\": \"1.0\"}", -1, "retriever.getConfig { events.add(retriever.getCachedConfig()) }");
    assertEquals(Collections.singletonMap("version", "1.0"), next());
  }

  @Test
  public void listenGivesEachChangeAsMap() throws Exception {
    // The listener is registered inside the first callback, which adds the initial result as the
    // first event.
    run("{\"interval\": 1}", 100, "retriever.getConfig { retriever.listen { events.add(it) }; events.add(it) }");
    next();
    // With a 100 ms scan period, the retriever picks up the rewrite and sends one change map.
    write("{\"interval\": 2}");
    Map<?, ?> change = (Map<?, ?>) next();
    assertEquals(Collections.singletonMap("interval", 1), change.get("previousConfiguration"));
    assertEquals(Collections.singletonMap("interval", 2), change.get("newConfiguration"));
  }

  @Test
  public void missingFileFailsWithTheRetrieversOwnCause() throws Exception {
    ConfigRetriever retriever = (ConfigRetriever) run(null, -1, "retriever.getConfig { events.add(it) }; retriever");
    Throwable cause = ((AsyncResult<?>) next()).cause();
    // The same retriever, called straight from Java, must fail with the same cause class and
    // message.
    retriever.getConfig(events::add);
    Throwable own = ((AsyncResult<?>) next()).cause();
    assertEquals(own.getClass(), cause.getClass());
    assertEquals(own.getMessage(), cause.getMessage());
  }
}
