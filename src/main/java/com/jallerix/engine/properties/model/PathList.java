/*
 * Mutable holder for the ordered list of property file paths handed to the resolver builder.
 */
package com.jallerix.engine.properties.model;

import java.util.List;

import lombok.Data;

@Data
public class PathList {
    private List<PathCompose> paths;

    public PathList(List<PathCompose> paths) {
        this.paths = paths;
    }
}
