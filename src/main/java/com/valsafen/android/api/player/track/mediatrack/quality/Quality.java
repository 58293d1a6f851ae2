package com.valsafen.android.api.player.track.mediatrack.quality;

/**
 * One quality (bitrate variant) of a media track.
 */
public interface Quality {

    int getId();

    String getName();

    long getBandwidth();

    String getCodecs();
}
