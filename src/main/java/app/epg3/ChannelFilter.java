/*
 * Maps each configured channel filter key and its options-menu item to a test on a channel's
 * flags. Callers resolve a configured name with fromKey and then use matches to keep or drop each
 * channel.
 */
package app.epg3;

import app.epg.ChannelItem;

import com.alvavia.android.flowpanama.R;

/**
 * Keys match the names of the channel filters in the configuration.
 */
public enum ChannelFilter {
    ALL_CHANNELS("all", R.id.menu_epg_filter_all) {
        @Override
        public boolean matches(ChannelItem channel) {
            return true;
        }
    },
    MY_CHANNELS("subscribed", R.id.menu_epg_filter_my_channels) {
        @Override
        public boolean matches(ChannelItem channel) {
            return channel.subscribed;
        }
    },
    MY_FAVORITES("favourite", R.id.menu_epg_filter_my_favorites) {
        @Override
        public boolean matches(ChannelItem channel) {
            return channel.favorite;
        }
    },
    WATCHABLE_CHANNELS("watchable", R.id.menu_epg_filter_watchable_channels) {
        @Override
        public boolean matches(ChannelItem channel) {
            // A channel passes only if it is subscribed and neither restriction flag is set.
            return channel.subscribed && !channel.restrictedForUser && !channel.restrictedHere;
        }
    };

    final String key;
    final int menuId;

    ChannelFilter(String key, int menuId) {
        this.key = key;
        this.menuId = menuId;
    }

    public abstract boolean matches(ChannelItem channel);

    public static ChannelFilter fromKey(String key) {
        for (ChannelFilter filter : values()) {
            if (filter.key.equals(key)) {
                return filter;
            }
        }

        // An unknown or null key falls back to the first constant, ALL_CHANNELS, so moving another
        // constant to the front changes this default.
        return values()[0];
    }
}
