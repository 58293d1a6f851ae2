package app.pvr.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelUtils;

/**
 * Root entry state information object and {@link Parcelable} implementation. It can be extended
 * to provide more granular state.
 */
public class StateInfo implements Parcelable {

    /**
     * Static singleton instance indicating no state.
     */
    public static final StateInfo NONE = new StateInfo(OperationState.NONE);

    /**
     * Parcelable generator.
     */
    public static final Creator<StateInfo> CREATOR = new Creator<StateInfo>() {

        @Override
        public StateInfo createFromParcel(final Parcel source) {
            // This builds only the base type. Subclasses with extra fields need their own CREATOR.
            return new StateInfo(source);
        }

        @Override
        public StateInfo[] newArray(final int size) {
            return new StateInfo[size];
        }

    };

    /**
     * Current entry state.
     */
    private final OperationState state;

    /**
     * Constructor used by the parcelable methods.
     *
     * @param source source for the parcelable.
     */
    StateInfo(final Parcel source) {
        // Reads must follow the order writeToParcel writes. Subclass fields come after the state.
        state = ParcelUtils.readEnum(source, OperationState.class);
    }

    /**
     * Constructor.
     *
     * @param state current pending state for the entry.
     */
    public StateInfo(final OperationState state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Subclasses call this first and then append their own fields.
        ParcelUtils.writeEnum(dest, state);
    }

}
