/*
 * Substitutes ${name} placeholders in a single line with values from a Resolver, which must be set
 * before replace is called.
 */
package com.jallerix.engine.genconfig.factory;

import com.jallerix.engine.properties.resolver.Resolver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Service;

@Service
public class TokenReplacement {

    /**
     * Names may contain only letters, underscores and dots, e.g. ${db.url}; a token such as
     * ${db-url} does not match and is left as it is.
     */
    private static final String subPattern = "\\$\\{(?<propertyName>[A-Za-z_\\.]+)}";
    private final Pattern pattern = Pattern.compile(subPattern);
    private Resolver resolver;

    public void setResolver(Resolver resolver) {
        this.resolver = resolver;
    }

    public String replace(String line) {
        Matcher matcher = pattern.matcher(line);
        String replaced = line;

        // Each pass replaces the first match and rescans the new string, so a resolved value that
        // contains a placeholder is expanded too. For example, "a=${x}" with x resolving to "b"
        // yields "a=b".
        while (matcher.find()) {
            String propertyName = matcher.group("propertyName");
            // quoteReplacement keeps any $ or \ in the value literal instead of treating them as
            // group references.
            replaced = matcher.replaceFirst(Matcher.quoteReplacement(resolver.resolve(propertyName)));
            matcher = pattern.matcher(replaced);
        }

        return replaced;
    }
}
