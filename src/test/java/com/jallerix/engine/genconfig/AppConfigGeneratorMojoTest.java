/*
 * Runs the gen-config goal as Maven does, in Surefire's scratch working directory.
 */
package com.jallerix.engine.genconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.apache.maven.plugin.MojoExecutionException;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AppConfigGeneratorMojoTest {

    private static final String TEMPLATE = "src/main/resources/application-template.yaml";
    private static final String LIQUIBASE = "src/main/resources/db/liquibase.properties";

    /**
     * Each test gets a fresh project in the working directory: shared defaults, one override file
     * per environment, and a template holding one placeholder per case being checked.
     */
    @BeforeEach
    void writeProject() throws IOException {
        // In the file this value reads $1\\d, and Properties.load turns \\ into \, so the loaded
        // value is $1\d; the test expects it copied as is, with $1 left as plain text.
        write("ci/vars/default.properties",
                "app.name=engine", "db.url=jdbc:default", "greeting=hi ${app.name}", "price=$1\\\\d");
        write("ci/vars/local.properties", "db.url=jdbc:local");
        write("ci/vars/dev.properties", "db.url=jdbc:dev");
        write(TEMPLATE, "name: ${app.name}", "url: ${db.url}", "path: ${PATH}",
                "missing: ${no.such}", "kept: ${db-url}", "greeting: ${greeting}", "price: ${price}");
        write("src/main/resources/db/liquibase-template.properties", "url=${db.url}");
        Files.createDirectories(Paths.get("ci/dist"));
    }

    /**
     * ENV is a system property shared by the whole JVM, so it is cleared here to keep one test's
     * environment out of the next.
     */
    @AfterEach
    void clearEnv() {
        System.clearProperty("ENV");
    }

    @Test
    void localTakesLocalValuesOverDefaults() throws Exception {
        List<String> lines = run("local", "src/main/resources/application.yaml");
        assertTrue(lines.containsAll(List.of("name: engine", "url: jdbc:local")), lines.toString());
        assertEquals(List.of("url=jdbc:local"), Files.readAllLines(Paths.get(LIQUIBASE)));
    }

    @Test
    void devTakesDevValuesAndWritesToCiDist() throws Exception {
        // Upper-case DEV is still expected to pick dev.properties, and the yaml is expected under
        // ci/dist rather than src/main/resources.
        List<String> lines = run("DEV", "ci/dist/application.yaml");
        assertTrue(lines.containsAll(List.of("name: engine", "url: jdbc:dev")), lines.toString());
        assertEquals(List.of("url=jdbc:dev"), Files.readAllLines(Paths.get(LIQUIBASE)));
    }

    @Test
    void nameInNoFileFallsBackToEnvironment() throws Exception {
        // PATH is set in no property file, so the expected value is the process environment
        // variable of that name.
        assertTrue(run("local", "src/main/resources/application.yaml").contains("path: " + System.getenv("PATH")));
    }

    @Test
    void placeholdersThatCannotBeFilledAndNestedOrLiteralValues() throws Exception {
        List<String> lines = run("local", "src/main/resources/application.yaml");
        // An unknown name is expected to become its bare name, a name with a hyphen to stay
        // untouched, and a nested placeholder to be resolved in turn.
        assertTrue(lines.containsAll(List.of("missing: no.such", "kept: ${db-url}", "greeting: hi engine", "price: $1\\d")),
                lines.toString());
    }

    @Test
    void wrongInputFailsTheBuild() throws Exception {
        // Runs with ENV unset, which relies on the clearing done after each test.
        assertThrows(MojoExecutionException.class, () -> new AppConfigGeneratorMojo().execute());
        assertThrows(MojoExecutionException.class, () -> run("prod", LIQUIBASE));
        // A missing environment file is expected to fail the build even though defaults exist.
        Files.delete(Paths.get("ci/vars/dev.properties"));
        assertThrows(MojoExecutionException.class, () -> run("dev", LIQUIBASE));
        Files.delete(Paths.get(TEMPLATE));
        assertThrows(MojoExecutionException.class, () -> run("local", LIQUIBASE));
    }

    /**
     * Sets ENV the way -DENV does on the Maven command line, runs the goal, and reads back the
     * file named by output.
     */
    private static List<String> run(String env, String output) throws Exception {
        System.setProperty("ENV", env);
        new AppConfigGeneratorMojo().execute();
        return Files.readAllLines(Paths.get(output));
    }

    private static void write(String path, String... lines) throws IOException {
        Path file = Paths.get(path);
        // toAbsolutePath makes getParent non-null even for a bare file name.
        Files.createDirectories(file.toAbsolutePath().getParent());
        Files.write(file, Arrays.asList(lines));
    }
}
