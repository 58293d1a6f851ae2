package video.action;

import android.os.Parcel;

import app.logging.AppLog;
import app.strings.base.DateFormatter;

import com.alvavia.mint.console.framework.bms.cds.VideoEventAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Video action class to handle EPG update events. */
public class EpgAction extends VideoAction {
    /** Parcelable creator. */
    public static final Creator<EpgAction> CREATOR = new Creator<EpgAction>() {
        @Override
        public EpgAction createFromParcel(Parcel source) {
            return new EpgAction(source);
        }

        @Override
        public EpgAction[] newArray(int size) {
            return new EpgAction[size];
        }
    };
    private final Date startDate;
    private final Date endDate;
    private final Long[] channelIds;

    /** Creates a new EpgAction from a parcel. */
    public EpgAction(Parcel source) {
        super(source);
        String[] segments;

        // Dates are recomputed from the stored URI rather than parcelled, so both constructors
        // parse the same way.
        segments = getSegments();
        startDate = parseDate(segments, 2);
        endDate = parseDate(segments, 3);
        channelIds = parseChannelIds(getQuery());
    }

    /** Creates an EPG update notification from an EPG update action
        published from the Video CDS. */
    EpgAction(VideoEventAction native_) {
        super(native_);
        String[] segments;

        segments = getSegments();
        startDate = parseDate(segments, 2);
        endDate = parseDate(segments, 3);
        channelIds = parseChannelIds(getQuery());
    }

    /** Parses the UTC date found at the given index of the URI path segments. */
    private static Date parseDate(String[] segments, int index) {
        Date ret;

        ret = null;
        try {
            ret = DateFormatter.parseDateTime(segments[index], "UTC");
        } catch (Exception ex) {
            AppLog.errorWithCause("Caught exception extracting date", ex);
        }

        return ret;
    }

    /** Parses comma-separated channel IDs, excluding the URI path, from the
        supplied query string. */
    private static Long[] parseChannelIds(String rawQuery) {
        String rawId;
        String[] rawIds;
        List<Long> longIds;

        if (rawQuery == null || !rawQuery.startsWith("channels="))
            return new Long[0];

        rawIds = rawQuery.substring(9).split(",");
        longIds = new ArrayList<Long>(rawIds.length);
        for (String rawId_ : rawIds) {
            rawId = rawId_;
            try {
                longIds.add(Long.valueOf(rawId));
            } catch (Exception ex) {
                AppLog.errorWithCause("Caught exception converting channel ID to long '" + rawId + "'", ex);
            }
        }
        return longIds.toArray(new Long[longIds.size()]);
    }
}
