/*
 * Builds an event announcing that an audio track left an audio track list. Unlike the add event,
 * FACTORY creates no track. It reads the nested track object from the JSON payload, takes its
 * integer uid, and asks the list for the matching track, so the event refers to the list's own
 * track object. The event date comes from the top-level payload, not from the nested track object.
 */
package com.valsafen.android.api.event.track.mediatrack.audio.list;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.api.player.track.mediatrack.MediaTrack;
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeImpl;
import com.valsafen.android.internal.player.track.TrackListImpl;
import com.valsafen.android.internal.player.track.mediatrack.MediaTrackImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.Date;

import org.json.JSONObject;

/**
 * This event is dispatched when an audio track was removed from the audio track list.
 * <br>
 * Usually corresponds with unloading an audio track from the player.
 * <br>
 */
public class RemoveTrackEvent extends TrackListEvent<RemoveTrackEvent, MediaTrack<AudioQuality>> {

  static final EventFactory<RemoveTrackEvent, TrackListImpl<MediaTrackImpl<AudioQuality>>> FACTORY =
    new EventFactory<RemoveTrackEvent, TrackListImpl<MediaTrackImpl<AudioQuality>>>() {
      @Override
      public RemoveTrackEvent createEvent(final JavaScript js, final EventTypeImpl<RemoveTrackEvent, TrackListImpl<MediaTrackImpl<AudioQuality>>> type, final JSONObject jsonObject, final TrackListImpl<MediaTrackImpl<AudioQuality>> audioTrackList) {
        final ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(jsonObject);

        // The payload nests the track under the key track. Only its uid is read here.
        final ExceptionPrintingJSONObject trackJson = new ExceptionPrintingJSONObject(json.getJSONObject("track"));
        // The uid is the only key used to find the track, so two tracks sharing a uid could not be
        // told apart at this point.
        final int uid = trackJson.getInt("uid");

        // Whatever getMatchingTrack returns for this uid is passed straight into the event without
        // any check.
        final MediaTrackImpl<AudioQuality> audioTrack = audioTrackList.getMatchingTrack(uid);
        return new RemoveTrackEvent(type, DateUtil.extractEventDate(jsonObject), audioTrack);
      }
    };

  /**
   * Public, so code outside this package can also build the event for a track it already holds.
   */
  public RemoveTrackEvent(final EventType<RemoveTrackEvent> type, final Date currentDate, final MediaTrack<AudioQuality> audioTrack) {
    super(type, currentDate, audioTrack);
  }

  @Override
  public String toString() {
    // The audio.list. prefix separates this class from the video RemoveTrackEvent of the same
    // simple name in logs.
    return "audio.list.RemoveTrackEvent{} " + super.toString();
  }
}
