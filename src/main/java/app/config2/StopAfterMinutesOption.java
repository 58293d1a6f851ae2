/*
 * Recording option for stopping a recording after a number of minutes. It carries a configured
 * minute value and the list of minute choices. RecordingOption.createAll builds it for the
 * stop-after-minutes key. It extends the base Parcel format with the value and the int array.
 */
package app.config2;

import android.os.Parcel;

import java.util.List;

public final class StopAfterMinutesOption extends RecordingOption {

    private final int stopAfterMinutes;
    public final int[] minutesOptions;

    StopAfterMinutesOption(RecordingOptionJson o) {
        super(o);
        // Integer.parseInt throws NumberFormatException on the default empty value or on
        // non-numeric text, which aborts the whole createAll call.
        this.stopAfterMinutes = Integer.parseInt(o.value);

        List<String> values = o.values;
        int length = values.size();
        this.minutesOptions = new int[length];
        // Example: values ["30", "60"] give minutesOptions [30, 60], in the same order.
        for (int i = 0; i < length; i++) {
            String e = values.get(i);
            this.minutesOptions[i] = Integer.parseInt(e);
        }
    }

    /**
     * Reads the base fields first, then the int and the array, matching writeToParcel.
     */
    StopAfterMinutesOption(Parcel in) {
        super(in);
        this.stopAfterMinutes = in.readInt();
        this.minutesOptions = in.createIntArray();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(stopAfterMinutes);
        out.writeIntArray(minutesOptions);
    }

    public static final Creator<StopAfterMinutesOption> CREATOR = new Creator<StopAfterMinutesOption>() {
        @Override
        public StopAfterMinutesOption createFromParcel(Parcel in) {
            return new StopAfterMinutesOption(in);
        }

        @Override
        public StopAfterMinutesOption[] newArray(int size) {
            return new StopAfterMinutesOption[size];
        }
    };
}
