package video.action;

import android.os.Parcel;

import app.logging.AppLog;

import com.alvavia.mint.console.framework.bms.cds.VideoEventAction;

/** Video action intended to handle entitlement update events. */
public class EntitlementsAction extends VideoAction {
    /** Parcelable creator. */
    public static final Creator<EntitlementsAction> CREATOR = new Creator<EntitlementsAction>() {
        @Override
        public EntitlementsAction createFromParcel(Parcel source) {
            return new EntitlementsAction(source);
        }

        @Override
        public EntitlementsAction[] newArray(int size) {
            return new EntitlementsAction[size];
        }
    };
    private final long featureId;

    /** Creates a new EntitlementsAction from a parcel */
    public EntitlementsAction(Parcel source) {
        super(source);
        featureId = parseFeatureId();
    }

    /** Creates an entitlement update action from a video CDS-issued entitlements
        update action instance. */
    EntitlementsAction(VideoEventAction native_) {
        super(native_);
        featureId = parseFeatureId();
    }

    /** Extracts the feature ID from the entitlements URI. */
    private long parseFeatureId() {
        String[] uriSegments;

        uriSegments = getSegments();

        try {
            return Long.valueOf(uriSegments[2]);
        } catch (Exception e) {
            AppLog.error("Caught exception parsing feature ID as long:  '" + super.uri + "'");
            return 0L;
        }
    }
}
