/*
 * Fixed ad settings for a player, made only through the nested Builder: what is preloaded, and
 * whether a countdown shows during ads.
 */
package com.valsafen.android.api.ads;

/**
 * Player-wide ad settings: what is preloaded and whether a countdown shows during ads.
 */
public class AdsConfiguration {

    private final AdPreloadType preload;
    private final boolean showCountdown;

    private AdsConfiguration(AdPreloadType preload, boolean showCountdown) {
        this.preload = preload;
        this.showCountdown = showCountdown;
    }

    public static class Builder {
        private AdPreloadType preload;
        /**
         * The countdown is on unless showCountdown(false) is called. The preload type stays null
         * if it is never set.
         */
        private boolean showCountdown = true;

        public Builder preload(AdPreloadType preload) {
            this.preload = preload;
            return this;
        }

        public Builder showCountdown(boolean showCountdown) {
            this.showCountdown = showCountdown;
            return this;
        }

        public AdsConfiguration build() {
            return new AdsConfiguration(preload, showCountdown);
        }
    }
}
