/*
 * Contract for an object that runs a prepared batch of work in a single call.
 */
package com.jallerix.engine.common.contract;

public interface Invoker {
    void execute() throws Exception;
}
