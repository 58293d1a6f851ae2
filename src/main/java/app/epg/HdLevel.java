/*
 * Maps the short quality labels carried by program data to an enum, and returns UNKNOWN for any
 * label that matches no constant.
 */
package app.epg;

import java.util.HashMap;
import java.util.Map;

/**
 * The HD level of a program's content.
 */
public enum HdLevel {
    UHD("4K"),
    HD("HD"),
    SD("SD"),
    UNKNOWN("");

    private static final Map<String, HdLevel> labelLookup = new HashMap<>();

    static {
        for (HdLevel level : values()) {
            labelLookup.put(level.label, level);
        }
    }

    private final String label;

    HdLevel(String label) {
        this.label = label;
    }

    /**
     * A null or unmatched label makes the map lookup return null, which is turned into UNKNOWN.
     */
    public static HdLevel fromLabel(String label) {
        final HdLevel value = labelLookup.get(label);
        return value == null ? UNKNOWN : value;
    }
}
