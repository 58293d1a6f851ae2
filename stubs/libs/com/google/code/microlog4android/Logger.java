// Stand-in for microlog4android's Logger (the library is served by no registry): the members the app calls.
package com.google.code.microlog4android;

import com.google.code.microlog4android.appender.Appender;

import java.util.ArrayList;
import java.util.List;

public final class Logger {

    private final String name;
    private final List<Appender> appenders = new ArrayList<Appender>();
    private String clientID = "";

    Logger(String name) {
        this.name = name;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public synchronized void addAppender(Appender appender) {
        appenders.add(appender);
    }

    public void debug(Object message) {
        log("DEBUG", message);
    }

    public void info(Object message) {
        log("INFO", message);
    }

    public void warn(Object message) {
        log("WARN", message);
    }

    public void error(Object message) {
        log("ERROR", message);
    }

    /**
     * Every message goes to every appender with no level check, unlike microlog4android, whose
     * loggers drop messages below their set level.
     */
    private synchronized void log(String level, Object message) {
        for (Appender appender : appenders) {
            appender.doLog(clientID, name, level, String.valueOf(message));
        }
    }
}
