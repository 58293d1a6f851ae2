package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.timerange.TimeRanges;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.timerange.TimeRangesFactory;
import com.valsafen.android.internal.timerange.TimeRangesImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.Date;

import org.json.JSONObject;

/**
 * This {@link Player} event is fired periodically while the resource is being loaded bye the HTML media element, to indicate the current amount of downloaded data.
 */
public class ProgressEvent extends PlayerEvent<ProgressEvent> {

    /**
     * Package-private factory mapping the progress JSON to this event. The constructor is
     * package-private too.
     */
    static final PlayerEventFactory<ProgressEvent> FACTORY
            = new PlayerEventFactory<ProgressEvent>() {

        @Override
        public final ProgressEvent createEvent(final JavaScript jsExecutor,
                                               final EventTypeImpl<ProgressEvent, PlayerImpl> type,
                                               final JSONObject eventJson,
                                               final PlayerImpl source) {
            final ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(eventJson);
            // All four payload values are read through the wrapper with no defaults here:
            // currentTime, the lowercase "mediatype" key, representationId, and the "buffered"
            // array. TimeRangesFactory turns that array into a TimeRangesImpl. Arguments follow
            // the constructor order: mediatype before representationId, buffered last. Both
            // strings share a type, so swapping them would still compile.
            return new ProgressEvent(type,
                    DateUtil.extractEventDate(eventJson),
                    json.getDouble("currentTime"),
                    json.getString("mediatype"),
                    json.getString("representationId"),
                    TimeRangesFactory.createTimeRanges(json.getJSONArray("buffered")));
        }
    };
    private final double currentTime;
    /**
     * Held as the implementation type but handed out through the TimeRanges interface by
     * getBuffered.
     */
    private final TimeRangesImpl buffered;
    private final String mediatype;
    private final String representationId;

    /**
     * Creates a new instance.
     *
     * @param type
     *        The event type of this instance.
     * @param date
     *        The timestamp of this instance.
     * @param currentTime
     *        The current playback position of this instance.
     * @param mediatype
     *        The media type of this instance. One of &quot;video&quot;, &quot;audio&quot; or &quot;subtitles&quot;
     * @param representationId
     *        The representation Id of the notified buffer values.
     * @param buffered
     *        The {@link TimeRanges} object representing the time ranges of the media resource that have already been downloaded.
     */
    ProgressEvent(final EventType<ProgressEvent> type,
                  final Date date,
                  final double currentTime,
                  final String mediatype,
                  final String representationId,
                  final TimeRangesImpl buffered) {
        super(type, date);
        this.currentTime = currentTime;
        this.buffered = buffered;
        this.mediatype = mediatype;
        this.representationId = representationId;
    }

    /**
     * <p>
     * Returns an {@link TimeRanges} object representing the time ranges of the media resource that have already been downloaded.
     * </p>
     *
     * @return the buffer of the video or audio being played.
     */
    public TimeRanges getBuffered() {
        // Returns the very instance stored at construction. No copy is made here.
        return buffered;
    }

    /**
     * @return The player&apos;s current playback position.
     */
    public double getCurrentTime() {
        return currentTime;
    }

    /**
     * @return The media type of the notified buffer values. One of &quot;video&quot;, &quot;audio&quot; or &quot;subtitles&quot;
     */
    public String getMediatype() {
        return mediatype;
    }

    /**
     * @return The representation Id of the notified buffer values corresponding to a representationId on a {@link VideoTrackMetadata} or {@link AudioTrackMetadata} respectively
     * (or <code>null</code> when not a {@link VideoTrackMetadata} or {@link AudioTrackMetadata} ).
     */
    public String getRepresentationId() {
        // Returned exactly as read from the JSON. This class does not check it against any track
        // metadata.
        return representationId;
    }

}
