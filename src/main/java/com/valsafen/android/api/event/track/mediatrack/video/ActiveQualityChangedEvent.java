/*
 * Builds the event for a video track's new active quality from the script's event JSON. FACTORY
 * reads the quality id from the JSON, looks it up among the video track's qualities, and wraps
 * that quality with the event's date. toString puts the quality before the base class's text.
 */
package com.valsafen.android.api.event.track.mediatrack.video;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.audio.QualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.player.track.mediatrack.MediaTrackImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;

import java.util.Date;

import org.json.JSONObject;

/**
 * This event is dispatched when the referenced video track was represented by a different quality.
 * <p>
 *     The event contains the new active quality.
 * <p>
 *
 * @see VideoTrack
 */
public class ActiveQualityChangedEvent extends QualityChangedEvent<VideoQuality, ActiveQualityChangedEvent> {

  /**
   * Typed on this class itself, so it fits event types declared for ActiveQualityChangedEvent.
   */
  static final EventFactory<ActiveQualityChangedEvent, MediaTrackImpl<VideoQuality>> FACTORY =
    new EventFactory<ActiveQualityChangedEvent, MediaTrackImpl<VideoQuality>>() {

      @Override
      public ActiveQualityChangedEvent createEvent(final JavaScript js, final EventTypeImpl<ActiveQualityChangedEvent, MediaTrackImpl<VideoQuality>> type, final JSONObject jsonObject, final MediaTrackImpl<VideoQuality> videoTrack) {
        // The id comes from liteData.quality.id and is matched against the qualities this track
        // already holds.
        final VideoQuality matchingQuality = QualityChangedEvent.getMatchingQuality(jsonObject, videoTrack);
        return new ActiveQualityChangedEvent(type, DateUtil.extractEventDate(jsonObject), matchingQuality);
      }
    };

  /**
   * Package-private, so events are created from within this package, as FACTORY does.
   */
  ActiveQualityChangedEvent(final EventType<ActiveQualityChangedEvent> type, final Date currentDate, final VideoQuality quality) {
    super(type, currentDate, quality);
  }

  @Override
  public String toString() {
    // The video. prefix sets this output apart from the audio package's quality events.
    return "video.ActiveQualityChangedEvent{" +
      "quality=" + getQuality() +
      "} " + super.toString();
  }

}
