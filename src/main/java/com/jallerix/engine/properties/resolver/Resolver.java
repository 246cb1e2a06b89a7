/*
 * Resolves property names to values, first from property files and then from environment
 * variables, and caches each successful lookup for the Resolver's lifetime. resolve reads through
 * the cache, which calls timeConsumingResolution only on a miss; any failure hands back the name
 * itself.
 */
package com.jallerix.engine.properties.resolver;

import com.jallerix.engine.common.Log;
import com.jallerix.engine.properties.resolver.strategy.ResolverStrategy;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

public class Resolver {

    private final ResolverStrategy propertiesResolver;
    private final ResolverStrategy environmentResolver;
    private final Log logger;
    /**
     * No size limit or expiry is set. A load that throws stores nothing, so a name that cannot be
     * resolved is looked up again on every call.
     */
    private LoadingCache<String, String> values = CacheBuilder.newBuilder().build(
            new CacheLoader<String, String>() {
                @Override
                public String load(String propertyName) throws Exception {
                    return timeConsumingResolution(propertyName);
                }
            });

    public String resolve(String propertyName) {
        // The cache wraps the loader's exception; for example, "DB_URL" found in neither source
        // returns "DB_URL".
        try {
            return values.get(propertyName);
        } catch (Exception e) {
            logger.warn(String.format(">> Property: %s was not resolved, return the key name instead", propertyName));
        }
        return propertyName;
    }

    /**
     * Runs only on a cache miss; a successful result is cached.
     */
    private String timeConsumingResolution(String propertyName) {
        logger.info(">> First time resolving property " + propertyName);
        try {
            // property files first, then environment variables; fails if neither has the key
            return propertiesResolver.resolve(propertyName).orElseGet(() -> environmentResolver.resolve(propertyName).get());
        } catch (Exception e) {
            logger.error(String.format(">> Property: %s was not resolved, return the key name instead", propertyName));
            // Rethrowing keeps the failure out of the cache and lets resolve fall back to the
            // name.
            throw e;
        }
    }

    public Resolver(ResolverStrategy propertiesResolver, ResolverStrategy environmentResolver, Log logger) {
        this.propertiesResolver = propertiesResolver;
        this.environmentResolver = environmentResolver;
        this.logger = logger;
    }
}
