/*
 * Gives script a handle to one track, on which it can append initialisation and media segments,
 * remove time ranges, read buffered ranges and switch the active format, each passed on to the
 * TrackWrapper. Segment strings are parsed by ArrayBufferRef.fromJson, and start and end times in
 * microseconds become TimeRange values. The wrapper's track type decides whether a format string
 * is read as video or audio.
 */
package com.valsafen.android.internal.exoplayer.bridge;

import android.webkit.JavascriptInterface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.gson.Gson;
import com.valsafen.android.internal.exoplayer.AudioFormatDTO;
import com.valsafen.android.internal.exoplayer.TheoMediaSource;
import com.valsafen.android.internal.exoplayer.TrackWrapper;
import com.valsafen.android.internal.exoplayer.VideoFormatDTO;
import com.valsafen.android.internal.exoplayer.util.TimeRange;
import com.valsafen.android.internal.player.ValsaFenSerializer;
import com.valsafen.android.internal.util.ArrayBufferRef;

public class ExoSourceBuffer {

    private static final String TAG = "ExoSourceBuffer";

    private final TrackWrapper trackWrapper;
    private final TheoMediaSource theoMediaSource;

    /**
     * Set by endOfStream and cleared by reset; it is only read back through isEnded.
     */
    private boolean ended;

    ExoSourceBuffer(TrackWrapper trackWrapper, TheoMediaSource theoMediaSource) {
        this.trackWrapper = trackWrapper;
        this.theoMediaSource = theoMediaSource;
        ended = false;
    }

    private boolean isVideoBuffer() {
        return trackWrapper.getTrackType() == C.TRACK_TYPE_VIDEO;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void append(String base64EncodedArrayBufferContent, long timeBeginUs, long timeEndUs) {
        try {
            // The string is parsed by ArrayBufferRef.fromJson, and the times are microseconds.
            ArrayBufferRef arrayBufferRef = ArrayBufferRef.fromJson(base64EncodedArrayBufferContent);
            TimeRange timeRange = TimeRange.fromMicroSeconds(timeBeginUs, timeEndUs);
            trackWrapper.append(arrayBufferRef, timeRange);
            // The media source is updated after every media segment append; appendInitializer does
            // not call update.
            theoMediaSource.update();
        } catch (Exception e) {
            throw e;
        }
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void appendInitializer(String base64EncodedArrayBufferContent) {
        try {
            ArrayBufferRef arrayBufferRef = ArrayBufferRef.fromJson(base64EncodedArrayBufferContent);
            trackWrapper.appendInitializer(arrayBufferRef);
        } catch (Exception e) {
            throw e;
        }
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public String buffered() {
        // Buffered ranges are returned to script as a JSON string.
        return ValsaFenSerializer.toJson(trackWrapper.getBuffered());
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void endOfStream() {
        // Ends the track in the wrapper and records this locally for isEnded.
        trackWrapper.endOfStream();
        ended = true;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean isEnded() {
        return ended;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void remove(long timeBeginUs, long timeEndUs) {
        try {
            TimeRange timeRange = TimeRange.fromMicroSeconds(timeBeginUs, timeEndUs);
            trackWrapper.remove(timeRange);
        } catch (Exception e) {
            throw e;
        }
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void reset() {
        // Clears the track's data and the ended flag, so appending can start again after
        // endOfStream.
        trackWrapper.resetData();
        ended = false;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setActiveFormat(String format) {
        Format exoFormat;
        String trackId = trackWrapper.getTrackId();
        // Any track type other than video, including audio, is parsed as an audio format.
        if (isVideoBuffer()) {
            VideoFormatDTO videoFormatDTO = new Gson().fromJson(format, VideoFormatDTO.class);
            exoFormat = videoFormatDTO.toExoFormat(trackId);
        } else {
            AudioFormatDTO audioFormatDTO = new Gson().fromJson(format, AudioFormatDTO.class);
            exoFormat = audioFormatDTO.toExoFormat(trackId);
        }
        // The single parsed format, tagged with the wrapper's track id, is handed to the wrapper
        // as the new quality.
        trackWrapper.switchQuality(exoFormat);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void unload() {
        // Only the wrapper is unloaded; the ended flag keeps its value.
        trackWrapper.unload();
    }
}
