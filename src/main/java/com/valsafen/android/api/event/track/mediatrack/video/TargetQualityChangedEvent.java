/*
 * Turns a JSON notification that a video track now targets a set of qualities into a typed event.
 * FACTORY resolves the list of qualities through the shared helper of
 * AbstractTargetQualityChangedEvent, using the payload and the video track, reads the event date
 * from the same payload, and builds the event. The factory is declared against the abstract base
 * type, so the event type it serves is typed by that base while the object returned is this
 * subclass.
 */
package com.valsafen.android.api.event.track.mediatrack.video;

import android.text.TextUtils;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.player.track.mediatrack.MediaTrackImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * This event is dispatched when the referenced video track targets one or more different qualities for adaptation.
 * <p>
 * <p>
 * The event contains the new targeted qualities.
 * <p>
 *
 * @see VideoTrack
 */
public class TargetQualityChangedEvent extends AbstractTargetQualityChangedEvent<VideoQuality> {

  static final EventFactory<AbstractTargetQualityChangedEvent<VideoQuality>, MediaTrackImpl<VideoQuality>> FACTORY =
    new EventFactory<AbstractTargetQualityChangedEvent<VideoQuality>, MediaTrackImpl<VideoQuality>>() {

      @Override
      public AbstractTargetQualityChangedEvent<VideoQuality> createEvent(final JavaScript js, final EventTypeImpl<AbstractTargetQualityChangedEvent<VideoQuality>, MediaTrackImpl<VideoQuality>> type, final JSONObject jsonObject, final MediaTrackImpl<VideoQuality> videoTrack) {
        // Several qualities can be targeted at once, so the helper returns a list rather than a
        // single quality.
        final List<VideoQuality> matchingQualities = AbstractTargetQualityChangedEvent.getMatchingQualities(jsonObject, videoTrack);
        return new TargetQualityChangedEvent(type, DateUtil.extractEventDate(jsonObject), matchingQualities);
      }
    };

  /**
   * Protected, so code outside this package reaches it only through a subclass. The type parameter
   * is the abstract base, matching FACTORY.
   */
  protected TargetQualityChangedEvent(final EventType<AbstractTargetQualityChangedEvent<VideoQuality>> type, final Date currentDate, final List<VideoQuality> qualities) {
    super(type, currentDate, qualities);
  }

  @Override
  public String toString() {
    // TextUtils.join writes each quality's toString separated by commas. For example, two
    // qualities Q1 and Q2 print as qualities=Q1,Q2, and an empty list prints as qualities= with
    // nothing after it.
    return "video.TargetQualityChangedEvent{" +
      "qualities=" + TextUtils.join(",", qualities) +
      "} " + super.toString();
  }
}
