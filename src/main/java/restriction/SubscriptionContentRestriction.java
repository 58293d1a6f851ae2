/*
 * Wraps the subscription restriction, which adds nothing to the base fields, so its parcel form is
 * exactly the base layout.
 */
package restriction;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.video.contentrestriction.ContentRestriction;

/** Android-friendly wrapper for the Subscription restriction. */
public class SubscriptionContentRestriction extends BaseContentRestriction {

    //
    //  Object construction
    //

    public static final Parcelable.Creator<SubscriptionContentRestriction> CREATOR =
            new Parcelable.Creator<SubscriptionContentRestriction>() {
                @Override
                public SubscriptionContentRestriction createFromParcel(Parcel in) {
                    return new SubscriptionContentRestriction(in);
                }

                @Override
                public SubscriptionContentRestriction[] newArray(int size) {
                    return new SubscriptionContentRestriction[size];
                }
            };

    /** Construct a locally created, blocking subscription restriction. */
    public SubscriptionContentRestriction() {
        // Uses the base constructor for locally created restrictions, so the result always has
        // appliedServerSide false and contentBlocked true. Its isBlocked therefore returns true
        // whatever the context.
        super("", "");
    }

    /** Deserialize from Parcel. */
    public SubscriptionContentRestriction(Parcel in) {
        // Reads only the base fields, matching the inherited writeToParcel.
        super(in);
    }

    /** Construct from server data. */
    public SubscriptionContentRestriction(ContentRestriction restriction) {
        super(restriction);
    }

}
