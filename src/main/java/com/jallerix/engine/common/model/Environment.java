/*
 * Target environments; only the LOCAL and DEV names also key the path-list map.
 */
package com.jallerix.engine.common.model;

public enum Environment {
    DEFAULT,
    LOCAL,
    DEV
}
