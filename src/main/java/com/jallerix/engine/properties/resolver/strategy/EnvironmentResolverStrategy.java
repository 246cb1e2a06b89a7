/*
 * Reads a property as an environment variable, giving an empty Optional when it is unset.
 */
package com.jallerix.engine.properties.resolver.strategy;

import java.util.Optional;

public class EnvironmentResolverStrategy implements ResolverStrategy{
    @Override public Optional<String> resolve(String propertyName) {
        return Optional.ofNullable(System.getenv(propertyName));
    }
}
