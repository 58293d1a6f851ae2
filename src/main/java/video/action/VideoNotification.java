/*
 * Wraps a BMS notification together with the video actions it carries, built either from a native
 * Video CDS notification or from a parcel. Each native action is converted through
 * VideoActionFactory.ActionType.fromAction. The resulting array is written after the base
 * notification data, so the parcel constructor reads it back in the same order. hasAction lets
 * callers test which kinds of update the notification announces.
 */
package video.action;

import android.os.Parcel;

import app.util.ParcelUtils;

import bms.notification.BmsNotificationItem;

import com.alvavia.mint.console.framework.bms.cds.VideoEventActionVector;
import com.alvavia.mint.console.framework.bms.cds.VideoEventNotification;

import java.util.ArrayList;
import java.util.List;

/** Video notification.  Extracts actions from Video CDS events and provides
    utility methods to access them. */
public final class VideoNotification extends BmsNotificationItem {
    /** Parcelable creator. */
    public static final Creator<VideoNotification> CREATOR = new Creator<VideoNotification>() {
        @Override
        public VideoNotification createFromParcel(Parcel source) {
            return new VideoNotification(source);
        }

        @Override
        public VideoNotification[] newArray(int size) {
            return new VideoNotification[size];
        }
    };

    private final VideoAction[] actions;

    /** Creates a new VideoNotification from a parcel. */
    public VideoNotification(Parcel source) {
        // The base state is read first because writeToParcel writes it first; the action array
        // follows.
        super(source);
        VideoAction parcelActions[];

        parcelActions = ParcelUtils.<VideoAction>readParcelableArray(source, VideoAction.class);
        actions = parcelActions;
    }

    /** Creates a video notification object from a Video CDS encoded notification. */
    public VideoNotification(VideoEventNotification native_) {
        super(native_);
        VideoEventActionVector nativeActions;
        List<VideoAction> actionList;
        int count;

        nativeActions = native_.getActions();
        actionList = new ArrayList<VideoAction>();
        count = (int) nativeActions.size();
        for (int lcv = 0; lcv < count; lcv++)
            actionList.add(VideoActionFactory.ActionType.fromAction(nativeActions.get(lcv)));

        actions = actionList.toArray(new VideoAction[actionList.size()]);
    }

    /**
     * Matches the exact runtime class, not subclasses. An EpgAction answers EpgAction.class but
     * not VideoAction.class, which matches only actions whose names went unrecognized. An empty
     * action list returns false.
     */
    public final boolean hasAction(Class<? extends VideoAction> actionType) {
        for (VideoAction record : actions) {
            if (record.getClass().equals(actionType))
                return true;
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelableArray(actions, flags);
    }
}
