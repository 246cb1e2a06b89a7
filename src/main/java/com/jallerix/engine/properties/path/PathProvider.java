/*
 * Spring configuration that declares one qualified PathList bean per environment. The default bean
 * holds only the default properties file. Every other environment list starts with that same
 * default file, followed by its own ci/vars/<env>.properties file.
 */
package com.jallerix.engine.properties.path;

import com.jallerix.engine.properties.model.PathCompose;
import com.jallerix.engine.properties.model.PathList;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class PathProvider {

    /**
     * Its single entry is the path that getFromVar copies as the first element of every
     * environment list.
     */
    @Qualifier("default")
    @Bean
    public PathList getDefault () {
        return new PathList(
                Arrays.asList(
                        PathCompose.builder()
                                .path("ci/vars/default.properties")
                                .build()
                )
        );
    }

    @Qualifier("dev")
    @Bean
    public PathList getDev () {

        return getFromVar("dev");
    }

    @Qualifier("local")
    @Bean
    public PathList getLocal () {
        return getFromVar("local");
    }

    /**
     * Builds the list [default, ci/vars/<var>.properties]; for example, var "dev" gives
     * default.properties and then dev.properties. Only the path string is taken from getDefault,
     * so each list holds its own PathCompose object for the default file.
     */
    private PathList getFromVar(String var) {
        return new PathList(
                Arrays.asList(
                        PathCompose.builder()
                                .path(getDefault().getPaths().get(0).getPath())
                                .build(),
                        PathCompose.builder()
                                .path("ci/vars/"+var+".properties")
                                .build()
                )
        );
    }
}
