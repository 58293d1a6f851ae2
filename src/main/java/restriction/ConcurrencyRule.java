/*
 * Copies concurrency rules from the server framework's objects into plain, immutable, Parcelable
 * values. fromRules converts a whole ConcurrencyRuleList, keeping its order. The Parcel
 * constructor and writeToParcel must keep the same field order: three strings, two ints, then one
 * string.
 */
package restriction;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.video.contentrestriction.ConcurrencyRuleList;

/** Android-friendly copy of one ConcurrencyRule: how many streams of a kind may play at once. */
public final class ConcurrencyRule implements Parcelable {

    public final String accessType;
    public final String contentId;
    public final String equivalency;
    public final int limit;
    public final int sequence;
    public final String type;

    //
    //  Object construction
    //

    public static final Parcelable.Creator<ConcurrencyRule> CREATOR =
            new Parcelable.Creator<ConcurrencyRule>() {
                @Override
                public ConcurrencyRule createFromParcel(Parcel in) {
                    return new ConcurrencyRule(in);
                }

                @Override
                public ConcurrencyRule[] newArray(int size) {
                    return new ConcurrencyRule[size];
                }
            };

    /** Deserialize from Parcel, in the order writeToParcel writes. */
    public ConcurrencyRule(Parcel in) {
        this.accessType = in.readString();
        this.contentId = in.readString();
        this.equivalency = in.readString();
        // limit and sequence are read as ints in between the strings, matching writeToParcel;
        // reading them out of place would shift every later field.
        this.limit = in.readInt();
        this.sequence = in.readInt();
        this.type = in.readString();
    }

    /** Construct from server data. */
    public ConcurrencyRule(com.alvavia.mint.console.framework.video.contentrestriction.ConcurrencyRule rule) {
        // Each field is copied once at construction, so later changes to the server object do not
        // reach this copy.
        this.accessType = rule.getAccessType();
        this.contentId = rule.getContentId();
        this.equivalency = rule.getEquivalency();
        this.limit = rule.getLimit();
        this.sequence = rule.getSequence();
        this.type = rule.getType();
    }

    /** Copies every rule of the list, in list order. */
    public static ConcurrencyRule[] fromRules(ConcurrencyRuleList list) {
        // size returns a long, which is narrowed to int for the array length.
        int count = (int) list.size();
        ConcurrencyRule[] rules = new ConcurrencyRule[count];
        for (int i = 0; i < count; i++)
            rules[i] = new ConcurrencyRule(list.get(i));
        return rules;
    }

    //
    //  Object method overrides
    //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must mirror the Parcel constructor's read order; a field added here must be added there
        // in the same place.
        out.writeString(this.accessType);
        out.writeString(this.contentId);
        out.writeString(this.equivalency);
        out.writeInt(this.limit);
        out.writeInt(this.sequence);
        out.writeString(this.type);
    }

}
