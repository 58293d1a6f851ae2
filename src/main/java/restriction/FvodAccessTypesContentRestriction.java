/*
 * Wraps the server FVOD access-types restriction as a Parcelable that carries the allowed
 * access-mode strings alongside the base fields.
 */
package restriction;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.strings.base.VectorUtils;

import com.alvavia.mint.console.framework.video.contentrestriction.FVODAccessTypesRestriction;

/** Android-friendly wrapper for FVODAccessTypesRestriction. */
public final class FvodAccessTypesContentRestriction extends BaseContentRestriction {

    /** The fvod access modes that are allowed. */
    public final String[] accessModes;

    //
    //  Object construction
    //

    public static final Parcelable.Creator<FvodAccessTypesContentRestriction> CREATOR =
            new Parcelable.Creator<FvodAccessTypesContentRestriction>() {
                @Override
                public FvodAccessTypesContentRestriction createFromParcel(Parcel in) {
                    return new FvodAccessTypesContentRestriction(in);
                }

                @Override
                public FvodAccessTypesContentRestriction[] newArray(int size) {
                    return new FvodAccessTypesContentRestriction[size];
                }
            };

    /** Deserialize from Parcel. */
    public FvodAccessTypesContentRestriction(Parcel in) {
        super(in);
        // Read right after the base fields, mirroring writeToParcel, so the stream position lines
        // up with what was written.
        this.accessModes = in.createStringArray();
    }

    /** Construct from server data. */
    public FvodAccessTypesContentRestriction(FVODAccessTypesRestriction restriction) {
        super(restriction);
        this.accessModes = VectorUtils.toStringArray(restriction.getAccessModes());
    }

    //
    //  object state
    //

    @Override
    public boolean isBlocked(Context context) {
        // Only the server's contentBlocked flag decides the result. accessModes is carried and
        // exposed to callers but plays no part here, and the inherited isRestricted returns this
        // same value.
        return super.isBlocked(context);
    }

    //
    //  Object method overrides
    //

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written after the base fields so the Parcel constructor reads everything back in the
        // same sequence.
        out.writeStringArray(this.accessModes);
    }

}
