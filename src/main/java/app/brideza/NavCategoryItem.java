/*
 * Breadcrumb item for one category, drawn as a text label of view type 1 that shows the category's
 * name.
 */
package app.brideza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model2.Category2;

import com.alvavia.android.flowpanama.R;

final class NavCategoryItem extends NavItem {
	private final Category2 category;
	private final View.OnClickListener clickListener;

	public NavCategoryItem(Category2 category, View.OnClickListener clickListener) {
		this.category = category;
		this.clickListener = clickListener;
	}

	@Override
	public final int getViewType() {
		return 1;
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.vod_asset_navigation_label_item, parent, false);
	}

	@Override
	public final void bindView(View view) {
		TextView text = (TextView) view;

		text.setText(category.name);
		// The category is stored as the view's tag so a click listener can tell which breadcrumb
		// was tapped; CategoryBrowseFragment's tag listener reads it back and casts it to
		// Category2.
		text.setTag(category);
		text.setOnClickListener(clickListener);
	}

	@Override
	public final boolean isSelectable() {
		return true;
	}
}
