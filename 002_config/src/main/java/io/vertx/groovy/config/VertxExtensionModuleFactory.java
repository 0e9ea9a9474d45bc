package io.vertx.groovy.config;

import java.util.Properties;

import org.codehaus.groovy.runtime.m12n.ExtensionModule;
import org.codehaus.groovy.runtime.m12n.PropertiesModuleFactory;

/**
 * Named by the module descriptor, so that Groovy loads {@link VertxExtensionModule} itself.
 */
public class VertxExtensionModuleFactory extends PropertiesModuleFactory {
  @Override
  public ExtensionModule newModule(Properties properties, ClassLoader classLoader) {
    return new VertxExtensionModule();
  }
}
