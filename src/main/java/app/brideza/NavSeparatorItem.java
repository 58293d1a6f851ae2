/*
 * Unselectable breadcrumb divider of view type 0, whose view shows a single right-pointing chevron
 * between entries.
 */
package app.brideza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

final class NavSeparatorItem extends NavItem {
	@Override
	public final int getViewType() {
		return 0;
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.vod_asset_navigation_separator_item, parent, false);
	}

	@Override
	public final void bindView(View view) {
		TextView text = (TextView) view;
		// The text is set on every bind, not only on inflation, so a recycled separator view
		// always shows it.
		text.setText("\u276f");
	}

	@Override
	public final boolean isSelectable() {
		return false;
	}
}
