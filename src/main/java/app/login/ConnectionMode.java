/*
 * Connection modes, each with a display label; fromLabel maps a label back to its mode.
 */
package app.login;

public enum ConnectionMode {
    /**
     * Has the empty label, so an empty string also resolves to CLASSIC.
     */
    CLASSIC(""),
    AUTOMATIC("Automatic"),
    IPTV_PROXY("IPTV Proxy");

    private final String label;

    ConnectionMode(String label) {
        this.label = label;
    }

    public static ConnectionMode fromLabel(String toMatch) {
        // The match is exact and case-sensitive; a null label matches nothing and so returns
        // CLASSIC.
        for (ConnectionMode connectionMode : values()) {
            if (connectionMode.label.equals(toMatch))
                return connectionMode;
        }

        // Unknown labels fall back to CLASSIC.
        return CLASSIC;
    }
}
