package com.valsafen.android.api.event.track.mediatrack.audio;

import android.text.TextUtils;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.player.track.mediatrack.MediaTrackImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * This event is dispatched when the referenced audio track targets one or more different qualities for adaptation.
 * <p>
 * <p>
 * The event contains the new targeted qualities.
 * <p>
 *
 * @see AudioTrack
 */
public class TargetQualityChangedEvent extends AbstractTargetQualityChangedEvent<AudioQuality> {

  /**
   * Typed on AbstractTargetQualityChangedEvent<AudioQuality> rather than this class, so it fits
   * event types declared on the abstract base.
   */
  static final EventFactory<AbstractTargetQualityChangedEvent<AudioQuality>, MediaTrackImpl<AudioQuality>> FACTORY =
    new EventFactory<AbstractTargetQualityChangedEvent<AudioQuality>, MediaTrackImpl<AudioQuality>>() {

      @Override
      public AbstractTargetQualityChangedEvent<AudioQuality> createEvent(final JavaScript js, final EventTypeImpl<AbstractTargetQualityChangedEvent<AudioQuality>, MediaTrackImpl<AudioQuality>> type, final JSONObject jsonObject, final MediaTrackImpl<AudioQuality> audioTrack) {
        // Resolved against the given video track. The result is a list because adaptation may
        // target several qualities at once.
        final List<AudioQuality> matchingQualities = AbstractTargetQualityChangedEvent.getMatchingQualities(jsonObject, audioTrack);
        return new TargetQualityChangedEvent(type, DateUtil.extractEventDate(jsonObject), matchingQualities);
      }
    };

  /**
   * Protected, so only this package and subclasses can create the event. Other code goes through
   * FACTORY.
   */
  protected TargetQualityChangedEvent(final EventType<AbstractTargetQualityChangedEvent<AudioQuality>> type, final Date currentDate, final List<AudioQuality> qualities) {
    super(type, currentDate, qualities);
  }

  @Override
  public String toString() {
    // qualities is the base-class field and is joined with commas. For two entries the output
    // reads "qualities=a,b", and an empty list gives "qualities=".
    return "audio.TargetQualityChangedEvent{" +
      "qualities=" + TextUtils.join(",", qualities) +
      "} " + super.toString();
  }
}
