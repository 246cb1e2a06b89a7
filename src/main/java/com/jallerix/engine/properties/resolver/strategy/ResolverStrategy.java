/*
 * Contract for one property source, mapping a name to an optional value.
 */
package com.jallerix.engine.properties.resolver.strategy;

import java.util.Optional;

public interface ResolverStrategy {

    public Optional<String> resolve(String propertyKey);

}
