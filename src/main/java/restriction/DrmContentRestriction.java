package restriction;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.config.BaseApplication;
import app.config2.DrmRestrictions;
import app.util.ParcelUtils;
import app.strings.base.VectorUtils;

import com.alvavia.mint.console.framework.video.contentrestriction.DRMRestriction;

import java.util.Map;

/** Android-friendly wrapper for DRMRestriction. */
public class DrmContentRestriction extends BaseContentRestriction {

    private final Map<String,String> parameters;

    /** Known proxy error, checked against the app's DRM restrictions. */
    public final String knownProxyError;

    /** Open proxy error, checked against the app's DRM restrictions. */
    public final String openProxyError;

    //
    //  Object construction
    //

    public static final Parcelable.Creator<DrmContentRestriction> CREATOR =
            new Parcelable.Creator<DrmContentRestriction>() {
                @Override
                public DrmContentRestriction createFromParcel(Parcel in) {
                    return new DrmContentRestriction(in);
                }

                @Override
                public DrmContentRestriction[] newArray(int size) {
                    return new DrmContentRestriction[size];
                }
            };

    /** Deserialize from a Parcel. */
    public DrmContentRestriction(Parcel in) {
        super(in);
        // The order after the base fields is parameters, then known error, then open error. It
        // must match writeToParcel.
        this.parameters = ParcelUtils.readStringMap(in);
        this.knownProxyError = in.readString();
        this.openProxyError = in.readString();
    }

    /** Construct from server data. */
    public DrmContentRestriction(DRMRestriction restriction) {
        super(restriction);
        this.parameters = VectorUtils.toMap(restriction.getParameters());
        this.knownProxyError = restriction.getKnownProxyError();
        this.openProxyError = restriction.getOpenProxyError();
    }

    //
    //  object state
    //

    /** Returns true if either proxy error is blocked by the app config,
     * or the content is blocked by the server. */
    @Override
    public boolean isBlocked(Context context) {
        // The application context must be a BaseApplication, or this cast throws
        // ClassCastException.
        DrmRestrictions drmCfg =
                ((BaseApplication) context.getApplicationContext())
                        .frontEndConfig
                        .drmRestrictions;
        // Any one of the three blocks. The config is checked for both proxy errors before the
        // server's blocked flag.
        return drmCfg.isBlocked(this.knownProxyError) ||
                drmCfg.isBlocked(this.openProxyError) ||
                super.isBlocked(context);
    }

    //
    //  object method overrides
    //

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        ParcelUtils.writeStringMap(out, this.parameters);
        out.writeString(this.knownProxyError);
        out.writeString(this.openProxyError);
    }

}
