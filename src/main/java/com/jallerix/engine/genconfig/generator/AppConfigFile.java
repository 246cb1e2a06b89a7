/*
 * Describes one template/output file pair and renders it by passing each template line through
 * TokenReplacement. Two factory methods fix the paths. One covers the application YAML template,
 * whose output goes to the local resources folder for LOCAL and to ci/dist otherwise. The other
 * covers the Liquibase properties template. All paths are relative, so they resolve against the
 * process working directory.
 */
package com.jallerix.engine.genconfig.generator;

import com.jallerix.engine.common.model.Environment;
import com.jallerix.engine.genconfig.factory.TokenReplacement;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;

/**
 * The constructor is package-private, so outside code goes through builder() or the two factory
 * methods.
 */
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class AppConfigFile {

    private final String templatePath;
    private final String outputPath;
    private final TokenReplacement tokenReplacement;

    private static final String TEMPLATE_PATH = "src/main/resources/application-template.yaml";
    private static final String LOWER_ENV_OUTPUT_PATH = "ci/dist/application.yaml";
    private static final String LOCAL_ENV_OUTPUT_PATH = "src/main/resources/application.yaml";

    private static final String LIQUIBASE_TEMPLATE_PATH = "src/main/resources/db/liquibase-template.properties";
    private static final String LIQUIBASE_OUTPUT_PATH = "src/main/resources/db/liquibase.properties";

    public static AppConfigFile getAppConfigInstance (TokenReplacement tokenReplacement, Environment env) {
        return AppConfigFile.builder().tokenReplacement(tokenReplacement)
                .templatePath(TEMPLATE_PATH)
                .outputPath(Environment.LOCAL.equals(env) ? LOCAL_ENV_OUTPUT_PATH : LOWER_ENV_OUTPUT_PATH)
                .build();
    }

    public static AppConfigFile getLiquibaseInstance (TokenReplacement tokenReplacement) {
        return AppConfigFile.builder()
                .tokenReplacement(tokenReplacement)
                .templatePath(LIQUIBASE_TEMPLATE_PATH)
                .outputPath(LIQUIBASE_OUTPUT_PATH)
                .build();
    }

    /**
     * Reads the whole template into memory, replaces placeholders line by line, and writes the
     * result, returning the output path. Files.write creates or truncates the output and fails if
     * the parent directory does not exist.
     */
    public Path generate() throws Exception {

        List<String> lines = Files.readAllLines(Paths.get(templatePath));

        List<String> replacedLines = lines.stream()
                .map(line -> tokenReplacement.replace(line))
                .collect(Collectors.toList());

        return Files.write(Paths.get(outputPath), replacedLines);
    }
}
