package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.Date;

import org.json.JSONObject;

/**
 * This event is dispatched when playback of a segment has not been successful.
 */
public class SegmentNotFoundEvent extends PlayerEvent<SegmentNotFoundEvent> {


    /**
     * Package-private factory mapping the segment failure JSON to this event.
     */
    static final PlayerEventFactory<SegmentNotFoundEvent> FACTORY
    = new PlayerEventFactory<SegmentNotFoundEvent>() {

        @Override
        public final SegmentNotFoundEvent createEvent(final JavaScript jsExecutor,
            final EventTypeImpl<SegmentNotFoundEvent, PlayerImpl> type,
            final JSONObject eventJson,
            final PlayerImpl source) {

            final ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(eventJson);

            // Three payload values are read through the wrapper with no defaults: segmentStartTime
            // as a double, error as a String, and retryCount as an int. Their distinct types make
            // the compiler reject a reordering against the constructor.
            return new SegmentNotFoundEvent(type,
                DateUtil.extractEventDate(eventJson),
            json.getDouble("segmentStartTime"),
            json.getString("error"),
            json.getInt("retryCount"));
        }};

    private final double segmentStartTime;
    private final String error;

    /**
     * Read with getInt, so it is held as a whole number. For example, 0 means the segment failed
     * with no retry attempted before this event.
     */
    private final int retryCount;

    /**
     * Creates a new instance.
     *
     * @param type
     *        The event type of this instance.
     * @param date
     *        The timestamp of this instance.
     * @param segmentStartTime
     *        The start time of the segment that could not be played back.
     * @param error
     *        The error message of this instance.
     * @param retryCount
     *        The number of retry attempts that have been made prior to dispatching this event.
     */
    SegmentNotFoundEvent(final EventType<SegmentNotFoundEvent> type, final Date date, final double segmentStartTime, final String error,
            final int retryCount) {
        super(type, date);
        this.segmentStartTime = segmentStartTime;
        this.error = error;
        this.retryCount = retryCount;
    }

    /**
     * The error message as read from the "error" field of the event JSON.
     */
    public String getError() {
        return error;
    }

    /**
     * @return The number of retry attempts that have been made prior to dispatching this event.
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * @return The start time of the segment that could not be played back.
     */
    public double getSegmentStartTime() {
        return segmentStartTime;
    }

}
