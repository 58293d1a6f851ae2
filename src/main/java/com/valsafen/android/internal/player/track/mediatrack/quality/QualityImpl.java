/*
 * Holds one rendition quality of an audio or video track. fromJson fills it from player JSON, and
 * listFromJson does the same for a whole array. After that it is read through getters, and no
 * field changes after construction. One class implements both the audio and the video interfaces,
 * so fields that do not fit the track's kind stay 0. Identity rests on id alone.
 */
package com.valsafen.android.internal.player.track.mediatrack.quality;

import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONArray;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A quality mirrored from the player; the fields that do not apply to the track's kind stay 0.
 */
public class QualityImpl implements AudioQuality, VideoQuality {

    private final int id;
    private final String name;
    private final long bandwidth;
    private final String codecs;
    private final int audioSamplingRate;
    private final int width;
    private final int height;
    private final double frameRate;

    public QualityImpl(int id, String name, long bandwidth, String codecs, int audioSamplingRate, int width,
            int height, double frameRate) {
        this.id = id;
        this.name = name;
        this.bandwidth = bandwidth;
        this.codecs = codecs;
        this.audioSamplingRate = audioSamplingRate;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    /**
     * Reads id, name, bandwidth, codecs, audioSamplingRate, width, height and frameRate.
     */
    public static QualityImpl fromJson(ExceptionPrintingJSONObject json) {
        // Only id is required: getInt fails, logging and rethrowing unchecked, when id is missing.
        // Every other key falls back, so {"id":3} yields name "", bandwidth 0 and frameRate 0.0.
        return new QualityImpl(json.getInt("id"), json.optString("name", ""), json.optLong("bandwidth", 0),
                json.optString("codecs", ""), json.optInt("audioSamplingRate", 0), json.optInt("width", 0),
                json.optInt("height", 0), json.optDouble("frameRate", 0));
    }

    /**
     * Reads the qualities of the track's array with this name; none when it has no such array.
     */
    public static List<QualityImpl> listFromJson(ExceptionPrintingJSONObject track, String name) {
        List<QualityImpl> qualities = new ArrayList<>();
        // optJSONArray returns null both for a missing key and for a non-array value, so either
        // case gives an empty list rather than an error. Each element must be an object, or
        // getJSONObject throws.
        if (track.optJSONArray(name) != null) {
            ExceptionPrintingJSONArray array = new ExceptionPrintingJSONArray(track.optJSONArray(name));
            for (int i = 0; i < array.length(); i++) {
                qualities.add(fromJson(new ExceptionPrintingJSONObject(array.getJSONObject(i))));
            }
        }
        return qualities;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getBandwidth() {
        return bandwidth;
    }

    @Override
    public String getCodecs() {
        return codecs;
    }

    @Override
    public int getAudioSamplingRate() {
        return audioSamplingRate;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public double getFrameRate() {
        return frameRate;
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only and ignores name, bandwidth and the rest, so two qualities with the
        // same id are equal. hashCode returns the id to stay consistent with this.
        return o instanceof QualityImpl && ((QualityImpl) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "Quality{id=" + id + ", name='" + name + "', bandwidth=" + bandwidth + ", codecs='" + codecs + "'}";
    }
}
