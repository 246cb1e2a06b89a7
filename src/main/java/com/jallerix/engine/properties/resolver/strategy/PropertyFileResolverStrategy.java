package com.jallerix.engine.properties.resolver.strategy;

import com.jallerix.engine.properties.model.PathCompose;
import com.jallerix.engine.properties.model.PathList;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Optional;
import java.util.Properties;

/**
 * Loads every file of the list in order, so a later file overrides an earlier one for the same
 * name. A missing file fails the construction.
 */
public class PropertyFileResolverStrategy implements ResolverStrategy {

    private final Properties properties = new Properties();

    public PropertyFileResolverStrategy(PathList pathList) throws IOException {
        for (PathCompose pathCompose : pathList.getPaths()) {
            try (Reader reader = Files.newBufferedReader(Paths.get(pathCompose.getPath()))) {
                properties.load(reader);
            }
        }
    }

    @Override
    public Optional<String> resolve(String propertyKey) {
        return Optional.ofNullable(properties.getProperty(propertyKey));
    }
}
