/*
 * Adapts a list of breadcrumb navigation items. Each item supplies its own view type, view
 * creation, binding and selectability. A category added through addCategory becomes a plain label
 * when it has no children, and a spinner over its children otherwise.
 */
package app.brideza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import app.model2.Category2;

import java.util.ArrayList;
import java.util.List;

final class BreadcrumbAdapter extends BaseAdapter {
	final NavSeparatorItem separator = new NavSeparatorItem();

	final List<NavItem> items = new ArrayList<NavItem>();
	private final AdapterView.OnItemSelectedListener spinnerListener;
	final View.OnClickListener backClickListener;
	final View.OnClickListener categoryClickListener;

	public BreadcrumbAdapter(View.OnClickListener backListener, View.OnClickListener categoryListener,
				AdapterView.OnItemSelectedListener spinnerListener) {
		this.backClickListener = backListener;
		this.categoryClickListener = categoryListener;
		this.spinnerListener = spinnerListener;
	}

	private NavItem itemAt(int position) {
		return items.get(position);
	}

	final void addCategory(Category2 category) {
		// A null or empty children array both count as a leaf. A leaf item is built with no click
		// listener.
		NavItem item = (category.children == null || category.children.length == 0) ?
			new NavCategoryItem(category, null) : new SpinnerNavItem(category, spinnerListener);
		items.add(item);
	}

	/**
	 * Returning false makes the list ask isEnabled for each position, so separators can stay
	 * unselectable.
	 */
	@Override
	public final boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return itemAt(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		return itemAt(position).getViewType();
	}

	@Override
	public final View getView(int position, View recycledView, ViewGroup parent) {
		NavItem item = itemAt(position);

		// A view is inflated only when none is recycled. A recycled view is rebound as it is,
		// relying on the list handing back views of the same type reported by getItemViewType.
		if (recycledView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			recycledView = item.createView(inflater, parent);
		}

		item.bindView(recycledView);

		return recycledView;
	}

	@Override
	public final int getViewTypeCount() {
		// Matches the three type values the items return: 0 for separators, 1 for labels and
		// categories, 2 for spinners.
		return 3;
	}

	@Override
	public final boolean isEnabled(int position) {
		NavItem item = itemAt(position);
		return item.isSelectable();
	}
}
