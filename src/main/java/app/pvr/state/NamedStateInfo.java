package app.pvr.state;

import android.os.Parcel;

/**
 * {@link StateInfo} that also carries a name for the entry affected by the operation.
 */
public final class NamedStateInfo extends StateInfo {

    /**
     * Parcelable generator.
     */
    public static final Creator<NamedStateInfo> CREATOR = new Creator<NamedStateInfo>() {

        @Override
        public NamedStateInfo createFromParcel(final Parcel source) {
            return new NamedStateInfo(source);
        }

        @Override
        public NamedStateInfo[] newArray(final int size) {
            return new NamedStateInfo[size];
        }

    };

    /**
     * Name associated with the entry.
     */
    private final String name;

    /**
     * Constructor used by the parcelable methods.
     *
     * @param source source for the parcelable.
     */
    NamedStateInfo(final Parcel source) {
        // The base state must be read first, matching the order in writeToParcel.
        super(source);

        // Parcel strings may be null, so a null name survives the round trip.
        name = source.readString();
    }

    /**
     * Constructor.
     *
     * @param state current pending state for the entry.
     * @param name  name associated with the entry.
     */
    public NamedStateInfo(final OperationState state, final String name) {
        super(state);

        this.name = name;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);

        // This has to stay after the super call, or reads would pick up the name where the state
        // is expected.
        dest.writeString(name);
    }

}
