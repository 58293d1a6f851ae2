/*
 * Builds an event announcing that a video track left a video track list. Unlike the add event,
 * FACTORY creates no track. It reads the nested track object from the JSON payload, takes its
 * integer uid, and asks the list for the matching track, so the event refers to the list's own
 * track object. The event date comes from the top-level payload, not from the nested track object.
 */
package com.valsafen.android.api.event.track.mediatrack.video.list;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.api.player.track.mediatrack.MediaTrack;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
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
 * This event is dispatched when a video track was removed from the video track list.
 * <br>
 * Usually corresponds with unloading a video track from the player.
 * <br>
 */
public class RemoveTrackEvent extends TrackListEvent<RemoveTrackEvent, MediaTrack<VideoQuality>> {

  static final EventFactory<RemoveTrackEvent, TrackListImpl<MediaTrackImpl<VideoQuality>>> FACTORY =
    new EventFactory<RemoveTrackEvent, TrackListImpl<MediaTrackImpl<VideoQuality>>>() {

      @Override
      public RemoveTrackEvent createEvent(final JavaScript js, final EventTypeImpl<RemoveTrackEvent, TrackListImpl<MediaTrackImpl<VideoQuality>>> type, final JSONObject jsonObject, final TrackListImpl<MediaTrackImpl<VideoQuality>> videoTrackList) {
        final ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(jsonObject);

        // The payload nests the track under the key track. Only its uid is read here.
        final ExceptionPrintingJSONObject trackJson = new ExceptionPrintingJSONObject(json.getJSONObject("track"));
        // The uid is the only key used to find the track, so two tracks sharing a uid could not be
        // told apart at this point.
        final int uid = trackJson.getInt("uid");

        // Whatever getMatchingTrack returns for this uid is passed straight into the event without
        // any check.
        final MediaTrackImpl<VideoQuality> videoTrack = videoTrackList.getMatchingTrack(uid);
        return new RemoveTrackEvent(type, DateUtil.extractEventDate(jsonObject), videoTrack);
      }
    };

  /**
   * Public, so code outside this package can also build the event for a track it already holds.
   */
  public RemoveTrackEvent(final EventType<RemoveTrackEvent> type, final Date currentDate, final MediaTrack<VideoQuality> videoTrack) {
    super(type, currentDate, videoTrack);
  }

  @Override
  public String toString() {
    // The video.list. prefix separates this class from the audio RemoveTrackEvent of the same
    // simple name in logs.
    return "video.list.RemoveTrackEvent{} " + super.toString();
  }
}
