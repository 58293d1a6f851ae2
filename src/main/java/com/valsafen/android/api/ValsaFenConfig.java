/*
 * Holds a player view's settings as a fixed snapshot made with the nested Builder. The builder
 * collects values through chained setters, and build() hands the builder itself to the private
 * constructor. The constructor copies each list into a new unmodifiable list and copies the other
 * fields as they stand. Unset booleans stay false and unset objects stay null.
 */
package com.valsafen.android.api;

import com.valsafen.android.api.ads.AdsConfiguration;
import com.valsafen.android.api.cast.CastStrategy;
import com.valsafen.android.api.source.analytics.AnalyticsDescription;
import com.valsafen.android.api.ui.UIConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How a player view is set up: DRM sessions, whether the player's own controls show, extra
 * scripts and styles, analytics, ads, user interface, casting and the live offset.
 */
public class ValsaFenConfig {

    private final boolean multiSession;
    private final boolean chromeless;
    private final List<String> cssPaths;
    private final List<String> jsPaths;
    private final String jsPathsPre;
    private final List<AnalyticsDescription> analytics;
    private final boolean googleIma;
    private final AdsConfiguration ads;
    private final UIConfiguration ui;
    private final CastStrategy castStrategy;
    /**
     * Boxed so that null can mean "not set"; the builder leaves it null unless liveOffset() is
     * called.
     */
    private final Integer liveOffset;

    private ValsaFenConfig(Builder builder) {
        this.multiSession = builder.multiSession;
        this.chromeless = builder.chromeless;
        // The new ArrayList detaches the config from the builder's list, so paths or analytics
        // added to the builder after build() do not show up here. The unmodifiable wrapper makes
        // the getters' lists throw UnsupportedOperationException on any change.
        this.cssPaths = Collections.unmodifiableList(new ArrayList<>(builder.cssPaths));
        this.jsPaths = Collections.unmodifiableList(new ArrayList<>(builder.jsPaths));
        this.jsPathsPre = builder.jsPathsPre;
        this.analytics = Collections.unmodifiableList(new ArrayList<>(builder.analytics));
        this.googleIma = builder.googleIma;
        this.ads = builder.ads;
        this.ui = builder.ui;
        this.castStrategy = builder.castStrategy;
        this.liveOffset = builder.liveOffset;
    }

    /**
     * ValsaFenView passes this to the native player's builder when it creates the player.
     */
    public boolean isMultiSession() {
        return multiSession;
    }

    /**
     * @return whether the player runs without its own controls.
     */
    public boolean isChromeless() {
        return chromeless;
    }

    /**
     * ValsaFenView writes these into the page head as styles, before any script.
     */
    public List<String> getCssPaths() {
        return cssPaths;
    }

    /**
     * ValsaFenView loads these after jsPathsPre, in this list's order.
     */
    public List<String> getJsPaths() {
        return jsPaths;
    }

    /**
     * A single path, or null for none. When set, ValsaFenView puts it before every path of
     * getJsPaths().
     */
    public String getJsPathsPre() {
        return jsPathsPre;
    }

    public List<AnalyticsDescription> getAnalytics() {
        return analytics;
    }

    public AdsConfiguration getAds() {
        return ads;
    }

    public UIConfiguration getUi() {
        return ui;
    }

    public CastStrategy getCastStrategy() {
        return castStrategy;
    }

    /**
     * @return the distance from the live edge in seconds, or null for the player's default.
     */
    public Integer getLiveOffset() {
        return liveOffset;
    }

    public static class Builder {
        private boolean multiSession;
        private boolean chromeless;
        /**
         * Both path lists start empty, so a config built without cssPaths() or jsPaths() gives
         * empty lists, not null.
         */
        private List<String> cssPaths = new ArrayList<>();
        private List<String> jsPaths = new ArrayList<>();
        private String jsPathsPre;
        private final List<AnalyticsDescription> analytics = new ArrayList<>();
        private boolean googleIma;
        private AdsConfiguration ads;
        private UIConfiguration ui;
        private CastStrategy castStrategy;
        private Integer liveOffset;

        public Builder multiSession(boolean multiSession) {
            this.multiSession = multiSession;
            return this;
        }

        public Builder chromeless(boolean chromeless) {
            this.chromeless = chromeless;
            return this;
        }

        public Builder cssPaths(String... cssPaths) {
            // Replaces rather than appends: cssPaths("a.css") followed by cssPaths("b.css") leaves
            // only b.css. Arrays.asList is fixed-size and backed by the caller's array, so it is
            // copied into a list that the builder owns.
            this.cssPaths = new ArrayList<>(Arrays.asList(cssPaths));
            return this;
        }

        public Builder jsPaths(String... jsPaths) {
            // Same replace rule as cssPaths. A call with no arguments clears the list.
            this.jsPaths = new ArrayList<>(Arrays.asList(jsPaths));
            return this;
        }

        public Builder jsPathsPre(String jsPathsPre) {
            this.jsPathsPre = jsPathsPre;
            return this;
        }

        /**
         * Adds analytics; each call adds to the earlier ones.
         */
        public Builder analytics(AnalyticsDescription... analytics) {
            // The field is final and only grows. For example, analytics(a) followed by
            // analytics(b, c) gives [a, b, c].
            this.analytics.addAll(Arrays.asList(analytics));
            return this;
        }

        public Builder googleIma(boolean googleIma) {
            this.googleIma = googleIma;
            return this;
        }

        public Builder ads(AdsConfiguration ads) {
            this.ads = ads;
            return this;
        }

        public Builder ui(UIConfiguration ui) {
            this.ui = ui;
            return this;
        }

        public Builder castStrategy(CastStrategy castStrategy) {
            this.castStrategy = castStrategy;
            return this;
        }

        public Builder liveOffset(Integer liveOffset) {
            this.liveOffset = liveOffset;
            return this;
        }

        /**
         * Each call takes a new snapshot of the builder, so one builder can produce several
         * independent configs.
         */
        public ValsaFenConfig build() {
            return new ValsaFenConfig(this);
        }
    }
}
