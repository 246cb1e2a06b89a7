/*
 * Runs a stack of commands from the top down. When one fails, the commands that already ran are
 * rolled back, newest first, and the failure is thrown on.
 */
package com.jallerix.engine.common;

import com.jallerix.engine.common.contract.Command;
import com.jallerix.engine.common.contract.Invoker;

import java.util.Stack;

public class CommandInvoker implements Invoker {

    private final Stack<Command> commands;
    private final Log logger;

    @Override
    public void execute() throws Exception {
        Stack<Command> executed = new Stack<>();
        try {
            while (!commands.isEmpty()) {
                Command command = commands.pop();
                command.execute();
                executed.push(command);
            }
        } catch (Exception e) {
            logger.error(">> Command failed, rolling back the commands already executed", e);
            while (!executed.isEmpty()) {
                executed.pop().rollback();
            }
            throw e;
        }
    }

    public CommandInvoker(Stack<Command> commands, Log logger) {
        this.commands = commands;
        this.logger = logger;
    }
}
