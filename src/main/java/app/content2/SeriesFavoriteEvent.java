/*
 * Bus event published when a series favorite flag is confirmed, carrying the series summary and
 * the new value.
 */
package app.content2;

import app.config.Event2;
import vod.SeriesSummary;

public final class SeriesFavoriteEvent extends Event2 {
    private final SeriesSummary series;
    private final boolean favorite;

    public SeriesFavoriteEvent(SeriesSummary series, boolean favorite) {
        this.series = series;
        this.favorite = favorite;
    }
}
