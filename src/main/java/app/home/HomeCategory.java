/*
 * Home shelf kinds, each carrying a title and a loading-message string resource. next and previous
 * step through declaration order by ordinal, so reordering the constants changes their results.
 * Both throw IllegalArgumentException past the last or before the first constant.
 */
package app.home;

import com.alvavia.android.flowpanama.R;

public enum HomeCategory {
    ON_NOW_VERTICAL_LIST(R.string.home_category_title_what_is_on, R.string.home_category_loading_what_is_on),
    MY_RECORDINGS(R.string.home_category_title_recordings, R.string.home_category_loading_recordings),
    MY_FAVORITE_PROGRAMS(R.string.home_category_title_favorite_programs, R.string.home_category_loading_favorite_programs),
    CONTINUE_WATCHING(R.string.home_category_title_continue_watching, R.string.home_category_loading_continue_watching),
    /**
     * Uses the same string for both the title and the loading message.
     */
    RECENTLY_WATCHED(R.string.vod_title_recently_watched, R.string.vod_title_recently_watched),
    ON_NOW_HORIZONTAL_LIST(R.string.home_category_title_live_channels, R.string.home_category_loading_live_channels),
    WATCH_LIST(R.string.home_category_title_watch_list, R.string.home_category_loading_watch_list),
    RECOMMENDED(R.string.home_category_title_recommendations, R.string.home_category_loading_kids_and_family),
    WHAT_IS_POPULAR(R.string.home_category_title_what_is_popular, R.string.home_category_loading_premieres),
    POPULAR_MOVIES(R.string.home_category_title_movies, R.string.home_category_loading_movies),
    POPULAR_TV_SHOWS(R.string.home_category_title_tv_shows, R.string.home_category_loading_tv_shows);

    public final int titleRes;
    public final int loadingRes;

    HomeCategory(int titleRes, int loadingRes) {
        this.titleRes = titleRes;
        this.loadingRes = loadingRes;
    }

    /**
     * For example, next(ON_NOW_VERTICAL_LIST) is MY_RECORDINGS, and next(POPULAR_TV_SHOWS) throws
     * because it is the last constant.
     */
    public static HomeCategory next(HomeCategory current) {
        HomeCategory[] values = values();
        if (current.ordinal() ==  values.length - 1) {
            throw new IllegalArgumentException(current.name() + " cannot have next item");
        }
        return values[current.ordinal() + 1];
    }

    /**
     * For example, previous(MY_RECORDINGS) is ON_NOW_VERTICAL_LIST, and
     * previous(ON_NOW_VERTICAL_LIST) throws because its ordinal is 0.
     */
    public static HomeCategory previous(HomeCategory current) {
        HomeCategory[] values = values();
        if (current.ordinal() == 0) {
            throw new IllegalArgumentException(current.name() + " cannot have previous item");
        }
        return values[current.ordinal() - 1];
    }
}
