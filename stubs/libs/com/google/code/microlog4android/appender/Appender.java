// Stand-in for microlog4android's Appender (served by no registry): where a logger writes.
package com.google.code.microlog4android.appender;

public interface Appender {

    void doLog(String clientID, String name, String level, String message);
}
