/*
 * Adapts an array of avatar items to a list, where the item type sets both the view type and the
 * layout. EMPTY rows are disabled. getView inflates only when no recycled view is given, then
 * always binds the item.
 */
package app.avatar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

/**
 * ListAdapter for user profile avatar options.
 */
 public final class AvatarOptionsAdapter extends BaseAdapter {
  private final BitmapService imageService;
  private AvatarItem[] items = new AvatarItem[0];

  public AvatarOptionsAdapter(BitmapService imageService) {
    this.imageService = imageService;
  }

  public void setItems(AvatarItem[] items) {
    // Null becomes an empty array so getCount and indexing never see null; notifyDataSetChanged
    // makes the list redraw.
    this.items = items == null ? new AvatarItem[0] : items;
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return items.length;
  }

  @Override public Object getItem(int position) {
    return items[position];
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public int getViewTypeCount() {
    // One view type per enum constant, matching getItemViewType's ordinals, so a recycled row
    // always has its item's layout.
    return AvatarItemType.values().length;
  }

  @Override public int getItemViewType(int position) {
    return items[position].type.ordinal();
  }

  @Override public boolean isEnabled(int position) {
    return items[position].type.ordinal() != AvatarItemType.EMPTY.ordinal();
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    AvatarItem item = items[position];
    if (convertView == null) {
      AvatarItemType type = item.type;
      Context context = parent.getContext();
      LayoutInflater inflater = LayoutInflater.from(context);
      convertView = inflater.inflate(type.layoutResId, parent, false);
    }
    item.bindView(imageService, convertView);
    return convertView;
  }
}
