package io.vertx.groovy.config;

import io.vertx.config.ConfigRetriever;
import io.vertx.core.impl.ConversionHelper;

import java.util.Map;

/**
 * Groovy static extension methods for {@link ConfigRetriever}, accepting options as a map.
 */
public class ConfigRetriever_GroovyStaticExtension {
  public static io.vertx.config.ConfigRetriever create(ConfigRetriever j_receiver, io.vertx.core.Vertx vertx, Map<String, Object> options) {
    // A null options map passes null options to create, not options built from an empty map.
    return (io.vertx.config.ConfigRetriever)ConversionHelper.fromObject(io.vertx.config.ConfigRetriever.create(vertx,
        options != null ? new io.vertx.config.ConfigRetrieverOptions(ConversionHelper.toJsonObject(options)) : null));
  }
}
