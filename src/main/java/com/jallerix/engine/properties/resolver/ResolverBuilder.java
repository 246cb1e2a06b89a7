/*
 * Spring service that assembles a Resolver. Callers set the public pathList through with, then
 * call build. build pairs a property-file strategy over that list with an environment strategy and
 * the injected logger.
 */
package com.jallerix.engine.properties.resolver;

import com.jallerix.engine.common.Log;
import com.jallerix.engine.properties.model.PathList;
import com.jallerix.engine.properties.resolver.strategy.EnvironmentResolverStrategy;
import com.jallerix.engine.properties.resolver.strategy.PropertyFileResolverStrategy;
import com.jallerix.engine.properties.resolver.strategy.ResolverStrategy;

import java.io.IOException;
import java.util.function.Consumer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ResolverBuilder {

    @Autowired private Log logger;

    public PathList pathList;

    /**
     * Configures this instance inline, such as with(b -> b.pathList = paths), and returns it for
     * chaining.
     */
    public ResolverBuilder with(Consumer<ResolverBuilder> builderConsumer){
        builderConsumer.accept(this);
        return this;
    }

    /**
     * Set pathList before calling this; the IOException comes from creating the property-file
     * strategy.
     */
    public Resolver build() throws IOException {
        ResolverStrategy propertiesResolver = new PropertyFileResolverStrategy(pathList);
        return new Resolver(propertiesResolver, new EnvironmentResolverStrategy(), logger);
    }
}
