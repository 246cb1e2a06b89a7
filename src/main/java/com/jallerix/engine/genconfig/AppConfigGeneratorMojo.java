/*
 * Registers the Maven goal gen-config and gives the Spring-based base mojo ConfigFactory as its
 * invoker class.
 */
package com.jallerix.engine.genconfig;

import com.jallerix.engine.common.AbstractSpringMojo;
import com.jallerix.engine.genconfig.factory.ConfigFactory;

import org.apache.maven.plugins.annotations.Mojo;

@Mojo(name = "gen-config")
public class AppConfigGeneratorMojo  extends AbstractSpringMojo {

    /**
     * Returns a fully qualified class name, not an instance.
     */
    @Override
    public String getInvokerClass () {
        return ConfigFactory.class.getName();
    }
}
