/*
 * Reads the recording storage quota from the native Quota's attribute map into a limit, an amount
 * used and a unit, and lets it travel through a Parcel. A missing attribute falls back to zero or
 * to TimeFormatKind.UNKNOWN.
 */
package app.pvr.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.NameValuePair;
import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.pvr.Quota;

import java.util.Map;

public final class RecordingQuota implements Parcelable {
    public final int limit, used;
    public final TimeFormatKind unit;

    public RecordingQuota(Quota quota) {
        Map<String, NameValuePair> attributes = NameValuePair.fromAttributeMap(quota.getAttributes());
        NameValuePair maxQuota = attributes.get("com.alvavia.mint.videos.quota");
        if (null == maxQuota) {
            limit = 0;
        } else {
            // Integer.parseInt throws NumberFormatException if the value is not a whole number.
            limit = Integer.parseInt(maxQuota.value);
        }
        NameValuePair usedQuota = attributes.get("com.alvavia.mint.videos.quotaUsed");
        if (null == usedQuota) {
            used = 0;
        } else {
            // Parsed as a double and truncated toward zero, so "12.7" becomes 12.
            used = (int) Double.parseDouble(usedQuota.value);
        }
        NameValuePair quotaUnit = attributes.get("com.alvavia.mint.videos.quotaUnit");
        if (null == quotaUnit) {
            unit = TimeFormatKind.UNKNOWN;
        } else {
            unit = TimeFormatKind.fromKey(quotaUnit.value);
        }
    }

    public static final Creator<RecordingQuota> CREATOR = new Creator<RecordingQuota>() {
        @Override
        public RecordingQuota createFromParcel(Parcel source) {
            return new RecordingQuota(source);
        }

        @Override
        public RecordingQuota[] newArray(int size) {
            return new RecordingQuota[size];
        }
    };

    RecordingQuota(Parcel source) {
        limit = source.readInt();
        used = source.readInt();
        // Reads limit, used and unit in the same order writeToParcel writes them.
        unit = ParcelUtils.readEnum(source, TimeFormatKind.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof RecordingQuota) {
            RecordingQuota item = (RecordingQuota) o;
            // All three fields must match, since a quota has no id.
            return limit == item.limit && used == item.used && unit == item.unit;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return limit | used | unit.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(limit);
        dest.writeInt(used);
        ParcelUtils.writeEnum(dest, unit);
    }
}
