/*
 * Holds the settings the player page is built from, fixed at construction. Getters hand back each
 * value as given, with no copies or defaults, so any of them may be null.
 */
package com.valsafen.android.internal;

import com.valsafen.android.api.ads.AdsConfiguration;
import com.valsafen.android.api.cast.CastStrategy;
import com.valsafen.android.api.source.analytics.AnalyticsDescription;
import com.valsafen.android.api.ui.UIConfiguration;

import java.util.List;

/**
 * The configuration the player page is created with.
 */
public class PlayerConfiguration {

    /**
     * The list is stored and returned as given and is not copied, so changes the caller makes to
     * it later show through getAnalytics.
     */
    private final List<AnalyticsDescription> analytics;
    private final String pageUrl;
    private final AdsConfiguration ads;
    private final UIConfiguration ui;
    private final CastStrategy castStrategy;
    /**
     * Boxed, so null can mean no live offset was given; callers must check before unboxing.
     */
    private final Integer liveOffset;

    public PlayerConfiguration(List<AnalyticsDescription> analytics, String pageUrl, AdsConfiguration ads,
            UIConfiguration ui, CastStrategy castStrategy, Integer liveOffset) {
        this.analytics = analytics;
        this.pageUrl = pageUrl;
        this.ads = ads;
        this.ui = ui;
        this.castStrategy = castStrategy;
        this.liveOffset = liveOffset;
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

    public Integer getLiveOffset() {
        return liveOffset;
    }
}
