/*
 * Three display states for a channel's favorite toggle, each knowing how to set the channel's
 * favorite flag and how to draw the heart icon. Every state tags the icon's parent with the
 * channel id. FAVORITE and NON_FAVORITE attach the click listener and show a filled or an empty
 * heart, while PENDING removes the listener and shows a progress drawable.
 */
package epg.grid;

import android.view.View;
import android.widget.ImageView;

import com.alvavia.android.flowpanama.R;

import app.epg.ChannelItem;

public enum FavoriteState {
    FAVORITE {
        @Override
        public final ChannelItem withFavorite(ChannelItem item) {
            return item.withFavorite(true);
        }

        @Override
        public final void bindFavoriteIcon(View iconParent, long channelId, View.OnClickListener clickListener) {
            iconParent.setTag(channelId);
            iconParent.setOnClickListener(clickListener);
            ImageView favoriteIcon = (ImageView) iconParent.findViewById(R.id.FavoriteIcon);
            favoriteIcon.setImageResource(R.drawable.ic_context_heart);
        }
    },
    NON_FAVORITE {
        @Override
        public final ChannelItem withFavorite(ChannelItem item) {
            return item.withFavorite(false);
        }

        @Override
        public final void bindFavoriteIcon(View iconParent, long channelId, View.OnClickListener clickListener) {
            iconParent.setTag(channelId);
            iconParent.setOnClickListener(clickListener);
            ImageView favoriteIcon = (ImageView) iconParent.findViewById(R.id.FavoriteIcon);
            favoriteIcon.setImageResource(R.drawable.ic_context_heartempty);
        }
    },
    PENDING {
        @Override
        public final ChannelItem withFavorite(ChannelItem item) {
            // PENDING has no flag to apply, so the channel is returned unchanged and keeps its
            // previous favorite value.
            return item;
        }

        @Override
        public final void bindFavoriteIcon(View iconParent, long channelId, View.OnClickListener clickListener) {
            iconParent.setTag(channelId);
            // With no listener, clicks on the icon do nothing in this state; the id tag is still
            // set.
            iconParent.setOnClickListener(null);
            ImageView favoriteIcon = (ImageView) iconParent.findViewById(R.id.FavoriteIcon);
            favoriteIcon.setImageResource(R.drawable.epg_favorite_progress);
        }
    };

    public abstract ChannelItem withFavorite(ChannelItem item);

    public abstract void bindFavoriteIcon(View iconParent, long channelId, View.OnClickListener clickListener);
}
