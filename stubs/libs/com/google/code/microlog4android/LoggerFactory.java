// Stand-in for microlog4android's LoggerFactory (served by no registry): one logger per class name.
package com.google.code.microlog4android;

import java.util.HashMap;
import java.util.Map;

public final class LoggerFactory {

    private static final Map<String, Logger> loggers = new HashMap<String, Logger>();

    private LoggerFactory() {
    }

    public static synchronized Logger getLogger(Class<?> type) {
        Logger logger = loggers.get(type.getName());
        if (logger == null) {
            logger = new Logger(type.getName());
            loggers.put(type.getName(), logger);
        }
        return logger;
    }
}
