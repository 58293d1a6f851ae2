/*
 * Wraps the server concurrency restriction as a Parcelable that carries the base fields plus an
 * array of ConcurrencyRule objects. Blocking is decided only by the inherited server flag.
 */
package restriction;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.video.contentrestriction.ConcurrencyRestriction;

/** Android-friendly wrapper for ConcurrencyRestriction. */
public final class ConcurrencyContentRestriction extends BaseContentRestriction {

    /**
     * Set once at construction, either from the server rules or from the parcel, and never
     * reassigned because it is final.
     */
    private final ConcurrencyRule[] rules;

    //
    //  Object construction
    //

    public static final Parcelable.Creator<ConcurrencyContentRestriction> CREATOR =
            new Parcelable.Creator<ConcurrencyContentRestriction>() {
                @Override
                public ConcurrencyContentRestriction createFromParcel(Parcel in) {
                    return new ConcurrencyContentRestriction(in);
                }

                @Override
                public ConcurrencyContentRestriction[] newArray(int size) {
                    return new ConcurrencyContentRestriction[size];
                }
            };

    /** Deserialize from Parcel. */
    public ConcurrencyContentRestriction(Parcel in) {
        super(in);
        // Must come after super(in) has consumed the base fields. This matches writeToParcel,
        // which writes the base fields first and then this typed array through ConcurrencyRule's
        // CREATOR.
        this.rules = in.createTypedArray(ConcurrencyRule.CREATOR);
    }

    /** Construct from server data. */
    public ConcurrencyContentRestriction(ConcurrencyRestriction restriction) {
        super(restriction);
        this.rules = ConcurrencyRule.fromRules(restriction.getRules());
    }

    //
    //  object method overrides
    //

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeTypedArray(this.rules, flags);
    }

}
