package video.action;

import android.os.Parcel;
import android.os.Parcelable;

import app.logging.AppLog;

import com.alvavia.mint.console.framework.bms.cds.VideoEventAction;

import java.net.URI;
import java.net.URISyntaxException;

/** Video action base class. */
public class VideoAction implements Parcelable {
    /** Parcelable creator. */
    public static final Creator<VideoAction> CREATOR = new Creator<VideoAction>() {
        @Override
        public VideoAction createFromParcel(Parcel source) {
            return new VideoAction(source);
        }

        @Override
        public VideoAction[] newArray(int size) {
            return new VideoAction[size];
        }
    };
    private final String name;
    private final String method;
    final String uri;

    /** Creates a new video action from a parcel. */
    public VideoAction(Parcel source) {
        super();
        // Fields are read in the order writeToParcel() writes them: name, method, uri.
        name = source.readString();
        method = source.readString();
        uri = source.readString();
    }

    /** Creates a video action from an underlying Video action. */
    public VideoAction(VideoEventAction native_) {
        name = native_.getName();
        method = native_.getMethod();
        uri = native_.getUri();
    }

    /** Splits the path of the action URI into its segments. */
    protected final String[] getSegments() {
        URI uri2;
        String path;
        String[] segments;

        try {
            uri2 = new URI(uri);
            path = uri2.getPath();
            segments = path.split("/");
        } catch (URISyntaxException use) {
            segments = new String[0];
            AppLog.errorWithCause("Caught exception extracting action segments", use);
        }
        return segments;
    }

    /** Retrieves the query string from an action URI, if present. */
    public final String getQuery() {
        java.net.URI native_;

        try {
            native_ = new URI(uri);
            return native_.getQuery();
        } catch (URISyntaxException ex) {
            AppLog.errorWithCause("Caught exception extracting action query", ex);
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(method);
        dest.writeString(uri);
    }
}
