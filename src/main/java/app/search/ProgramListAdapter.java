package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.epg.ChannelItem;
import app.epg.view.ContentItemType;
import app.model2.MediaItem;
import app.paging.PagerState;
import app.paging.PageResult;
import app.paging.PageStatus;
import lookup.ChannelLookup;
import time.CalendarTimeFormatter;

/**
 * Renders a list of items between a leading and a trailing page status row. Item content is bound by
 * {@link ContentItemType}, and the status rows by {@link FooterState}.
 */
public final class ProgramListAdapter extends BaseAdapter {
  /**
   * This is package-private. SearchFragment sets it before calling setItems, so binding sees the
   * current channel lookup.
   */
  ChannelLookup<ChannelItem> channelSource;

  /**
   * Items and both status rows are replaced together, then the list is redrawn.
   */
  public void setItems(MediaItem[] renderedList, PageResult prevState, PageResult nextState) {
    this.items = renderedList;
    this.previousFooter = prevState;
    this.nextFooter = nextState;
    this.notifyDataSetChanged();
  }

  @Override
  public final int getCount() {
    // add header and footer items to content
    return items.length + 2;
  }

  @Override
  public final Object getItem(int position) {
    // return footer indicator item if at top or bottom
    if ( position == 0 ) {
      return previousFooter;
    } else if ( position == items.length + 1 ) {
      return nextFooter;
    } else {
      return items[position - 1];
    }
  }

  @Override
  public final long getItemId(int position) {
    // provide stable id for footer indicator item if at top or bottom
    if ( position == 0 ) {
      return previousFooter.status.ordinal();
    } else if ( position == items.length + 1 ) {
      return nextFooter.status.ordinal();
    } else {
      return items[position - 1].getId();
    }
  }

  @Override
  public final int getItemViewType(int position) {
    // footer indicator items use the view types after those of the content items
    if ( position == 0 ) {
      // Status rows take view types after all content types. For example, with 4 content types,
      // status ordinal 1 gives view type 5.
      return previousFooter.status.ordinal() + ContentItemType.values().length;
    } else if ( position == items.length + 1 ) {
      return nextFooter.status.ordinal() + ContentItemType.values().length;
    } else {
      final MediaItem item = items[position - 1];
      return ContentItemType.forItem(item).ordinal();
    }
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    if ( position == 0 ) {
      // Binding a status row means that end of the list is on screen, which is reported to the
      // listener.
      footerListener.loadPrevious();
      return bindFooter(convertView, parent, previousFooter);
    } else if ( position == items.length + 1 ) {
      footerListener.loadNext();
      return bindFooter(convertView, parent, nextFooter);
    } else {
      final MediaItem item = items[position - 1];
      final ContentItemType contentViewType = ContentItemType.forItem(item);

      // inflate a content view unless one is recycled
      final View view;
      // A recycled view always has this position's view type, so a content view never receives a
      // status row, or the reverse.
      if ( convertView == null ) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_channel_program_list_item, parent, false);
      } else {
        view = convertView;
      }

      contentViewType.bindDetailed(view, channelSource, item, bitmapService, thumbnailLoader);
      return view;
    }
  }

  @Override
  public final int getViewTypeCount() {
    // one view type per content item type, then one per page status for the footer indicator items
    return ContentItemType.values().length + PageStatus.values().length;
  }

  public ProgramListAdapter(Context c, BitmapService bs, PagerState listener) {
    this.bitmapService = bs;
    this.thumbnailLoader = new CalendarTimeFormatter(c);
    this.footerListener = listener;
  }

  /**
   * Both status rows start as NO_MORE, which shows an empty view until data arrives.
   */
  PageResult previousFooter = new PageResult(PageStatus.NO_MORE);
  PageResult nextFooter = new PageResult(PageStatus.NO_MORE);
  private MediaItem[] items = new MediaItem[0];

  private final BitmapService bitmapService;
  private final CalendarTimeFormatter thumbnailLoader;
  private final PagerState footerListener;

  private static View bindFooter(View convertView, ViewGroup parent, PageResult status) {
    final FooterState viewType = FooterState.fromState(status.status);
    final View view;
    if ( convertView == null ) {
      view = viewType.createView(LayoutInflater.from(parent.getContext()), parent);
    } else {
      view = convertView;
    }
    viewType.bindView(view, status);
    return view;
  }
}
