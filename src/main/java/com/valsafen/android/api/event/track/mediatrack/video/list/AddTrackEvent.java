/*
 * Builds an event announcing that a video track joined a video track list, from the JSON payload
 * the player sends. The static FACTORY wraps the payload and asks VideoTrackFactory to create a
 * video track tied to the list and to the list's player event dispatcher. It then stamps the event
 * with the date read from the payload and returns it through the public constructor.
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
import com.valsafen.android.internal.player.track.mediatrack.VideoTrackFactory;
import com.valsafen.android.internal.player.track.mediatrack.VideoTrackImpl;
import com.valsafen.android.internal.util.DateUtil;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.Date;

import org.json.JSONObject;

/**
 * This event is dispatched when a video track was added to the video track list.
 * <br>
 * Usually corresponds with a loading video track to the player.
 * <br>
 */
public class AddTrackEvent extends TrackListEvent<AddTrackEvent, MediaTrack<VideoQuality>> {

  static final EventFactory<AddTrackEvent, TrackListImpl<MediaTrackImpl<VideoQuality>>> FACTORY =
    new EventFactory<AddTrackEvent, TrackListImpl<MediaTrackImpl<VideoQuality>>>() {

      @Override
      public AddTrackEvent createEvent(final JavaScript js, final EventTypeImpl<AddTrackEvent, TrackListImpl<MediaTrackImpl<VideoQuality>>> type, final JSONObject jsonObject, final TrackListImpl<MediaTrackImpl<VideoQuality>> videoTrackList) {
        // Only the track factory receives the wrapped object; the event date is still read from
        // the original payload.
        final ExceptionPrintingJSONObject json = new ExceptionPrintingJSONObject(jsonObject);
        // The whole event payload is passed on, not a nested part of it. The list's dispatcher is
        // handed over so the track is linked to the same dispatcher as the list that owns it.
        final VideoTrackImpl videoTrack = VideoTrackFactory.createVideoTrack(js, videoTrackList.getPlayerEventDispatcher(), videoTrackList, json);
        return new AddTrackEvent(type, DateUtil.extractEventDate(jsonObject), videoTrack);
      }
    };

  /**
   * Public, unlike FACTORY, so code outside this package can also build the event from an existing
   * track.
   */
  public AddTrackEvent(final EventType<AddTrackEvent> type, final Date currentDate, final MediaTrack<VideoQuality> videoTrack) {
    super(type, currentDate, videoTrack);
  }

  @Override
  public String toString() {
    // The video.list. prefix separates this class from the audio AddTrackEvent of the same simple
    // name in logs.
    return "video.list.AddTrackEvent{} " + super.toString();
  }
}
