package io.vertx.groovy.config;

import io.vertx.config.ConfigRetriever;
import io.vertx.config.ConfigRetrieverOptions;
import io.vertx.core.Vertx;
import io.vertx.core.impl.ConversionHelper;

import java.util.Map;

/**
 * Groovy static extension methods for {@link ConfigRetriever}, accepting options as a map.
 */
public class ConfigRetriever_GroovyStaticExtension {
  public static ConfigRetriever create(ConfigRetriever j_receiver, Vertx vertx, Map<String, Object> options) {
    // A null options map passes null options to create, not options built from an empty map.
    return ConfigRetriever.create(vertx,
        options != null ? new ConfigRetrieverOptions(ConversionHelper.toJsonObject(options)) : null);
  }
}
