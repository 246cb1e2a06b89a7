/*
 * Base mojo that starts a Spring annotation context over the plugin's package, builds the invoker
 * from the bean of getInvokerClass() with the build parameters of the run, and executes it.
 */
package com.jallerix.engine.common;

import com.jallerix.engine.common.contract.Factory;
import com.jallerix.engine.common.contract.Invoker;
import com.jallerix.engine.common.model.BuildParam;

import java.util.HashMap;
import java.util.Map;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public abstract class AbstractSpringMojo extends AbstractMojo {

    private static final String BASE_PACKAGE = "com.jallerix.engine";

    public abstract String getInvokerClass();

    /**
     * Maven sets each -D option of the command line as a system property, so -DENV=local arrives
     * here as ENV -> local.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void execute() throws MojoExecutionException {
        Map<String, String> parameters = new HashMap<>();
        for (BuildParam buildParam : BuildParam.values()) {
            parameters.put(buildParam.name(), System.getProperty(buildParam.name()));
        }

        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(BASE_PACKAGE)) {
            Factory<Invoker> factory = (Factory<Invoker>) context.getBean(Class.forName(getInvokerClass()));
            factory.build(parameters).execute();
        } catch (Exception e) {
            throw new MojoExecutionException(e.toString(), e);
        }
    }
}
