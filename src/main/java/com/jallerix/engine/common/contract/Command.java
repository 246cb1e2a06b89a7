/*
 * Contract for a reversible unit of work, where execute performs it and rollback undoes it.
 */
package com.jallerix.engine.common.contract;

public interface Command {
    void execute() throws Exception;
    void rollback () throws Exception;
}
