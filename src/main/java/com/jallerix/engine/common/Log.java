/*
 * Spring-managed Maven log that writes plugin messages to the standard system output and error
 * streams.
 */
package com.jallerix.engine.common;

import org.apache.maven.plugin.logging.SystemStreamLog;
import org.springframework.stereotype.Component;

@Component
public class Log extends SystemStreamLog {
}
