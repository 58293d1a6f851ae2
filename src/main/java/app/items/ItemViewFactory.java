/*
 * Base for factories that build a list item view and later bind data to it using a BitmapService,
 * each tagged with a fixed view type.
 */
package app.items;

import android.view.View;
import android.view.ViewGroup;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

public abstract class ItemViewFactory {

  public final ItemViewType type;

  public abstract View createView(ViewGroup parent);

  public abstract void bindView(View view, BitmapService bs);

  public ItemViewFactory(ItemViewType type) {
    this.type = type;
  }
}
