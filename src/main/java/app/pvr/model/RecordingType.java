/*
 * Maps recording-type keys to enum constants and groups them: SINGLE and DERIVED are one-off,
 * SERIES, KEYWORD and FOLDER are series-like, and UNKNOWN is neither. The default methods below
 * return false, and each constant overrides only the one check that is true for it.
 */
package app.pvr.model;

import com.alvavia.mint.console.framework.core.StringVector;

import java.util.HashMap;

public enum RecordingType {
    SINGLE("single.schedule.recording") {
        @Override
        public final boolean isOneOff() {
            return true;
        }
    },
    DERIVED("derived.recording") {
        @Override
        public final boolean isOneOff() {
            return true;
        }
    },
    SERIES("episodes.anytime") {
        @Override
        public final boolean isSeriesLike() {
            return true;
        }
    },
    KEYWORD("episodes.anychannel.anytime") {
        @Override
        public final boolean isSeriesLike() {
            return true;
        }
    },
    FOLDER("episodes.user.defined") {
        @Override
        public final boolean isSeriesLike() {
            return true;
        }
    },
    UNKNOWN("");
    public final String key;

    private static final HashMap<String, RecordingType> lookup = new HashMap<String, RecordingType>();

    private RecordingType(String aKey) {
        key = aKey;
    }

    static {
        for (RecordingType type : values()) {
            lookup.put(type.key, type);
        }
    }

    /**
     * Identity search that returns the first index or -1; types must not be null.
     */
    public static int indexOfType(RecordingType[] types, RecordingType aType) {
        for (int i = 0, count = types.length; i < count; ++i) {
            if (types[i] == aType) {
                return i;
            }
        }
        return -1;
    }

    public boolean isOneOff() {
        return false;
    }

    public boolean isSeriesLike() {
        return false;
    }

    /**
     * An unknown or null key maps to UNKNOWN.
     */
    public static RecordingType fromKey(String aKey) {
        RecordingType type = lookup.get(aKey);
        return type == null ? UNKNOWN : type;
    }

    /**
     * Converts each key in order; a key that matches no constant becomes UNKNOWN, so the result
     * can hold UNKNOWN more than once.
     */
    public static RecordingType[] fromVector(StringVector vector) {
        int count = (int) vector.size();
        RecordingType[] result = new RecordingType[count];
        for (int i = 0; i < count; ++i) {
            result[i] = fromKey(vector.get(i));
        }
        return result;
    }
}
