/*
 * Lets script build up one media source track by track and then hand it to the player. Each add
 * call parses a JSON array of formats, groups them into a TrackWrapper of the right type,
 * registers that wrapper with the wrapped TheoMediaSource and returns an ExoSourceBuffer for
 * script to append data through. The first prepare call gives the source to the player, and later
 * calls request a hard quality switch instead. endOfStream records the duration and an ended flag,
 * and unload releases the source.
 */
package com.valsafen.android.internal.exoplayer.bridge;

import android.webkit.JavascriptInterface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.gson.Gson;
import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.exoplayer.AudioFormatDTO;
import com.valsafen.android.internal.exoplayer.TheoCallbackHandler;
import com.valsafen.android.internal.exoplayer.TheoExoPlayer;
import com.valsafen.android.internal.exoplayer.TheoMediaSource;
import com.valsafen.android.internal.exoplayer.TrackWrapper;
import com.valsafen.android.internal.exoplayer.VideoFormatDTO;

import java.util.ArrayList;
import java.util.List;

public class ExoMediaSource {

    private final TheoExoPlayer player;
    private final TheoMediaSource mediaSource;
    private final List<ExoSourceBuffer> sourceBuffers;
    /**
     * Used by prepare to answer script, by callback id, once sample streams are initialised.
     */
    private JavaScriptCallbackHandler exoJSCallbackHandler;

    /**
     * Becomes true after the first prepare and never goes back to false, so that call is the only
     * one that gives the source to the player.
     */
    private boolean prepared;

    private boolean ended;

    ExoMediaSource(TheoMediaSource mediaSource, TheoExoPlayer player, JavaScriptCallbackHandler exoJSCallbackHandler) {
        this.mediaSource = mediaSource;
        this.player = player;
        this.exoJSCallbackHandler = exoJSCallbackHandler;
        // The initial capacity of 2 suits one audio and one video buffer, but the list grows if
        // more are added.
        sourceBuffers = new ArrayList<>(2);
        prepared = false;
        ended = false;
    }

    /**
     * Converts each parsed element to an ExoPlayer Format tagged with trackId, keeping the array
     * order; an empty JSON array yields an empty Format array.
     */
    private Format[] createAudioFormats(String trackId, String supportedFormatsSerialised) {
        AudioFormatDTO[] audioFormatDTOS = new Gson().fromJson(supportedFormatsSerialised, AudioFormatDTO[].class);
        AudioFormatDTO audioFormatDTO;
        Format[] audioFormats = new Format[audioFormatDTOS.length];
        for (int i = 0; i < audioFormats.length; i++) {
            audioFormatDTO = audioFormatDTOS[i];
            audioFormats[i] = audioFormatDTO.toExoFormat(trackId);
        }
        return audioFormats;
    }

    /**
     * Same as the audio conversion, but each element is parsed as a VideoFormatDTO.
     */
    private Format[] createVideoFormats(String trackId, String supportedFormatsSerialised) {
        VideoFormatDTO[] videoFormatDTOs = new Gson().fromJson(supportedFormatsSerialised, VideoFormatDTO[].class);
        VideoFormatDTO videoFormatDTO;
        Format[] videoFormats = new Format[videoFormatDTOs.length];
        for (int i = 0; i < videoFormats.length; i++) {
            videoFormatDTO = videoFormatDTOs[i];
            videoFormats[i] = videoFormatDTO.toExoFormat(trackId);
        }
        return videoFormats;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public ExoSourceBuffer addAudioSourceBuffer(String trackId, String supportedFormatsSerialised) {
        Format[] formats = createAudioFormats(trackId, supportedFormatsSerialised);
        // The formats become the alternatives of one track group, and the player's track selector
        // is handed to the wrapper together with it.
        TrackGroup trackGroup = new TrackGroup(formats);
        TrackWrapper trackWrapper = new TrackWrapper(trackId, C.TRACK_TYPE_AUDIO, trackGroup, player.getTrackSelector());
        ExoSourceBuffer sourceBuffer = new ExoSourceBuffer(trackWrapper, this.mediaSource);
        // The track is registered with the media source before the buffer is returned, so anything
        // script appends through the buffer goes to a track the source already holds.
        mediaSource.addTrack(trackWrapper);
        this.sourceBuffers.add(sourceBuffer);
        return sourceBuffer;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public ExoSourceBuffer addVideoSourceBuffer(String trackId, String supportedFormatsSerialised) {
        // Mirrors addAudioSourceBuffer, except that the formats are parsed as video and the track
        // type is TRACK_TYPE_VIDEO.
        Format[] formats = createVideoFormats(trackId, supportedFormatsSerialised);
        TrackGroup trackGroup = new TrackGroup(formats);
        TrackWrapper trackWrapper = new TrackWrapper(trackId, C.TRACK_TYPE_VIDEO, trackGroup, player.getTrackSelector());
        ExoSourceBuffer sourceBuffer = new ExoSourceBuffer(trackWrapper, this.mediaSource);
        mediaSource.addTrack(trackWrapper);
        this.sourceBuffers.add(sourceBuffer);
        return sourceBuffer;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void endOfStream(long durationInMicroSeconds) {
        // Takes a duration in microseconds and sets only this object's ended flag; the ended flags
        // of the individual source buffers are left unchanged.
        mediaSource.setDuration(durationInMicroSeconds);
        ended = true;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean isEnded() {
        return ended;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void prepare(final long durationInMicroSeconds, final int callbackId) {
        // The callback is replaced on every call, so only the latest callbackId is answered; it
        // notifies script first and then applies the duration.
        mediaSource.setTrackSelectedCallback(new TheoCallbackHandler() {
            @Override
            public void onSampleStreamsInitialised() {
                exoJSCallbackHandler.handle(callbackId);
                mediaSource.setDuration(durationInMicroSeconds);
            }
        });
        if (!prepared) {
            player.prepare(mediaSource, false, true);
            prepared = true;
            return;
        }
        // For second and later calls the source is already with the player, so the track selector
        // forces a hard quality switch, and the callback just set stays in place.
        player.getTrackSelector().doHardQualitySwitch();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void unload() {
        // The bridge drops this object after unloading it and creates a new one for the next
        // prepareMediaSource.
        mediaSource.releaseSource();
        sourceBuffers.clear();
    }
}
