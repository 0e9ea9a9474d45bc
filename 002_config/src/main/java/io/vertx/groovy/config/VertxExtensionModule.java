/*
 * Registers the instance and static Groovy extension classes with the Groovy runtime. It builds
 * the properties that a module descriptor would hold, lets MetaInfExtensionModule create a module
 * from them, and forwards method lookup to that module.
 */
package io.vertx.groovy.config;

import groovy.lang.MetaMethod;

import java.util.List;
import java.util.Properties;

import org.codehaus.groovy.runtime.m12n.ExtensionModule;
import org.codehaus.groovy.runtime.m12n.MetaInfExtensionModule;

public class VertxExtensionModule extends ExtensionModule {
  private final static String extensionClasses = "io.vertx.groovy.config.ConfigRetriever_GroovyExtension";
  private final static String staticExtensionClasses = "io.vertx.groovy.config.ConfigRetriever_GroovyStaticExtension";
  private final ExtensionModule delegate;

  public VertxExtensionModule() {
    super("io.vertx.config", "3.5.0");
    final Properties props = new Properties();
    props.put("moduleName", "io.vertx.config");
    props.put("moduleVersion", "3.5.0");
    props.put("extensionClasses", extensionClasses);
    props.put("staticExtensionClasses", staticExtensionClasses);
    // Class names in props are resolved through this class's loader.
    this.delegate = MetaInfExtensionModule.newModule(props, getClass().getClassLoader());
  }

  @Override
  public List<MetaMethod> getMetaMethods() {
    // The meta methods come from the delegate alone.
    return delegate.getMetaMethods();
  }
}
