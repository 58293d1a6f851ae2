// Stand-in for microlog4android's PatternFormatter (served by no registry): %m message, %P level,
// %c logger name, %i client id, %d time in milliseconds, %% a percent sign.
package com.google.code.microlog4android.format;

public final class PatternFormatter {

    private String pattern = "%P %m";

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String format(String clientID, String name, String level, String message) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 == pattern.length()) {
                out.append(c);
                continue;
            }
            char field = pattern.charAt(++i);
            switch (field) {
                case 'm': out.append(message); break;
                case 'P': out.append(level); break;
                case 'c': out.append(name); break;
                case 'i': out.append(clientID); break;
                case 'd': out.append(System.currentTimeMillis()); break;
                default: out.append(field);
            }
        }
        return out.toString();
    }
}
