/*
 * Wraps the server trick-modes restriction and turns its mode strings into PlaybackCommand values,
 * exposed as trickModes. The raw strings are what gets parcelled, and parseModes rebuilds the
 * commands on each construction. As a result, an unrecognised mode survives a round trip as a
 * string but never appears in trickModes.
 */
package restriction;

import android.os.Parcel;
import android.os.Parcelable;

import app.logging.AppLog;
import app.playback.PlaybackCommand;
import app.strings.base.VectorUtils;

import com.alvavia.mint.console.framework.video.contentrestriction.TrickModesRestriction;

import java.util.ArrayList;

/** Android-friendly wrapper for TrickModesRestriction. */
public class TrickModesContentRestriction extends BaseContentRestriction {

    /**
     * Kept verbatim, including entries PlaybackCommand cannot parse, so writeToParcel reproduces
     * the server data unchanged.
     */
    private final String[] modes;
    public final ArrayList<PlaybackCommand> trickModes;

    //
    //  Object construction
    //

    public static final Parcelable.Creator<TrickModesContentRestriction> CREATOR =
            new Parcelable.Creator<TrickModesContentRestriction>() {
                @Override
                public TrickModesContentRestriction createFromParcel(Parcel in) {
                    return new TrickModesContentRestriction(in);
                }

                @Override
                public TrickModesContentRestriction[] newArray(int size) {
                    return new TrickModesContentRestriction[size];
                }
            };

    /** Deserialize from Parcel. */
    public TrickModesContentRestriction(Parcel in) {
        super(in);
        this.modes = in.createStringArray();
        this.trickModes = parseModes(this.modes);
    }

    /** Construct from server data. */
    public TrickModesContentRestriction(TrickModesRestriction restriction) {
        super(restriction);
        this.modes = VectorUtils.toStringArray(restriction.getModes());
        this.trickModes = parseModes(this.modes);
    }

    /**
     * Walks the modes in order, keeping each one fromKey recognises and logging an error for the
     * rest. With three modes where fromKey returns null for the middle one, the list holds two
     * commands and one error is logged. The list's capacity is modes.length, the largest size it
     * can reach.
     */
    private static ArrayList<PlaybackCommand> parseModes(String[] modes) {
        ArrayList<PlaybackCommand> result = new ArrayList<>(modes.length);
        for (String name: modes) {
            PlaybackCommand command = PlaybackCommand.fromKey(name);
            if (command ==  null) {
                AppLog.error(
                        "Ignoring unrecognized Trick Mode Restriction: " +
                        " '" + name + "'"
                );
            } else {
                result.add(command);
            }
        }
        return result;
    }

    //
    //   object method overrides
    //

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Base fields first, then the raw strings, in the order the Parcel constructor reads them.
        super.writeToParcel(out, flags);
        out.writeStringArray(this.modes);
    }

}
