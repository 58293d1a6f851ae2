package com.valsafen.android.api.player.track.mediatrack.quality;

/**
 * The qualities of a media track, in order.
 */
public interface QualityList<Q extends Quality> extends Iterable<Q> {

    Q getItem(int index);

    int length();
}
