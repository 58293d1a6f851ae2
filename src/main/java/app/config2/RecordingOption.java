/*
 * Wraps one additional recording option from configuration and resolves its identity to a
 * RecordingSetting. createAll builds an array in list order and picks StopAfterMinutesOption for
 * the stop-after-minutes key, so that its numeric values are parsed as well. Instances travel
 * through a Parcel as the identity followed by the setting.
 */
package app.config2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.pvr.model.RecordingSetting;

public class RecordingOption implements Parcelable {

    public final RecordingSetting option;
    private final String identity;

    RecordingOption(RecordingOptionJson o) {
        this.identity = o.identity;
        // The setting is derived from the identity alone; the JSON value fields are not read here.
        this.option = RecordingSetting.fromKey(identity);
    }

    RecordingOption(Parcel in) {
        this.identity = in.readString();
        // Restores the setting from the Parcel instead of deriving it again from the identity,
        // which matches what writeToParcel stores.
        this.option = in.readParcelable(RecordingSetting.class.getClassLoader());
    }

    static RecordingOption[] createAll(List<RecordingOption.RecordingOptionJson> list) {
        int length = list.size();
        RecordingOption[] result = new RecordingOption[length];
        for (int i = 0; i < length; i++) {
            RecordingOption.RecordingOptionJson e = list.get(i);
            String identity = e.identity;
            // Calling equals on the enum key keeps a null identity in the plain branch instead of
            // throwing.
            if (RecordingSetting.STOP_RECORDINGS_AFTER_MINUTES.key.equals(identity)) {
                result[i] = new StopAfterMinutesOption(e);
            }
            else {
                result[i] = new RecordingOption(e);
            }
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(identity);
        out.writeParcelable(option, flags);
    }

    public static final Creator<RecordingOption> CREATOR = new Creator<RecordingOption>() {
        @Override
        public RecordingOption createFromParcel(Parcel in) {
            return new RecordingOption(in);
        }

        @Override
        public RecordingOption[] newArray(int size) {
            return new RecordingOption[size];
        }
    };

    /**
     * value and values stay empty unless the entry supplies them.
     */
    final static class RecordingOptionJson {
        @SerializedName("a")
        String identity = "";
        @SerializedName("b")
        String value = "";
        @SerializedName("c")
        List<String> values = new ArrayList<>();
    }
}
