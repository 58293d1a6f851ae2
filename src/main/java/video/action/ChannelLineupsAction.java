package video.action;

import android.os.Parcel;

import com.alvavia.mint.console.framework.bms.cds.VideoEventAction;

/** Video action intended to listen for channel lineup update events. */
public class ChannelLineupsAction extends VideoAction {
    /** Parcelable creator. */
    public static final Creator<ChannelLineupsAction> CREATOR = new Creator<ChannelLineupsAction>() {
        // Lets a parcel restore this subclass, so hasAction() still matches it after crossing
        // process or intent boundaries.
        @Override
        public ChannelLineupsAction createFromParcel(Parcel source) {
            return new ChannelLineupsAction(source);
        }

        @Override
        public ChannelLineupsAction[] newArray(int size) {
            return new ChannelLineupsAction[size];
        }
    };

    /** Creates a new ChannelLineupsAction from a parcel. */
    public ChannelLineupsAction(Parcel source) {
        super(source);
    }

    /** Creates a channel lineup update notification from a channel lineup
        update action published from the Video CDS. */
    ChannelLineupsAction(VideoEventAction native_) {
        super(native_);
    }
}
