/*
 * Converts between Cast SDK media objects and the JSON exchanged with the script side.
 * createJsonTracks groups MediaTrack entries by type into three JSON arrays. createMediaInfo reads
 * a "media" object and builds a buffered MediaInfo, using createMediaMetadata to copy each
 * metadata key into a MediaMetadata. Type keys, images and releaseDate get special handling.
 */
package com.valsafen.android.internal.cast.chromecast;

import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.images.WebImage;
import com.valsafen.android.api.source.metadata.ChromecastMetadataType;
import com.valsafen.android.internal.util.DateUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaInfoHelper {

    /**
     * A null list returns null, and an empty list returns an object with three empty arrays.
     * Tracks of unknown type are dropped.
     */
    public static JSONObject createJsonTracks(List<MediaTrack> trackList) {
        if (trackList == null) {
            return null;
        }
        JSONArray audioTracks = new JSONArray();
        JSONArray videoTracks = new JSONArray();
        JSONArray textTracks = new JSONArray();

        for (MediaTrack track : trackList) {
            switch (track.getType()) {
                case MediaTrack.TYPE_AUDIO:
                    audioTracks.put(track.toJson());
                    break;
                case MediaTrack.TYPE_VIDEO:
                    videoTracks.put(track.toJson());
                    break;
                case MediaTrack.TYPE_TEXT:
                    textTracks.put(track.toJson());
                    break;
                case MediaTrack.TYPE_UNKNOWN:
                default:
                    break;
            }
        }

        // All three keys are written even when their arrays are empty, so readers can rely on them
        // being present.
        JSONObject tracks = new JSONObject();
        try {
            tracks.put("audioTracks", audioTracks);
            tracks.put("textTracks", textTracks);
            tracks.put("videoTracks", videoTracks);
        } catch (JSONException e) {

        }
        return tracks;
    }

    /**
     * Returns null when "media" has no contentId or an empty one. A missing "media" or
     * "contentType" throws a JSONException, which is rethrown as a RuntimeException.
     */
    public static MediaInfo createMediaInfo(final JSONObject source) {
        JSONObject mediaInfo = null;
        MediaMetadata metadata = null;
        try {
            mediaInfo = source.getJSONObject("media");
            final String contentId = mediaInfo.optString("contentId", "");
            if(contentId.isEmpty()){
                return null;
            }
            // optJSONObject gives null when "metadata" is absent, and that null metadata is passed
            // on to the builder unchanged.
            metadata = createMediaMetadata(mediaInfo.optJSONObject("metadata"));

            // The stream type is always buffered, whatever the source JSON says.
            return new MediaInfo.Builder(mediaInfo.getString("contentId"))
                    .setContentType(mediaInfo.getString("contentType"))
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(metadata)
                    .build();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static MediaMetadata createMediaMetadata(final JSONObject mediaMetadata) throws JSONException {
        if (mediaMetadata == null) {
            return null;
        }

        // The metadata type is fixed before any keys are copied, because MediaMetadata takes its
        // type only in the constructor.
        int mediaType = getMediaType(mediaMetadata);
        MediaMetadata metadata = new MediaMetadata(mediaType);

        Iterator<String> metadataKeys = mediaMetadata.keys();
        while (metadataKeys.hasNext()) {
            String metadataKey = metadataKeys.next();
            Object metadataValue = mediaMetadata.get(metadataKey);

            switch (metadataKey) {
                // These two keys are skipped so the type name is not also stored as a plain string
                // entry.
                case "type":
                case "metadataType":
                    break;
                case "images":
                    // An "images" value that is not an array is ignored. Each array element
                    // becomes one WebImage, in order.
                    if (metadataValue instanceof JSONArray) {
                        JSONArray images = (JSONArray)metadataValue;
                        for (int i = 0; i < images.length(); ++i) {
                            metadata.addImage(getWebImage(images.get(i)));
                        }
                    }
                    break;
                case "releaseDate":
                    // releaseDate is stored twice, once as a parsed date under the standard
                    // release date key and once as the raw string under its own key.
                    metadata.putDate(MediaMetadata.KEY_RELEASE_DATE, DateUtil.parseSimpleDateStringToCalendar(metadataValue.toString()));
                    metadata.putString(metadataKey, metadataValue.toString());
                    break;
                default:
                    // Values of any other key are stored as their toString form, so a number 5
                    // becomes the string "5".
                    metadata.putString(metadataKey, metadataValue.toString());
                    break;
            }
        }

        return metadata;
    }

    /**
     * A missing metadataType, or a name that fromName does not resolve, falls back to GENERIC.
     */
    private static int getMediaType(JSONObject metadata) {
        ChromecastMetadataType type = ChromecastMetadataType.fromName(metadata.optString("metadataType", null));
        if (type != null) {
            return type.getNativeType();
        } else {
            return ChromecastMetadataType.GENERIC.getNativeType();
        }
    }

    /**
     * Object entries are handed to the WebImage JSON constructor. Any other value is turned into a
     * string and parsed as a URI.
     */
    private static WebImage getWebImage(Object value) {
        if (value instanceof JSONObject) {
            return new WebImage((JSONObject) value);
        } else {
            return new WebImage(Uri.parse(String.valueOf(value)));
        }
    }

}
