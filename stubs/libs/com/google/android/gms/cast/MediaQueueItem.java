// Stand-in for the Cast SDK's MediaQueueItem: a media item in the receiver's queue.
package com.google.android.gms.cast;

import org.json.JSONObject;

public final class MediaQueueItem {

    private final MediaInfo media;
    private final JSONObject customData;

    public MediaQueueItem(MediaInfo media, JSONObject customData) {
        this.media = media;
        this.customData = customData;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public JSONObject getCustomData() {
        return customData;
    }
}
