/*
 * Checks that the invoker pops commands from the top of the stack and, when one throws, rolls back
 * only the commands that finished, newest first, then rethrows. Each test command records its
 * calls in one shared list, and the test asserts the order of that list.
 */
package com.jallerix.engine.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jallerix.engine.common.contract.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.junit.jupiter.api.Test;

class CommandInvokerTest {

    @Test
    void failureRollsBackTheCommandsAlreadyRunNewestFirst() {
        List<String> calls = new ArrayList<>();
        Stack<Command> commands = new Stack<>();
        // Pushed first, so it sits at the bottom of the stack and is never reached once the
        // command above it fails.
        commands.push(command("never", false, calls));
        commands.push(command("fails", true, calls));
        commands.push(command("second", false, calls));
        commands.push(command("first", false, calls));

        assertThrows(IllegalStateException.class, () -> new CommandInvoker(commands, new Log()).execute());
        // The failing command gets no rollback because it throws before the invoker records it as
        // executed.
        assertEquals(List.of("execute first", "execute second", "execute fails", "rollback second", "rollback first"),
                calls);
    }

    private static Command command(String name, boolean fails, List<String> calls) {
        return new Command() {
            @Override
            public void execute() {
                calls.add("execute " + name);
                if (fails) {
                    throw new IllegalStateException(name);
                }
            }

            @Override
            public void rollback() {
                calls.add("rollback " + name);
            }
        };
    }
}
