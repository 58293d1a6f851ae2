/*
 * Models a recording retention policy: its identity string and the DeletePolicy it maps to.
 * indexByIdentity builds a map from parsed JSON, creating NumericRetentionPolicy for the two
 * numeric keys and the base class otherwise. writeToParcel stores the identity, then the enum
 * through ParcelUtils. Subclasses append their own fields after calling the base writer.
 */
package app.config2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.pvr.model.DeletePolicy;
import app.util.ParcelUtils;

public class RetentionPolicy implements Parcelable {

    public final DeletePolicy retentionType;
    private final String identity;

    RetentionPolicy(RetentionPolicyJson o) {
        this.identity = o.identity;
        this.retentionType = DeletePolicy.fromKey(identity);
    }

    /**
     * Copy constructor for subclasses, as used by NumericRetentionPolicy when it copies a policy
     * with a new default.
     */
    protected RetentionPolicy(RetentionPolicy o) {
        this.identity = o.identity;
        this.retentionType = o.retentionType;
    }

    /**
     * Reads the identity, then the enum, in the order writeToParcel writes them.
     */
    RetentionPolicy(Parcel in) {
        identity = in.readString();
        retentionType = ParcelUtils.readEnum(in, DeletePolicy.class);
    }

    static Map<String, RetentionPolicy> indexByIdentity(List<RetentionPolicyJson> list) {
        Map<String, RetentionPolicy> map = new HashMap<>();
        for (RetentionPolicyJson e: list) {
            String identity = e.identity;
            RetentionPolicy p;

            // Only the keep-last-episodes and delete-after-days keys carry numeric limits; every
            // other identity gets the plain class.
            if (DeletePolicy.KEEP_LAST_NUMBER_EPISODES.key.equals(identity)  ||  DeletePolicy.DELETE_AFTER_NUMBER_OF_DAYS.key.equals(identity)) {
                p = new NumericRetentionPolicy(e);
            }
            else {
                p = new RetentionPolicy(e);
            }
            // Keyed by identity, so a duplicate identity replaces the earlier policy.
            map.put(p.identity, p);
        }

        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(identity);
        ParcelUtils.writeEnum(out, retentionType);
    }

    /**
     * Builds base instances only; parcels written by NumericRetentionPolicy are read back through
     * that class's own CREATOR.
     */
    public static final Creator<RetentionPolicy> CREATOR = new Creator<RetentionPolicy>() {
        @Override
        public RetentionPolicy createFromParcel(Parcel in) {
            return new RetentionPolicy(in);
        }

        @Override
        public RetentionPolicy[] newArray(int size) {
            return new RetentionPolicy[size];
        }
    };

    /**
     * The numeric fields are read only by NumericRetentionPolicy; the base class uses the identity
     * alone.
     */
    final static class RetentionPolicyJson {
        @SerializedName("id")
        String identity = "";
        @SerializedName("minValue")
        int minValue = 0;
        @SerializedName("maxValue")
        int maxValue = 5;
        @SerializedName("defaultValue")
        int defaultValue = 10;

    }
}
