package app.items;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.alternativeui.widget.LinearLayout;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.epg.ChannelItem;
import app.epg.view.ContentItemType;
import app.epg.view.TileSize;
import app.model2.MediaItem;
import lookup.ChannelLookup;

/**
 * Arranges a list of items in a row of equally sized tiles. On creation, an empty row is built. On binding, the row gets
 * a child view for each item, and each item is bound to its view.
 */
public class ProgramRowFactory extends ItemViewFactory {

  /**
   * Make a new row of items.
   * 
   * @param channels Channel lookup for data binding.
   * @param numColumns Number of columns the row width is divided into.
   * @param tileSize Gives the tile aspect ratio.
   * @param rowItems Items to display in the row.
   * @param listener Click listener for items.
   */
  public ProgramRowFactory(ChannelLookup<ChannelItem> channels, int numColumns, TileSize tileSize,
      MediaItem[] rowItems, View.OnClickListener listener) {
    super(ItemViewType.ROW);
    this.channelSource = channels;
    this.columns = numColumns;
    this.sizer = tileSize;
    this.items = rowItems;
    this.clickListener = listener;
  }

  @Override
  public final View createView(ViewGroup parent) {
    final LinearLayout view = new LinearLayout(parent.getContext());
    // The row width is fixed to the parent's measured width at creation, and bindView divides it
    // among the columns. An unmeasured parent gives width 0, and then every tile is 0 wide.
    view.setLayoutParams(new ViewGroup.LayoutParams(parent.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void bindView(View view, BitmapService imageService) {
    final LinearLayout grid = (LinearLayout) view;
    // The children must exist before the loops below, which read a child for every item index.
    assignGridItems(grid);

    // size the tiles from the column count and the tile aspect ratio
    final int fixedWidth = grid.getLayoutParams().width;
    // For example, a width of 1080 with 4 columns gives tiles 270 wide. Integer division drops any
    // remainder.
    final int tileWidth = fixedWidth / columns;
    final Resources r = grid.getResources();
    // The height keeps the tile aspect ratio, computed in float and then truncated. For example,
    // 270 wide at 16:9 gives 270 / 16 * 9 = 151.875, so 151.
    final int tileHeight = (int) ( 1f * tileWidth / sizer.getWidth(r) * sizer.getHeight(r) );
    for ( int index = 0; index < items.length; index++ ) {
      ViewGroup.LayoutParams tileSize = grid.getChildAt(index).getLayoutParams();
      tileSize.width = tileWidth;
      tileSize.height = tileHeight;
    }

    // bind each item to a view with layout
    for ( int index = 0; index < items.length; index++ ) {
      final View itemView = grid.getChildAt(index);
      // This shows again any view hidden by an earlier bind of a shorter row.
      itemView.setVisibility(View.VISIBLE);
      final MediaItem item = items[index];
      final ContentItemType thumbView = ContentItemType.forItem(item);
      thumbView.bindGrid(itemView, item, imageService, channelSource);
      itemView.setTag(item);
      itemView.setOnClickListener(clickListener);
    }
  }

  /**
   * Rows are equal when they hold equal items in the same order. Columns, tile size and listener
   * are ignored.
   */
  @Override
  public boolean equals(Object other) {
    if ( this == other )
      return true;
    else if ( !( other instanceof ProgramRowFactory ) )
      return false;

    final ProgramRowFactory that = (ProgramRowFactory) other;
    final int length = this.items.length;
    if ( length != that.items.length )
      return false;
    for ( int index = 0; index < length; index++ ) {
      if ( !this.items[index].equals(that.items[index]) )
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash comes from the first item's id only, folding the long into an int. Equal rows share
    // a first item, so they hash alike as long as equal items have equal ids.
    if ( this.items.length == 0 )
      return 0;
    final long a = items[0].getId();
    return (int) ( a ^ ( a >>> 32 ) );
  }

  /**
   * Gives the grid a child view for each item. Missing views are inflated and added; extra views are hidden and lose
   * their tag and click listener.
   * 
   * @param grid Grid view to prepare.
   */
  private void assignGridItems(ViewGroup grid) {
    // check number of tiles
    final int childCount = grid.getChildCount();
    final int tileCount = items.length;
    // Extra views are hidden rather than removed, so a recycled row keeps the largest child count
    // it has had.
    if ( childCount >= tileCount ) {
      for ( int index = tileCount; index < childCount; index++ ) {
        View extraView = grid.getChildAt(index);
        extraView.setVisibility(View.GONE);
        extraView.setTag(null);
        extraView.setOnClickListener(null);
      }
    } else {
      final LayoutInflater inflater = LayoutInflater.from(grid.getContext());
      for ( int index = childCount; index < tileCount; index++ ) {
        // The view is inflated with the grid as parent for its layout params, but is not attached,
        // and addView then appends it.
        grid.addView(inflater.inflate(R.layout.content_brief_grid_item, grid, false));
      }
    }
  }

  private final View.OnClickListener clickListener;
  private final MediaItem[] items;
  private final ChannelLookup<ChannelItem> channelSource;
  private final TileSize sizer;
  private final int columns;
}
