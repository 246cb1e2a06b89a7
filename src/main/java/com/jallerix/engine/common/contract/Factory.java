/*
 * Generic contract that builds an object of type T from string-keyed build parameters.
 */
package com.jallerix.engine.common.contract;

import java.util.Map;

public interface Factory<T> {
    T build(Map<String, String> parameters) throws Exception;
}
