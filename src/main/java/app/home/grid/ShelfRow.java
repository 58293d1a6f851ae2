/*
 * Base type for one category's row on the home list. It holds the layout type that inflates the
 * header, the kind of child container and the category. Subclasses provide item creation, binding,
 * counts and header binding, and the adapter calls these hooks. Equality is by concrete class and
 * category.
 */
package app.home.grid;

import android.view.View;
import android.view.ViewGroup;

import app.home.HomeCategory;
import app.model2.MediaItem;
import com.alvavia.alternativeui.listview.NestedListView;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public abstract class ShelfRow {
    ShelfRow(LayoutType layoutType, ContainerKind container, HomeCategory category) {
        this.layoutType = layoutType;
        this.container = container;
        this.category = category;
    }
    /**
     * By default the header comes from the layout type, and subclasses add sizing and listeners on
     * top.
     */
    View createView(ViewGroup parent) {
        return layoutType.createView(parent);
    }
	abstract View createItemView(ViewGroup parent, int row);

	abstract Object getItem(int row);
	abstract int getCount();
	
	abstract void bindItem(View view, int row, BitmapService cache);
	abstract void bindHeader(View view, BitmapService cache, View.OnClickListener clickListener);

	abstract int getColumnCount();
	/**
	 * The default container is a horizontal list, and subclasses resize it.
	 */
	NestedListView createContainer(ViewGroup parent) { return ContainerKind.createHorizontalList(parent); }
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // For example, a PagerRow and a PagerWithListRow for the same category are not equal.
        if (!getClass().equals(obj.getClass())) {
            return false;
        }
        return category == ((ShelfRow) obj).category;
	}
	
	@Override
	public int hashCode() {
		return category.hashCode();
	}

    /**
     * A null input stays null. Otherwise a copy is always made, so 7 items with a max of 4 give a
     * new array of the first 4.
     */
    static MediaItem[] truncateItems(MediaItem[] items, int maxItemCount) {
        if (items == null) { return null; }
        int numberOfItems = Math.min(items.length, maxItemCount);
        MediaItem[] newItems = new MediaItem[numberOfItems];
        System.arraycopy(items, 0, newItems, 0, numberOfItems);
        return newItems;
    }
	
	final LayoutType layoutType;
	final ContainerKind container;
	protected final HomeCategory category;
}
