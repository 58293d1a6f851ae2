package app.pvr.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Time formats identified by a lookup key.
 */
public enum TimeFormatKind {

    /**
     * Time in seconds.
     */
    TIME_SECONDS("time.in.seconds"),

    /**
     * Placeholder format.
     */
    UNKNOWN("");

    /**
     * Key/format lookup.
     */
    private static final Map<String, TimeFormatKind> LOOKUP = new HashMap<>();

    static {
        // Every constant is registered under its key. Keys must be unique, because a later put
        // replaces an earlier one.
        for (final TimeFormatKind kind : values()) {
            LOOKUP.put(kind.key, kind);
        }
    }

    /**
     * Lookup key.
     */
    private final String key;

    /**
     * Time format constructor.
     *
     * @param key time format lookup key.
     */
    TimeFormatKind(final String key) {
        this.key = key;
    }

    /**
     * Returns the {@link TimeFormatKind} associated with the given key.
     *
     * @param key key for which the time format is required.
     * @return the format for the given key or {@link #UNKNOWN}.
     */
    static TimeFormatKind fromKey(final String key) {
        // HashMap accepts a null key, so a null argument just finds no entry.
        final TimeFormatKind kind = LOOKUP.get(key);

        // Any key that was not registered gives UNKNOWN, so callers never receive null.
        return (kind != null) ? kind : UNKNOWN;
    }

}
