/*
 * Wraps the server NHL region restriction, keeping a whitelist of regions and the regions
 * currently reported. A single overlap between the two lifts the block; otherwise the server flag
 * stands. Both arrays are parcelled after the base fields, whitelist first.
 */
package restriction;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.strings.base.VectorUtils;

import com.alvavia.mint.console.framework.video.contentrestriction.NHLRegionRestriction;

import java.util.Arrays;
import java.util.List;

/** Android-friendly wrapper for NHLRegionRestriction. */
public final class NhlRegionContentRestriction extends BaseContentRestriction {

    private final String[] whitelist;
    private final String[] currentRegions;

    //
    //  Object construction
    //

    public static final Parcelable.Creator<NhlRegionContentRestriction> CREATOR =
            new Parcelable.Creator<NhlRegionContentRestriction>() {
                @Override
                public NhlRegionContentRestriction createFromParcel(Parcel in) {
                    return new NhlRegionContentRestriction(in);
                }

                @Override
                public NhlRegionContentRestriction[] newArray(int size) {
                    return new NhlRegionContentRestriction[size];
                }
            };

    /** Deserialize from Parcel. */
    public NhlRegionContentRestriction(Parcel in) {
        super(in);
        this.whitelist = in.createStringArray();
        // Read in the order writeToParcel wrote them; swapping these two lines would silently
        // exchange the arrays.
        this.currentRegions = in.createStringArray();
    }

    /** Construct from server data. */
    public NhlRegionContentRestriction(NHLRegionRestriction restriction) {
        super(restriction);
        this.whitelist = VectorUtils.toStringArray(restriction.getWhitelist());
        this.currentRegions = VectorUtils.toStringArray(restriction.getCurrentRegions());
    }

    //
    //  object implementation
    //

    /** Never blocked if a current region is whitelisted; otherwise the server decides. */
    @Override
    public boolean isBlocked(Context context) {
        boolean allowed = false;
        // A list view over the array, so contains can be used; contains compares with equals,
        // which means matching is by string content. For whitelist [A, B] and currentRegions [C,
        // B], B matches on the second pass and allowed becomes true, so the method returns false
        // even if the server set the block.
        List<String> whitelist = Arrays.asList(this.whitelist);
        for (String region: this.currentRegions) {
            if (whitelist.contains(region)) {
                allowed = true;
                break;
            }
        }
        // When currentRegions is empty or nothing overlaps, allowed stays false and the result is
        // simply the server flag.
        return !allowed && super.isBlocked(context);
    }

    //
    //  object method overrides
    //

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeStringArray(this.whitelist);
        out.writeStringArray(this.currentRegions);
    }

}
