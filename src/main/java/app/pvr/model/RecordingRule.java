/*
 * Names a recording rule that ties a RecordingType to an array of retention policies, and carries
 * it through a Parcel. DeletePolicy.indexOfPolicy can search the items array for a given retention
 * type.
 */
package app.pvr.model;

import app.config2.RetentionPolicy;
import app.util.ParcelUtils;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordingRule implements Parcelable {
    public final String name;
    public final RecordingType type;
    public final RetentionPolicy[] items;

    public RecordingRule(String aName, RecordingType aType, RetentionPolicy[] anItems) {
        name = aName;
        type = aType;
        // The array is stored as given, not copied.
        items = anItems;
    }

    /**
     * Returns the index of the first rule with exactly that name, or -1; rules and their names
     * must be non-null.
     */
    public static int indexOfName(RecordingRule[] rules, String aName) {
        for (int i = 0, count = rules.length; i < count; ++i) {
            if (rules[i].name.equals(aName)) {
                return i;
            }
        }
        return -1;
    }

    public static final Creator<RecordingRule> CREATOR = new Creator<RecordingRule>() {
        @Override
        public RecordingRule createFromParcel(Parcel source) {
            return new RecordingRule(source);
        }

        @Override
        public RecordingRule[] newArray(int size) {
            return new RecordingRule[size];
        }
    };

    /**
     * Fields are read in the same order writeToParcel writes them.
     */
    RecordingRule(Parcel source) {
        name = source.readString();
        type = ParcelUtils.readEnum(source, RecordingType.class);
        items = ParcelUtils.readParcelableArray(source, RetentionPolicy.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        ParcelUtils.writeEnum(dest, type);
        dest.writeParcelableArray(items, flags);
    }
}
