/*
 * Turns the build parameters into an Invoker that renders the application config and the Liquibase
 * properties. It picks the property file list for the ENV parameter, builds a Resolver over that
 * list, and installs the resolver into the shared TokenReplacement bean. It then queues two
 * generator commands that both use that bean. The resolver must be set before the commands run,
 * because every placeholder lookup goes through it.
 */
package com.jallerix.engine.genconfig.factory;

import com.jallerix.engine.common.CommandInvoker;
import com.jallerix.engine.common.Log;
import com.jallerix.engine.common.contract.Command;
import com.jallerix.engine.common.contract.Factory;
import com.jallerix.engine.common.contract.Invoker;
import com.jallerix.engine.common.model.BuildParam;
import com.jallerix.engine.common.model.Environment;
import com.jallerix.engine.genconfig.command.AppConfigGeneratorCommand;
import com.jallerix.engine.genconfig.generator.AppConfigFile;
import com.jallerix.engine.properties.model.PathList;
import com.jallerix.engine.properties.path.PathResolverFactory;
import com.jallerix.engine.properties.resolver.Resolver;
import com.jallerix.engine.properties.resolver.ResolverBuilder;

import java.util.Map;
import java.util.Stack;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConfigFactory implements Factory<Invoker> {
    @Autowired
    private Log logger;

    @Autowired
    private PathResolverFactory pathResolverFactory;

    @Autowired
    private ResolverBuilder resolverBuilder;

    @Autowired
    private TokenReplacement tokenReplacement;

    @Override
    public Invoker build(Map<String, String> parameters) throws Exception {

        // This is null for any ENV other than local or dev (case-insensitive), because the path
        // map holds only those two keys.
        PathList pathListProvider = pathResolverFactory.build(parameters);

        Resolver resolver = resolverBuilder
                .with(b -> b.pathList = pathListProvider)
                .build();

        // TokenReplacement is a singleton service, so this replaces the resolver for every holder
        // of the bean, not just these commands.
        tokenReplacement.setResolver(resolver);

        // Upper-casing lets "local" match LOCAL. A name outside the enum makes valueOf throw
        // IllegalArgumentException, and a missing ENV throws NullPointerException.
        Environment env = Environment.valueOf(parameters.get(BuildParam.ENV.name()).toUpperCase());

        // The app config command is pushed first and the Liquibase command second, so Liquibase
        // sits on top of the stack.
        Stack<Command> commands = new Stack<>();
        commands.push(
                new AppConfigGeneratorCommand(
                        AppConfigFile.getAppConfigInstance(
                                tokenReplacement,
                                env
                        )
                )
        );
        commands.push(
                new AppConfigGeneratorCommand(
                        AppConfigFile.getLiquibaseInstance(
                                tokenReplacement
                        )
                )
        );

        return new CommandInvoker(commands, logger);
    }
}
