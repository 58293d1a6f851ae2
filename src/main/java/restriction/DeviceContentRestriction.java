/*
 * Wraps the server device restriction and blocks content unless the current device appears in its
 * whitelist. It keeps the raw whitelist strings for parcelling and a parallel array of DeviceType
 * values derived from them. Only the strings are written and read, so toDevices runs again after
 * every unparcel to rebuild the converted values.
 */
package restriction;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.assets.ErrorMapperModule;
import app.model.DeviceType;
import app.strings.base.VectorUtils;

import com.alvavia.mint.console.framework.video.contentrestriction.DeviceRestriction;

import java.util.ArrayList;
import java.util.List;

/** Android-friendly wrapper for DeviceRestriction. */
public final class DeviceContentRestriction extends BaseContentRestriction {

    private final String[] whitelist;

    /** Whitelist entries converted to DeviceType values. */
    public final DeviceType[] whitelistDevices;

    //
    //  Object construction
    //

    public static final Parcelable.Creator<DeviceContentRestriction> CREATOR =
            new Parcelable.Creator<DeviceContentRestriction>() {
                @Override
                public DeviceContentRestriction createFromParcel(Parcel in) {
                    return new DeviceContentRestriction(in);
                }

                @Override
                public DeviceContentRestriction[] newArray(int size) {
                    return new DeviceContentRestriction[size];
                }
            };

    /** Deserialize from Parcel. */
    public DeviceContentRestriction(Parcel in) {
        super(in);
        this.whitelist = in.createStringArray();
        this.whitelistDevices = toDevices(this.whitelist);
    }

    /** Construct from server data. */
    public DeviceContentRestriction(DeviceRestriction restriction) {
        super(restriction);
        this.whitelist = VectorUtils.toStringArray(restriction.getWhitelist());
        this.whitelistDevices = toDevices(this.whitelist);
    }

    /**
     * Maps each whitelist string through DeviceType.fromClassName, keeping order and length, so
     * result entry i comes from whitelist entry i.
     */
    private static DeviceType[] toDevices(String[] whitelist) {
        List<DeviceType> result = new ArrayList<>(whitelist.length);
        for (String value: whitelist) {
            result.add(DeviceType.fromClassName(value));
        }
        return result.toArray(new DeviceType[result.size()]);
    }

    //
    //  object state
    //

    @Override
    public boolean isBlocked(Context context) {
        // return true if this device is not allowed to play the restricted content
        DeviceType device = ErrorMapperModule.getInstance().getDeviceType(context);
        // The result is blocked when the device is missing from the whitelist or when the server
        // flag is set, so an empty whitelist always blocks. For example, a whitelist converting to
        // [A] and a current device B leaves allowed false and returns true. Matching uses ==, so
        // it compares by reference.
        boolean allowed = false;
        for (DeviceType d: this.whitelistDevices) {
            if (d == device) {
                allowed = true;
                break;
            }
        }
        return !allowed || super.isBlocked(context);
    }

    //
    //  object method overrides
    //

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Appended after the base fields, in the same order the Parcel constructor reads them
        // back.
        out.writeStringArray(this.whitelist);
    }

}
