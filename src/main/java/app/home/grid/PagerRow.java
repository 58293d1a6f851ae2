/*
 * Shows a category as a titled, paged grid of media tiles that advances on its own. Tiles are
 * capped at five pages' worth. createView sizes the pager from the parent's measured width and
 * fits it with a GridPagerAdapter and a page listener. bindHeader then hands the items to that
 * adapter, sets the dot count and starts the auto-scroller. withItems builds a replacement row
 * with new items that keeps the same scroller, so the current page survives a data update.
 */
package app.home.grid;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import app.epg.ChannelItem;
import app.epg.view.TileSize;
import app.home.GridPagerAdapter;
import app.home.HomeCategory;
import lookup.ChannelLookup;
import app.model2.MediaItem;
import com.alvavia.alternativeui.view.ViewPagerIndicator;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public final class PagerRow extends TitledRow {

    public PagerRow(HomeCategory category, View.OnClickListener clickListener, ChannelLookup<ChannelItem> epgManager,
            int gridColumns, MediaItem[] itemsSource) {
        // A public construction always starts with a new scroller, beginning at page 0.
        this(category, clickListener, epgManager, gridColumns, itemsSource, new PagerAutoScroller());
    }

    private PagerRow(HomeCategory category, View.OnClickListener clickListener, ChannelLookup<ChannelItem> epgManager,
            int gridColumns, MediaItem[] itemsSource, PagerAutoScroller autoScroller) {

        super(LayoutType.PAGER, category);
        this.clickListener = clickListener;
        this.itemSource = epgManager;
        this.columns = gridColumns;
        // At most five pages of items.
        int num = columns * 5;
        // With 3 columns, at most 15 items are kept. From 20 items the first 15 are copied; a
        // shorter array is kept as given, not copied.
        if (itemsSource.length > num) {
            this.items = new MediaItem[num];
            System.arraycopy(itemsSource, 0, this.items, 0, num);
        } else {
            this.items = itemsSource;
        }
        this.autoScroller = autoScroller;
    }

    @Override
    final View createView(ViewGroup parent) {
        View result = super.createView(parent);
        Resources rs = parent.getResources();
        // The parent must already be measured. A width of 0 gives zero-sized tiles and a
        // zero-height pager.
        int screenW = parent.getMeasuredWidth();
        float ratio = TileSize.VOD.getAspectRatio(rs);
        int itemWidth = screenW / columns;
        // Example: width 1080 with 3 columns gives 360 px tiles, and a ratio of 1.5 gives 240 px
        // height.
        int itemHeight = (int) (itemWidth / ratio);
        ViewPager pager = (ViewPager) result.findViewById(R.id.Pager);
        pager.getLayoutParams().height = itemHeight;
        pager.setAdapter(new GridPagerAdapter(columns, itemWidth, itemHeight));
        ViewPagerIndicator indicator = (ViewPagerIndicator) result.findViewById(R.id.PageIndicator);
        // Clearing first keeps this pager to a single PagerPageListener.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new PagerPageListener(indicator, autoScroller));
        return result;
    }

    @Override
    final void bindHeader(View view, BitmapService bitmapCache, View.OnClickListener clickListener) {
        ViewPager pager;
        // The title uses the row's own listener, while the grid tiles get the adapter's listener
        // passed to this method.
        bindTitle(view.findViewById(R.id.TitleContainer), category, this.clickListener);
        pager = (ViewPager) view.findViewById(R.id.Pager);
        GridPagerAdapter pagerAdapter = (GridPagerAdapter) pager.getAdapter();
        pagerAdapter.setData(bitmapCache, clickListener, itemSource, items);
        ViewPagerIndicator indicator = (ViewPagerIndicator) view.findViewById(R.id.PageIndicator);
        indicator.setPositionCount(pagerAdapter.getCount());
        // The scroller is started before the page is restored, so the first selection restarts its
        // timer.
        autoScroller.start(view, pager);
        int position = autoScroller.position;
        // The new item set may have fewer pages. For example, a saved page 4 with only 2 pages
        // falls back to page 0.
        pager.setCurrentItem(position >= pagerAdapter.getCount() ? 0 : position);
    }

    /**
     * Carries the current page and the scroller over to a new row.
     */
    public final PagerRow withItems(MediaItem[] itemsSource) {
        // The current page is kept because the scroller object is shared.
        return new PagerRow(category, this.clickListener, itemSource, this.columns, itemsSource, autoScroller);
    }

    private final PagerAutoScroller autoScroller;
    private final View.OnClickListener clickListener;
    private final int columns;
    public final MediaItem[] items;
    private final ChannelLookup<ChannelItem> itemSource;
}
