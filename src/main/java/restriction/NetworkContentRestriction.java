package restriction;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.video.contentrestriction.ContentRestriction;

/** Android-friendly wrapper for the Network restriction. */
public class NetworkContentRestriction extends BaseContentRestriction {

    //
    //  Object construction
    //

    public static final Parcelable.Creator<NetworkContentRestriction> CREATOR =
            new Parcelable.Creator<NetworkContentRestriction>() {
                @Override
                public NetworkContentRestriction createFromParcel(Parcel in) {
                    return new NetworkContentRestriction(in);
                }

                @Override
                public NetworkContentRestriction[] newArray(int size) {
                    return new NetworkContentRestriction[size];
                }
            };

    /** Deserialize from Parcel. */
    public NetworkContentRestriction(Parcel in) {
        super(in);
    }

    /** Construct from server data. */
    public NetworkContentRestriction(ContentRestriction restriction) {
        super(restriction);
    }

    //
    //  object implementation
    //

    /** Network restrictions never block the content. */
    @Override
    public boolean isBlocked(Context context) {
        // Because this always returns false, the static isBlocked over an array ignores network
        // restrictions.
        return false;
    }

    /** Network restrictions still restrict access when the server blocks the content. */
    @Override
    public boolean isRestricted(Context context) {
        // This calls the base isBlocked directly. Calling this class's own isBlocked would always
        // give false.
        return super.isBlocked(context);
    }

}
