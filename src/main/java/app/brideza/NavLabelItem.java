/*
 * Breadcrumb item that shows a fixed text label with a click listener. It shares view type 1 and
 * its layout with the category item, so their views can be recycled between each other.
 */
package app.brideza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

final class NavLabelItem extends NavItem {
	private final String label;
	private final View.OnClickListener clickListener;

	NavLabelItem(String label, View.OnClickListener clickListener) {
		this.label = label;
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
		// Unlike the category item, no tag is set, so a listener gets no category from this view.
		TextView text = (TextView) view;

		text.setText(label);
		text.setOnClickListener(clickListener);
	}

	@Override
	public final boolean isSelectable() {
		return true;
	}
}
