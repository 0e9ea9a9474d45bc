package io.vertx.groovy.config;

import io.vertx.config.ConfigChange;
import io.vertx.config.ConfigRetriever;
import io.vertx.core.AsyncResult;
import io.vertx.core.Handler;
import io.vertx.core.impl.ConversionHelper;
import io.vertx.core.json.JsonObject;

import java.util.Map;

/**
 * Groovy extension methods for {@link ConfigRetriever}, exposing JSON values as maps.
 */
public class ConfigRetriever_GroovyExtension {

  public static void getConfig(ConfigRetriever j_receiver, Handler<AsyncResult<Map<String, Object>>> completionHandler) {
    // A null handler stays null instead of being wrapped, so the retriever receives no handler at
    // all.
    j_receiver.getConfig(completionHandler != null ? new Handler<AsyncResult<JsonObject>>() {
      public void handle(AsyncResult<JsonObject> ar) {
        // Only a successful result is converted to a map; a failed result keeps its cause
        // unchanged.
        completionHandler.handle(ar.map(event -> ConversionHelper.fromJsonObject(event)));
      }
    } : null);
  }

  public static Map<String, Object> getCachedConfig(ConfigRetriever j_receiver) {
    return ConversionHelper.fromJsonObject(j_receiver.getCachedConfig());
  }

  /**
   * Registers a configuration listener. Every time the configuration changes the listener is called with the change, as a map.
   * 
   * @param listener the listener
   */
  public static void listen(ConfigRetriever j_receiver, Handler<Map<String, Object>> listener) {
    // A null change event reaches the listener as null rather than as a converted map.
    j_receiver.listen(listener != null ? (ConfigChange event) -> listener.handle(event != null ? ConversionHelper.fromJsonObject(event.toJson()) : null) : null);
  }

}
