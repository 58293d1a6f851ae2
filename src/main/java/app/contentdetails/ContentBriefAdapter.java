/*
 * Feeds an array of media items into a grid as fixed-size tiles. Each position's ContentItemType
 * is derived from the item itself. It chooses both the view type reported to the list and the
 * bindGrid routine that fills the tile, using the shared bitmap service and channel lookup. A
 * layout is inflated only when the list hands back no recycled view, so bindGrid receives reused
 * tiles as well as new ones.
 */
package app.contentdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.epg.ChannelItem;
import app.epg.view.ContentItemType;
import lookup.ChannelLookup;
import app.model2.MediaItem;

public final class ContentBriefAdapter extends BaseAdapter {

    private final BitmapService          imageLoader;
    private final ChannelLookup<ChannelItem> provider;
    private final MediaItem[]         briefs;

    public ContentBriefAdapter(
        final BitmapService imageLoader,
        final ChannelLookup<ChannelItem> provider,
        final MediaItem[] briefs
    ) {
        this.imageLoader = imageLoader;
        this.provider = provider;
        this.briefs = briefs;
    }

    @Override
    public final int getCount() {
        return briefs.length;
    }

    @Override
    public final Object getItem(final int position) {
        return briefs[position];
    }

    @Override
    public final long getItemId(final int position) {
        // Ids are simply positions in the array.
        return position;
    }

    /**
     * The ordinal is returned so recycled views come back only for items of the same content type.
     * It always stays below getViewTypeCount.
     */
    @Override
    public final int getItemViewType(final int position) {
        return ContentItemType.forItem(briefs[position]).ordinal();
    }

    @Override
    public final int getViewTypeCount() {
        // One view type per ContentItemType constant, which keeps every ordinal from
        // getItemViewType in range.
        return ContentItemType.values().length;
    }

    @Override
    public final View getView(
        final int position, View view, final ViewGroup parent
    ) {
        final MediaItem brief = briefs[position];
        final ContentItemType contentType = ContentItemType.forItem(brief);

        // Only new views get inflated and sized; a recycled view already carries both.
        if (view == null) {
            final Context context = parent.getContext();
            view = LayoutInflater.from(context).inflate(R.layout.content_brief_grid_item, parent, false);
            // Tile width and height come from dimension resources in whole pixels and replace the
            // layout params set during inflation.
            final int itemWidth = context.getResources().getDimensionPixelSize(R.dimen.relatedRecommendationTileWidth);
            final int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.relatedRecommendationTileHeight);
            view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
        }

        // Binding runs for new and recycled views alike, so the tile always reflects the item at
        // this position.
        contentType.bindGrid(view, brief, imageLoader, provider);

        return view;
    }

}
