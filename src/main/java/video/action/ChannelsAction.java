package video.action;

import android.os.Parcel;

import com.alvavia.mint.console.framework.bms.cds.VideoEventAction;

/** Video action intended to handle channel update events. */
public class ChannelsAction extends VideoAction {
    /** Parcelable creator. */
    public static final Creator<ChannelsAction> CREATOR = new Creator<ChannelsAction>() {
        // Restores this exact subclass from a parcel, so class checks in hasAction() still hold.
        @Override
        public ChannelsAction createFromParcel(Parcel source) {
            return new ChannelsAction(source);
        }

        @Override
        public ChannelsAction[] newArray(int size) {
            return new ChannelsAction[size];
        }
    };

    /** Creates a new ChannelsAction from a parcel. */
    public ChannelsAction(Parcel source) {
        super(source);
    }

    /** Creates a channel update notification from a channel update action
        published from the Video CDS. */
    ChannelsAction(VideoEventAction native_) {
        super(native_);
    }
}
