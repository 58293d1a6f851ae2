/*
 * Describes one recording, a recording set shown as a folder, or a request that has not yet
 * produced a recording. Values come from native Recording or RecordingSet objects, from a pending
 * request, from a Parcel, or from withExtra and toSeries, which build new instances instead of
 * editing one. The extra field carries operation state, and equality and hashing use only id.
 * Static helpers search arrays by id, name or schedule id.
 */
package app.pvr.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.NameValuePair;
import app.pvr.state.OperationState;
import app.pvr.state.StateInfo;
import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.pvr.Recording;
import com.alvavia.mint.console.framework.pvr.RecordingSet;
import com.alvavia.mint.console.framework.pvr.RecordingVector;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class RecordingItem implements Parcelable {
    /**
     * id is zero for pending requests, and scheduleId then holds the request id.
     */
    public final long id, recordingSetId, scheduleId;
    public final RecordingType type;
    public final RecordingStatus status;
    public final long startMillis, endMillis;
    /**
     * Keyed by attribute name; the all-fields constructor stores the map it receives without
     * copying, so copies made by withExtra share it.
     */
    public final Map<String, NameValuePair> attributes;
    public final long assetId;
    public final String name;
    public final StateInfo extra;

    public RecordingItem(long aRequestId, RecordingType aType, String aName, OperationState aState) {
        this(aRequestId, aType, aName, new StateInfo(aState));
    }

    /**
     * Placeholder for a pending request: the ids, times and asset id are zero and status is
     * STATUS_NONE, with the request id kept in scheduleId so findByScheduleId can locate it.
     */
    private RecordingItem(long aRequestId, RecordingType aType, String aName, StateInfo anExtra) {
        id = 0;
        recordingSetId = 0;
        scheduleId = aRequestId;
        type = aType;
        status = RecordingStatus.STATUS_NONE;
        startMillis = endMillis = 0;
        attributes = new HashMap<String, NameValuePair>();
        assetId = 0;
        name = aName;
        extra = anExtra;
    }

    public static int indexOfId(RecordingItem[] items, long anId) {
        if (null == items) {
            return -1;
        }

        for (int i = 0, count = items.length; i < count; ++i) {
            if (items[i].id == anId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike indexOfId there is no null guard here; items and each name must be non-null, and the
     * first exact, case-sensitive match wins.
     */
    public static int indexOfName(RecordingItem[] items, String aName) {
        for (int i = 0, count = items.length; i < count; ++i) {
            if (items[i].name.equals(aName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Derives the series that a one-off recording belongs to. For example, a SINGLE item with
     * recordingSetId 42 becomes a SERIES item with id 42 and the same scheduleId and name, with
     * empty status, times, attributes and state. An item that is not one-off, or whose
     * recordingSetId is 0, throws IllegalArgumentException.
     */
    public static RecordingItem toSeries(RecordingItem anItem) {
        if (anItem.type.isOneOff() && anItem.recordingSetId != 0) {
            return new RecordingItem(anItem.recordingSetId, 0, anItem.scheduleId, RecordingType.SERIES, RecordingStatus.STATUS_NONE, 0, 0, new HashMap<String, NameValuePair>(), 0, anItem.name, StateInfo.NONE);
        } else {
            throw new IllegalArgumentException("Serries recording cannot be extracted from " + anItem);
        }
    }

    public static RecordingItem[] fromVector(RecordingVector items) {
        int count = (int) items.size();
        RecordingItem[] aItems = new RecordingItem[count];
        for (int i = 0; i < count; ++i) {
            aItems[i] = new RecordingItem(items.get(i));
        }
        return aItems;
    }

    public static RecordingItem findById(RecordingItem[] items, long anId) {
        if (null == items) {
            return null;
        }
        int n = indexOfId(items, anId);
        return n == -1 ? null : items[n];
    }

    /**
     * Returns the first item whose scheduleId matches, or null; items must not be null.
     */
    public static RecordingItem findByScheduleId(RecordingItem[] items, long anId) {
        int n = -1;
        for (int i = 0, count = items.length; i < count; ++i) {
            if (items[i].scheduleId == anId) {
                n = i;
                break;
            }
        }
        return n == -1 ? null : items[n];
    }

    public RecordingItem(Recording item) {
        id = item.getId().longValue();
        // A missing set id becomes 0, the same value toSeries treats as having no set.
        recordingSetId = item.getRecordingSetId() == null ? 0 : item.getRecordingSetId().longValue();
        scheduleId = item.getScheduleId().longValue();
        type = RecordingType.fromKey(item.getRecordingType());
        status = RecordingStatus.fromLabel(item.getStatus());
        // Native times are in seconds and are scaled to milliseconds, so 1700 becomes 1,700,000.
        startMillis = item.getStartDateTime().longValue() * 1000;
        endMillis = item.getEndDateTime().longValue() * 1000;
        attributes = NameValuePair.fromAttributeMap(item.getAttributes());
        assetId = item.getAssetId().longValue();
        name = item.getName();
        extra = StateInfo.NONE;
    }

    public RecordingItem(long aRecordingId, long aRecordingSetId, long aScheduleId, RecordingType aType, RecordingStatus aStatus, long aStartMillis, long anEndMillis, Map<String, NameValuePair> anAttributes, long anAssetId, String aName, StateInfo anExtra) {
        id = aRecordingId;
        recordingSetId = aRecordingSetId;
        scheduleId = aScheduleId;
        type = aType;
        status = aStatus;
        startMillis = aStartMillis;
        endMillis = anEndMillis;
        attributes = anAttributes;
        assetId = anAssetId;
        name = aName;
        extra = anExtra;
    }

    /**
     * Folder items use Long.MAX_VALUE for both times and FOLDER as their type.
     */
    public RecordingItem(RecordingSet aSet) {
        id = aSet.getId().longValue();
        recordingSetId = 0;
        scheduleId = 0;
        type = RecordingType.FOLDER;
        status = RecordingStatus.STATUS_NONE;
        startMillis = Long.MAX_VALUE;
        endMillis = Long.MAX_VALUE;
        attributes = new HashMap<String, NameValuePair>();
        assetId = 0;
        name = aSet.getName();
        extra = StateInfo.NONE;
    }

    public final RecordingItem withExtra(StateInfo aState) {
        return new RecordingItem(id, recordingSetId, scheduleId, type, status, startMillis, endMillis, attributes, assetId, name, aState);
    }

    /**
     * Returns the value stored under one fixed attribute key, or an empty string when the map is
     * null, when the key is absent or when it maps to null.
     */
    public final String getRoviProgramId() {
        if (null == attributes) {
            return "";
        }
        final String key = "com.alvavia.video.RoviProgramId";
        if (!attributes.containsKey(key)) {
            return "";
        }
        NameValuePair pair = attributes.get(key);
        return pair == null ? "" : pair.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof RecordingItem) {
            RecordingItem item = (RecordingItem) o;
            // Only id is compared, so any two pending placeholders, both with id 0, are equal.
            return id == item.id;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones, the same formula as Long.hashCode, which keeps
        // hashCode consistent with equals.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        String value = super.toString();
        value += " ID: " + id;
        value += " Recording Set ID: " + recordingSetId;
        value += " Schedule ID: " + scheduleId;
        value += "\nRecording Type: " + type;
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(recordingSetId);
        dest.writeLong(scheduleId);
        ParcelUtils.writeEnum(dest, type);
        // Status travels as its ordinal and is read back with values(), so both sides must use the
        // same constant order in RecordingStatus.
        dest.writeInt(status.ordinal());
        dest.writeLong(startMillis);
        dest.writeLong(endMillis);
        dest.writeTypedArray(NameValuePair.toArray(attributes), flags);
        dest.writeLong(assetId);
        dest.writeString(name);
        // The field order here must match the Parcel constructor exactly.
        dest.writeParcelable(extra, flags);
    }

    public static final Creator<RecordingItem> CREATOR = new Creator<RecordingItem>() {
        @Override
        public RecordingItem createFromParcel(Parcel source) {
            return new RecordingItem(source);
        }

        @Override
        public RecordingItem[] newArray(int size) {
            return new RecordingItem[size];
        }
    };

    private RecordingItem(Parcel source) {
        id = source.readLong();
        recordingSetId = source.readLong();
        scheduleId = source.readLong();
        type = ParcelUtils.readEnum(source, RecordingType.class);
        status = RecordingStatus.values()[source.readInt()];
        startMillis = source.readLong();
        endMillis = source.readLong();
        attributes = NameValuePair.fromArray(source.createTypedArray(NameValuePair.CREATOR));
        assetId = source.readLong();
        name = source.readString();
        extra = source.readParcelable(StateInfo.class.getClassLoader());
    }

    /**
     * Orders by name with String.compareTo, which is case-sensitive; names must be non-null.
     */
    public static final Comparator<RecordingItem> NAME_ORDER = new Comparator<RecordingItem>() {
        @Override
        public int compare(RecordingItem lhs, RecordingItem rhs) {
            return lhs.name.compareTo(rhs.name);
        }
    };
}
