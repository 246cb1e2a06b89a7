/*
 * Gathers the local and dev PathList beans into a map keyed by the upper-case Environment names
 * LOCAL and DEV.
 */
package com.jallerix.engine.properties.path;

import com.jallerix.engine.common.model.Environment;
import com.jallerix.engine.properties.model.PathList;

import java.util.AbstractMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class PathProviderModule {

    @Autowired
    @Qualifier("local")
    private PathList localPathProvider;

    @Autowired
    @Qualifier("dev")
    private PathList devPathProvider;

    /**
     * A new map is built on every call. The default list has no key, so a lookup for DEFAULT
     * returns null. Collectors.toMap would throw on duplicate keys, but the two names here are
     * distinct.
     */
    public Map<String, PathList> getMap () {
        return Stream
                .of(
                        new AbstractMap.SimpleEntry<>(Environment.LOCAL.name(), localPathProvider),
                        new AbstractMap.SimpleEntry<>(Environment.DEV.name(), devPathProvider)
                ).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }
}
