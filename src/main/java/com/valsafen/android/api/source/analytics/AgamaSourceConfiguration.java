/*
 * Pairs an asset name with a stream type for the analytics of one source; both are stored as given
 * and only read back.
 */
package com.valsafen.android.api.source.analytics;

import com.valsafen.android.api.source.ssai.StreamType;

/**
 * Agama analytics settings of one source.
 */
public class AgamaSourceConfiguration {

    private String asset;
    private StreamType streamType;

    public AgamaSourceConfiguration(String asset, StreamType streamType) {
        this.asset = asset;
        this.streamType = streamType;
    }

    public String getAsset() {
        return asset;
    }

    public StreamType getStreamType() {
        return streamType;
    }
}
