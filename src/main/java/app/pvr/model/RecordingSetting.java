/*
 * Maps recording-setting keys to enum constants, finds a setting within a RecordingOption array,
 * and lets a constant travel through a Parcel as its ordinal.
 */
package app.pvr.model;

import app.config2.RecordingOption;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public enum RecordingSetting implements Parcelable {
    STOP_RECORDINGS_AFTER_MINUTES("stopRecordingAfterNumberOfMinutes"),
    UNKNOWN("");

    /**
     * Filled in the static block, because enum constructors cannot use the enum's own static
     * fields.
     */
    private final static Map<String, RecordingSetting> lookup = new HashMap<String, RecordingSetting>();
    public final String key;

    private RecordingSetting(String aKey) {
        key = aKey;
    }

    static {
        for (RecordingSetting value : values()) {
            lookup.put(value.key, value);
        }
    }

    /**
     * An unknown or null key gives UNKNOWN.
     */
    public static RecordingSetting fromKey(String aKey) {
        RecordingSetting setting = lookup.get(aKey);
        return setting == null ? UNKNOWN : setting;
    }

    /**
     * Returns the first index whose option is this setting, compared by identity, or -1.
     */
    public static int indexOfSetting(RecordingOption[] options, RecordingSetting setting) {
        for (int i = 0, count = options.length; i < count; ++i) {
            if (options[i].option == setting) {
                return i;
            }
        }
        return -1;
    }

    public static final Creator<RecordingSetting> CREATOR = new Creator<RecordingSetting>() {
        @Override
        public RecordingSetting createFromParcel(Parcel source) {
            // Reads the ordinal written by writeToParcel, so both sides need the same constant
            // order; an out-of-range value throws ArrayIndexOutOfBoundsException.
            return RecordingSetting.values()[source.readInt()];
        }

        @Override
        public RecordingSetting[] newArray(int size) {
            return new RecordingSetting[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
