/*
 * Selects the property file list that matches the ENV build parameter.
 */
package com.jallerix.engine.properties.path;

import com.jallerix.engine.common.contract.Factory;
import com.jallerix.engine.common.model.BuildParam;
import com.jallerix.engine.properties.model.PathList;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PathResolverFactory implements Factory<PathList> {

    @Autowired
    private PathProviderModule pathProviderModule;

    @Override
    public PathList build(Map<String, String> parameters) throws Exception {
        // If ENV is absent, env is null and the toUpperCase call below throws
        // NullPointerException.
        String env = parameters.get(BuildParam.ENV.name());

        Map<String, PathList> map = pathProviderModule.getMap();

        // Upper-casing matches the map keys, so "dev" finds DEV. An unknown value yields null
        // instead of an error.
        return map.get(env.toUpperCase());
    }
}
