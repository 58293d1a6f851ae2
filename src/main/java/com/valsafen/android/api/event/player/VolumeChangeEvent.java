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
 * This {@link Player} event is fired when the volume for this player has changed.
 */
public class VolumeChangeEvent extends PlayerEvent<VolumeChangeEvent> {

    /**
     * Package-private factory mapping the volume-change JSON to this event.
     */
    static final PlayerEventFactory<VolumeChangeEvent> FACTORY
            = new PlayerEventFactory<VolumeChangeEvent>() {

        @Override
        public final VolumeChangeEvent createEvent(final JavaScript jsExecutor,
                final EventTypeImpl<VolumeChangeEvent, PlayerImpl> type,
                final JSONObject eventJson,
                final PlayerImpl source) {
            final ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(eventJson);
            // Both doubles are read through the wrapper with no defaults. They share a type, so
            // swapping currentTime and volume would still compile but mix up the values.
            return new VolumeChangeEvent(type,
                    DateUtil.extractEventDate(eventJson),
                    json.getDouble("currentTime"),
                    json.getDouble("volume"));
        }
    };
    private final double currentTime;
    /**
     * Stored exactly as received. This class does no clamping, so nothing here enforces the 0.0 to
     * 1.0 range stated on getVolume.
     */
    private final double volume;

    /**
     * Creates a new instance.
     *
     * @param type
     *        The event type of this instance.
     * @param date
     *        The timestamp of this instance.
     * @param currentTime
     *        The current playback position of this instance.
     * @param volume
     *        The volume on this instance.
     */
    VolumeChangeEvent(final EventType<VolumeChangeEvent> type,
                      final Date date,
                      final double currentTime,
                      final double volume) {
        super(type, date);
        this.currentTime = currentTime;
        this.volume = volume;
    }

    /**
     * @return The player&apos;s current playback position.
     */
    public double getCurrentTime() {
        return currentTime;
    }

    /**
     * @return The volume (from <code>0.0</code> to <code>1.0</code>).
     */
    public double getVolume() {
        return volume;
    }

}
