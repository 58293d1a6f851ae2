/*
 * Builds and binds a single list row for one media item. The view type comes from the item's
 * class, and the view is inflated through ContentItemType. Binding fills the view with item and
 * channel data, tags it with the item and attaches the click listener, so a click can get the item
 * back from the view.
 */
package app.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.epg.ChannelItem;
import app.epg.ProgramItem;
import app.epg.view.ContentItemType;
import app.model2.MediaItem;
import app.pvr.model.Recording2;
import com.alvavia.mintui.application.bitmapservice.BitmapService;
import lookup.ChannelLookup;
import vod.VodAsset;

import java.util.HashMap;
import java.util.Map;

public final class SingleItemViewFactory extends ItemViewFactory {
  public SingleItemViewFactory(ChannelLookup<ChannelItem> channels, MediaItem item, View.OnClickListener listener) {
    // The lookup uses the exact runtime class, so a subclass of the three mapped classes, or any
    // other MediaItem, gets a null type.
    super(typeByClass.get(item.getClass()));
    this.channelSource = channels;
    this.item = item;
    this.clickListener = listener;
  }

  @Override
  public final View createView(ViewGroup parent) {
    ContentItemType.forItem(item);
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return ContentItemType.inflateListItem(inflater, parent);
  }

  @Override
  public final void bindView(View itemView, BitmapService imageService) {
    ContentItemType thumbView = ContentItemType.forItem(item);
    thumbView.bindSimple(itemView, item, imageService, channelSource);
    itemView.setTag(item);
    itemView.setOnClickListener(clickListener);
  }

  private final View.OnClickListener clickListener;
  private final ChannelLookup<ChannelItem> channelSource;
  private final MediaItem item;

  /**
   * Filled once in the static block below; maps each item class handled here to its single-item
   * view type.
   */
  private static Map<Class<? extends MediaItem>, ItemViewType> typeByClass = new HashMap<Class<? extends MediaItem>, ItemViewType>();

  static {
    typeByClass.put(ProgramItem.class, ItemViewType.SINGLE_EPG);
    typeByClass.put(Recording2.class, ItemViewType.SINGLE_PVR);
    typeByClass.put(VodAsset.class, ItemViewType.SINGLE_VOD);
  }
}
