/*
 * One property file path, relative to the process working directory.
 */
package com.jallerix.engine.properties.model;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PathCompose {
    private String path;
}
