/*
 * Presents a folder as a single MediaItem: its RecordingItem supplies the id and display key, and
 * it carries the recordings inside it as an array. Equality follows the folder recording, and the
 * series-related accessors return fixed empty values. It is written to a Parcel and restored from
 * one with the recording first and the array second.
 */
package app.pvr.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.EntityType;
import app.model2.MediaItem;
import app.util.ParcelUtils;

import java.util.List;

public final class RecordingFolderItem implements MediaItem {
    public final RecordingItem recording;
    public final Recording2[] items;

    public RecordingFolderItem(RecordingItem item, List<Recording2> recordings) {
        recording = item;
        // The array is sized to the list, so toArray fills it in list order; later changes to the
        // list do not reach it.
        items = new Recording2[recordings.size()];
        recordings.toArray(items);
    }

    @Override
    public final long getId() {
        return recording.id;
    }

    @Override
    public final EntityType getResource() {
        return EntityType.RECORDING;
    }

    @Override
    public final app.analytics.EntityType getType() {
        return app.analytics.EntityType.NPVR;
    }

    @Override
    public final String getKey() {
        // The display key is the folder's name, whereas Recording2 uses its brief title.
        return recording.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof RecordingFolderItem) {
            RecordingFolderItem item = (RecordingFolderItem) o;
            return recording.equals(item.recording);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return recording.hashCode();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final int getIndex() {
        return 0;
    }

    @Override
    public final String getLabel() {
        return "";
    }

    @Override
    public final MediaItem copy() {
        // Returns this same object rather than a new one, so callers share the items array.
        return this;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(recording, flags);
        dest.writeParcelableArray(items, flags);
    }

    public static final Creator<RecordingFolderItem> CREATOR = new Creator<RecordingFolderItem>() {
        @Override
        public RecordingFolderItem createFromParcel(Parcel source) {
            return new RecordingFolderItem(source);
        }

        @Override
        public RecordingFolderItem[] newArray(int size) {
            return new RecordingFolderItem[size];
        }
    };

    RecordingFolderItem(Parcel source) {
        recording = source.readParcelable(RecordingItem.class.getClassLoader());
        // Reads back the array written by writeParcelableArray in writeToParcel, typed as
        // Recording2.
        items = ParcelUtils.readParcelableArray(source, Recording2.class);
    }
}
