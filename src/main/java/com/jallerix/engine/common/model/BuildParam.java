/*
 * Names of the build parameters; their name() strings serve as keys in the parameter map.
 */
package com.jallerix.engine.common.model;

public enum BuildParam {
    ENV,
    IMAGE_TAG
}
