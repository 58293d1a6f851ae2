package bms.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.bms.NotificationMessage;

/** BMS Notification Item.  Wrapper class for a BMS server notification. */
public class BmsNotificationItem extends NotificationBase implements Parcelable {

    /** Parcelable creator. */
    public static final Creator<BmsNotificationItem> CREATOR = new Creator<BmsNotificationItem>() {
        @Override
        public BmsNotificationItem createFromParcel(Parcel source) {
            // Restores as the base type. Subclasses declare their own CREATOR to come back as
            // themselves.
            return new BmsNotificationItem(source);
        }

        @Override
        public BmsNotificationItem[] newArray(int size) {
            return new BmsNotificationItem[size];
        }
    };

    /** Creates a new BMS Notification item from the supplied Java-side object. */
    public BmsNotificationItem(NotificationMessage message) {
        // Both constructors delegate to NotificationBase, which holds the payload for plain and
        // typed notifications.
        super(message);
    }

    /** Creates a new BMS Notification item from the supplied serialized notification. */
    public BmsNotificationItem(Parcel source) {
        super(source);
    }
}
