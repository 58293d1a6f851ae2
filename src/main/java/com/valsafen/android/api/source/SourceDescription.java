/*
 * Describes what to play and holds it in unmodifiable lists; it can only be built through the
 * nested Builder because the constructor is private. The builder copies each list it receives into
 * its own ArrayList, and build wraps each one in an unmodifiable view, so later changes to a
 * caller's list do not reach a built description. Ads and analytics stay null when never set:
 * getAds passes that null on, while getAnalytics turns it into an empty list.
 */
package com.valsafen.android.api.source;

import com.valsafen.android.api.source.addescription.AdDescription;
import com.valsafen.android.api.source.analytics.AnalyticsDescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the player is to play: the addresses of the media (the first playable one is used), its ads,
 * analytics and poster.
 */
public class SourceDescription {

    private final List<TypedSource> sources;
    private final List<AdDescription> ads;
    private final List<AnalyticsDescription> analytics;
    private final String poster;

    /**
     * Takes the lists as given; Builder.build, its only caller here, has already wrapped them.
     */
    private SourceDescription(List<TypedSource> sources, List<AdDescription> ads,
            List<AnalyticsDescription> analytics, String poster) {
        this.sources = sources;
        this.ads = ads;
        this.analytics = analytics;
        this.poster = poster;
    }

    public List<TypedSource> getSources() {
        return sources;
    }

    /**
     * @return the ads, or null when the source has none.
     */
    public List<AdDescription> getAds() {
        return ads;
    }

    public List<AnalyticsDescription> getAnalytics() {
        // Unlike getAds, a missing analytics list becomes an empty list, so callers can loop over
        // it without a null check.
        return analytics == null ? Collections.<AnalyticsDescription>emptyList() : analytics;
    }

    public String getPoster() {
        return poster;
    }

    @Override
    public String toString() {
        // Only the sources are printed; ads, analytics and poster are left out.
        return "SourceDescription{sources=" + sources + "}";
    }

    public static class Builder {
        /**
         * Starts empty so that a builder made with new Builder() builds with no sources rather
         * than failing on a null list in build.
         */
        private List<TypedSource> sources = new ArrayList<>();
        private List<AdDescription> ads;
        private List<AnalyticsDescription> analytics;
        private String poster;

        public static Builder sourceDescription(TypedSource... sources) {
            Builder builder = new Builder();
            // Arrays.asList is fixed-size and backed by the varargs array, so it is copied into a
            // fresh ArrayList.
            builder.sources = new ArrayList<>(Arrays.asList(sources));
            return builder;
        }

        public static Builder sourceDescription(String src) {
            // A bare address becomes one TypedSource with no type, DRM or SSAI set.
            return sourceDescription(TypedSource.Builder.typedSource(src).build());
        }

        public static Builder sourceDescription(SourceDescription description) {
            Builder builder = new Builder();
            // Sources are copied, while ads and analytics are taken over as the given
            // description's unmodifiable lists, which build wraps again.
            builder.sources = new ArrayList<>(description.sources);
            builder.ads = description.ads;
            builder.analytics = description.analytics;
            builder.poster = description.poster;
            return builder;
        }

        public Builder sources(List<TypedSource> sources) {
            // A null list throws here in the ArrayList copy, because sources may not be null.
            this.sources = new ArrayList<>(sources);
            return this;
        }

        public Builder ads(List<AdDescription> ads) {
            // Null stays null so getAds can still report that no ads were set; any other list is
            // copied.
            this.ads = ads == null ? null : new ArrayList<>(ads);
            return this;
        }

        public Builder analytics(List<AnalyticsDescription> analytics) {
            this.analytics = analytics == null ? null : new ArrayList<>(analytics);
            return this;
        }

        public Builder poster(String poster) {
            this.poster = poster;
            return this;
        }

        public SourceDescription build() {
            // Sources are always wrapped; ads and analytics only when set, so a null passes
            // straight through to the description.
            return new SourceDescription(Collections.unmodifiableList(sources),
                    ads == null ? null : Collections.unmodifiableList(ads),
                    analytics == null ? null : Collections.unmodifiableList(analytics), poster);
        }
    }
}
