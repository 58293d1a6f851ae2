/*
 * Retention policy that adds a minimum, a maximum and a default number to the base policy's
 * identity and delete type. RetentionPolicy.indexByIdentity creates it for the numeric policy
 * keys. It round-trips through a Parcel by writing the base fields first, then its three ints.
 */
package app.config2;

import android.os.Parcel;

public final class NumericRetentionPolicy extends RetentionPolicy {
    public final int minValue;
    public final int maxValue;
    public final int defaultValue;

    /**
     * Copies the limits from p but replaces the default with defValue. The value is not checked
     * against minValue or maxValue.
     */
    public NumericRetentionPolicy(NumericRetentionPolicy p, int defValue) {
        super(p);
        this.minValue = p.minValue;
        this.maxValue = p.maxValue;
        this.defaultValue = defValue;
    }

    NumericRetentionPolicy(RetentionPolicy.RetentionPolicyJson o) {
        super(o);
        this.minValue = o.minValue;
        this.maxValue = o.maxValue;
        this.defaultValue = o.defaultValue;
    }

    /**
     * Must read after super(in), in the same order writeToParcel writes: min, max, then default.
     */
    NumericRetentionPolicy(Parcel in) {
        super(in);
        this.minValue = in.readInt();
        this.maxValue = in.readInt();
        this.defaultValue = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(minValue);
        out.writeInt(maxValue);
        out.writeInt(defaultValue);
    }

    public static final Creator<NumericRetentionPolicy> CREATOR = new Creator<NumericRetentionPolicy>() {
        @Override
        public NumericRetentionPolicy createFromParcel(Parcel in) {
            return new NumericRetentionPolicy(in);
        }

        @Override
        public NumericRetentionPolicy[] newArray(int size) {
            return new NumericRetentionPolicy[size];
        }
    };
}
