/*
 * Wraps one AppConfigFile as a Command so an invoker can render it; execute writes the file and
 * rollback does nothing.
 */
package com.jallerix.engine.genconfig.command;

import com.jallerix.engine.common.contract.Command;
import com.jallerix.engine.genconfig.generator.AppConfigFile;

public class AppConfigGeneratorCommand implements Command {

    private AppConfigFile appConfigFile;

    @Override
    public void execute() throws Exception {
        // The output path returned by generate is discarded.
        appConfigFile.generate();
    }

    @Override
    public void rollback() throws Exception {

    }

    public AppConfigGeneratorCommand(AppConfigFile appConfigFile) {
        this.appConfigFile = appConfigFile;
    }
}
