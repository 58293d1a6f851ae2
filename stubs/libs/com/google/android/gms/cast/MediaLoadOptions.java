// Stand-in for the Cast SDK's MediaLoadOptions: how a receiver starts the media it loads.
package com.google.android.gms.cast;

import org.json.JSONObject;

public final class MediaLoadOptions {

    /**
     * Autoplay and play position are stored but cannot be read back here, unlike the SDK's
     * getAutoplay and getPlayPosition.
     */
    private boolean autoplay = true;
    private long playPosition;
    private JSONObject customData;

    public JSONObject getCustomData() {
        return customData;
    }

    public static class Builder {
        private final MediaLoadOptions options = new MediaLoadOptions();

        public Builder setAutoplay(boolean autoplay) {
            options.autoplay = autoplay;
            return this;
        }

        public Builder setPlayPosition(long playPosition) {
            options.playPosition = playPosition;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            options.customData = customData;
            return this;
        }

        public MediaLoadOptions build() {
            return options;
        }
    }
}
