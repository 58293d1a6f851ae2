/*
 * Pages a flat array of media items into horizontal rows, one row of fixed-size cells per pager
 * page. setData stores the items together with the image service, click listener and channel
 * lookup, then notifies the pager. getCount turns the item count into a page count by rounding up,
 * and instantiateItem builds the row for one page by binding each slot through ContentItemType.
 * Because getItemPosition always answers POSITION_NONE, each notifyDataSetChanged makes the pager
 * drop its pages and rebuild them from the current array.
 */
package app.home;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.epg.ChannelItem;
import app.epg.view.ContentItemType;
import lookup.ChannelLookup;
import app.model2.MediaItem;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public final class GridPagerAdapter extends PagerAdapter {

    /**
     * Null until setData runs, and getCount reports zero pages while it is null.
     */
    private MediaItem[] items;
    private BitmapService imageService;
    private ChannelLookup<ChannelItem> entries;
    private final int columns;
    private final int itemWidth;
    private final int itemHeight;
    private View.OnClickListener itemClickListener;

    public GridPagerAdapter(int columns, int itemWidth, int itemHeight) {
        super();
        this.columns = columns;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getCount() {
        if (items == null)
            return 0;
        // Ceiling division: 7 items in 3 columns give 2 full pages plus 1 for the remainder, so 3
        // pages.
        int count = items.length / columns;
        if (items.length % columns > 0)
            count++;
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every existing page counts as changed, so after setData the pager discards each page and
        // instantiates it again from the new items.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout row = new LinearLayout(container.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        int dataSize = items.length;
        // The page's first item index: page 2 with 3 columns starts at item 6 and covers items 6,
        // 7 and 8.
        int baseIndex = position * columns;
        for (int i = 0; i < columns; i++) {
            View v = inflater.inflate(R.layout.content_brief_grid_item, row, false);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(itemWidth, itemHeight);
            row.addView(v, params);

            int j = baseIndex + i;
            if (j < dataSize) { // Fill with data
                MediaItem item = items[j];
                v.setVisibility(View.VISIBLE);
                // The tag carries the item to the shared click listener, which reads it back from
                // the clicked view.
                v.setTag(item);
                v.setOnClickListener(itemClickListener);
                ContentItemType.forItem(item).bindGrid(v, item, imageService, entries);
            } else { // Pad with empty cells
                // Slots past the end of the array stay in the row but take no space, so a short
                // last page shows fewer cells; the tag is cleared so a handler reading it finds
                // null.
                v.setVisibility(View.GONE);
                v.setTag(null);
                v.setOnClickListener(null);
            }
        }
        // The row is both the page view and the key returned to the pager, which is why
        // isViewFromObject can compare them by identity.
        container.addView(row);
        return row;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setData(BitmapService imageService, View.OnClickListener itemClickListener, ChannelLookup<ChannelItem> entries, MediaItem[] items) {
        this.imageService = imageService;
        this.itemClickListener = itemClickListener;
        this.entries = entries;
        this.items = items;
        notifyDataSetChanged();
    }
}
