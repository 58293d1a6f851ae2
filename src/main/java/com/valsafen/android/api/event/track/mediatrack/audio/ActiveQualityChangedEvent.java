/*
 * Turns a JSON notification about an audio track's active quality into a typed event. The static
 * FACTORY receives the raw payload together with the audio track it concerns. It resolves the
 * quality through the shared QualityChangedEvent helper, reads the event date from the same
 * payload, and passes both to the package-private constructor.
 */
package com.valsafen.android.api.event.track.mediatrack.audio;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.player.track.mediatrack.MediaTrackImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;

import java.util.Date;

import org.json.JSONObject;

/**
 * This event is dispatched when the referenced audio track was represented by a different quality.
 * <p>
 *     The event contains the new active quality.
 * <p>
 *
 * @see AudioTrack
 */
public class ActiveQualityChangedEvent extends QualityChangedEvent<AudioQuality, ActiveQualityChangedEvent> {

  static final EventFactory<ActiveQualityChangedEvent, MediaTrackImpl<AudioQuality>> FACTORY =
    new EventFactory<ActiveQualityChangedEvent, MediaTrackImpl<AudioQuality>>() {

      @Override
      public ActiveQualityChangedEvent createEvent(final JavaScript js, final EventTypeImpl<ActiveQualityChangedEvent, MediaTrackImpl<AudioQuality>> type, final JSONObject jsonObject, final MediaTrackImpl<AudioQuality> audioTrack) {
        // The helper gets both the payload and the track. Whatever quality it returns is stored on
        // the event unchanged.
        final AudioQuality matchingQuality = QualityChangedEvent.getMatchingQuality(jsonObject, audioTrack);
        return new ActiveQualityChangedEvent(type, DateUtil.extractEventDate(jsonObject), matchingQuality);
      }
    };

  /**
   * Package-private, so only code in this package, such as FACTORY, can construct this event.
   */
  ActiveQualityChangedEvent(final EventType<ActiveQualityChangedEvent> type, final Date currentDate, final AudioQuality quality) {
    super(type, currentDate, quality);
  }

  @Override
  public String toString() {
    // The audio. prefix marks the track kind, and the superclass's own string is appended after
    // the closing brace.
    return "audio.ActiveQualityChangedEvent{" +
      "quality=" + getQuality() +
      "} " + super.toString();
  }

}
