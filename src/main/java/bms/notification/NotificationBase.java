package bms.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.bms.NotificationMessage;

/** Notification base.  The parts common to every BMS notification, copied
    from the native message so that the item can be parcelled. */
public abstract class NotificationBase implements Parcelable {
    /** Message type, e.g. the emergency alert or video event type. */
    public final String type;
    /** Message priority. */
    public final long priority;
    /** The message's JSON payload. */
    public final String jsonContent;

    protected NotificationBase(NotificationMessage message) {
        type = message.getType();
        priority = message.getPriority();
        jsonContent = message.getJsonContent();
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected NotificationBase(Parcel source) {
        type = source.readString();
        priority = source.readLong();
        jsonContent = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Subclasses write their own fields after these. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeLong(priority);
        dest.writeString(jsonContent);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + type + '}';
    }
}
