/*
 * Shows a category as a paged grid beside a vertical list of the next category's items. Each side
 * switches independently between a loading view and its content, depending on whether its array is
 * null. createView splits the parent's width between the list column and the pager and
 * pre-inflates one list item view per row. It also stretches the page indicator so that both sides
 * end at the same height. bindHeader fills both sides. withPagerItems and withListItems each
 * replace one side's data while keeping the other side and the auto-scroller.
 */
package app.home.grid;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.epg.ChannelItem;
import app.epg.view.TileSize;
import app.home.GridPagerAdapter;
import app.home.HomeCategory;
import lookup.ChannelLookup;
import app.model2.MediaItem;
import com.alvavia.alternativeui.view.ViewPagerIndicator;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public final class PagerWithListRow extends TitledRow {

    public PagerWithListRow(HomeCategory category, View.OnClickListener clickListener, ChannelLookup<ChannelItem> epgSource,
            int gridColumns, MediaItem[] itemsSource, int listRowCount,
            MediaItem[] listItemsSource) {

        // A public construction always starts with a new scroller, beginning at page 0.
        this(category, clickListener, epgSource, gridColumns, itemsSource, listRowCount, listItemsSource,
                new PagerAutoScroller());
    }

    private PagerWithListRow(HomeCategory category, View.OnClickListener clickListener,
            ChannelLookup<ChannelItem> itemSource, int gridColumns, MediaItem[] itemsSource,
            int rowCount, MediaItem[] listItemsSource, PagerAutoScroller autoScroller) {

        super(LayoutType.PAGER_WITH_VERTICAL_LIST, category);
        this.clickListener = clickListener;
        this.itemSource = itemSource;
        this.columns = gridColumns;
        // At most five pages of items.
        int num = columns * 5;
        // A null pager array is allowed and means the pager side is still loading.
        if (itemsSource != null && itemsSource.length > num) {
            this.itemsSource = new MediaItem[num];
            System.arraycopy(itemsSource, 0, this.itemsSource, 0, num);
        } else {
            this.itemsSource = itemsSource;
        }
        this.rowCount = rowCount;
        // The list is capped at rowCount items, matching the number of item views that createView
        // inflates.
        this.listItemsSource = truncateItems(listItemsSource, rowCount);
        this.autoScroller = autoScroller;
    }

    @Override
    final View createView(ViewGroup parent) {
        View view = super.createView(parent);
        Resources rs = parent.getResources();
        int listItemWidth = rs.getDimensionPixelOffset(R.dimen.homeListItemWidth);
        int screenWidth = parent.getMeasuredWidth();
        // The pager gets what remains after the fixed list column. For example, 1080 - 360 = 720,
        // which with 3 columns gives 240 px tiles.
        int itemWidth = screenWidth - listItemWidth;
        float ratio = TileSize.VOD.getAspectRatio(rs);
        int gridItemWidth = itemWidth / columns;
        int gridItemHeight = (int) (gridItemWidth / ratio);
        ViewPager pager = (ViewPager) view.findViewById(R.id.Pager);
        pager.getLayoutParams().height = gridItemHeight;
        pager.setAdapter(new GridPagerAdapter(columns, gridItemWidth, gridItemHeight));
        LinearLayout listContainer = (LinearLayout) view.findViewById(R.id.ListView);
        int listRowHeight = rs.getDimensionPixelSize(R.dimen.homeListItemHeight);
        // The list container must be empty in the layout, because bindItemViews reads item views
        // from child 0.
        VerticalListRow.addItemViews(listContainer, rowCount, listRowHeight);
        ViewPagerIndicator indicator = (ViewPagerIndicator) view.findViewById(R.id.PageIndicator);
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new PagerPageListener(indicator, this.autoScroller));
        // Stretch the indicator so the pager side is as tall as the list side.
        int pagerViewHeight = gridItemHeight + indicator.getLayoutParams().height;
        int listViewHeight = listRowHeight * rowCount;
        if (listViewHeight > pagerViewHeight) {
            indicator.getLayoutParams().height = listViewHeight - gridItemHeight;
        }
        return view;
    }

    @Override
    final void bindHeader(View view, BitmapService bitmapCache, View.OnClickListener clickListener) {
        bindTitle(view.findViewById(R.id.PagerTitle), category, this.clickListener);
        View titleTwo = view.findViewById(R.id.VerticalListTitle);
        // The list side is titled with the category after this one and never shows a more button.
        HomeCategory category2 = HomeCategory.next(category);
        bindTitle(titleTwo, category2, null);
        ViewAnimator pagerViewAnimator = (ViewAnimator) view.findViewById(R.id.PagerAnimator);
        ViewPagerIndicator indicator = (ViewPagerIndicator) view.findViewById(R.id.PageIndicator);
        // With no pager items, child 0 shows the loading text. The indicator is made invisible
        // rather than gone, so it still keeps its space.
        if (itemsSource == null) {
            pagerViewAnimator.setDisplayedChild(0);
            TextView progressName = (TextView) pagerViewAnimator.findViewById(R.id.ItemNameGrid);
            progressName.setText(category.loadingRes);
            indicator.setVisibility(View.INVISIBLE);
        } else {
            pagerViewAnimator.setDisplayedChild(1);
            ViewPager pager = (ViewPager) pagerViewAnimator.findViewById(R.id.Pager);
            GridPagerAdapter adapter = (GridPagerAdapter) pager.getAdapter();
            adapter.setData(bitmapCache, clickListener, itemSource, itemsSource);
            // The scroller only starts once there is pager data.
            autoScroller.start(view, pager);
            int position = autoScroller.position;
            pager.setCurrentItem(position >= adapter.getCount() ? 0 : position);
            indicator.setPositionCount(adapter.getCount());
            indicator.setVisibility(View.VISIBLE);
        }
        ViewAnimator listAnimator = (ViewAnimator) view.findViewById(R.id.ListViewAnimator);
        // A loading list ends the binding here, and its item views stay as they were last bound.
        if (listItemsSource == null) {
            listAnimator.setDisplayedChild(0);
            TextView loadingName = (TextView) listAnimator.findViewById(R.id.ItemNameList);
            loadingName.setText(category2.loadingRes);
            return;
        }
        listAnimator.setDisplayedChild(1);
        LinearLayout listView = (LinearLayout) listAnimator.findViewById(R.id.ListView);
        // Offset 0 because this container holds only item views, with no title child.
        VerticalListRow.bindItemViews(bitmapCache, clickListener, itemSource, listView, rowCount, 0, listItemsSource);
    }

    /**
     * ShelfAdapter passes null here to put only the pager side back into its loading state.
     */
    public final PagerWithListRow withPagerItems(MediaItem[] pagerItems) {
        return new PagerWithListRow(category, this.clickListener, this.itemSource, this.columns, pagerItems, this.rowCount, this.listItemsSource, this.autoScroller);
    }

    /**
     * The new list is truncated to rowCount in the constructor.
     */
    public final PagerWithListRow withListItems(MediaItem[] listItems) {
        return new PagerWithListRow(category, this.clickListener, this.itemSource, this.columns, this.itemsSource, this.rowCount, listItems, this.autoScroller);
    }

    private final int rowCount;
    private final int columns;
    private final View.OnClickListener clickListener;
    private final PagerAutoScroller autoScroller;
    public final MediaItem[] itemsSource;
    public final MediaItem[] listItemsSource;
    private final ChannelLookup<ChannelItem> itemSource;
}
