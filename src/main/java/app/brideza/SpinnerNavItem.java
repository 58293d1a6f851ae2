/*
 * Breadcrumb item for a category with children, drawn as a spinner. The first entry is the
 * category itself and the further entries are its children in order. createView attaches an empty
 * string adapter and bindView refills it, so a recycled spinner always shows the data of the item
 * bound to it.
 */
package app.brideza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.model2.Category2;

import com.alvavia.android.flowpanama.R;

final class SpinnerNavItem extends NavItem {
	private final Category2 category;
	private final AdapterView.OnItemSelectedListener spinnerListener;

	public SpinnerNavItem(Category2 category, AdapterView.OnItemSelectedListener spinnerListener) {
		this.category = category;
		this.spinnerListener = spinnerListener;
	}

	@Override
	public final int getViewType() {
		return 2;
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup parent) {
		View root = inflater.inflate(R.layout.breadcrumb_bar_spinner_item, parent, false);

		@SuppressWarnings("unchecked")
		Spinner spinner = (Spinner) root;

		// Use the same layout for both button and dropdown.
		int dropdownLayout = R.layout.breadcrumb_bar_spinner_dropdown_item;

		// Start with an empty adapter; bindView fills in the values.
		Context context = parent.getContext();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, dropdownLayout);

		adapter.setDropDownViewResource(dropdownLayout);
		spinner.setAdapter(adapter);

		return root;
	}

	@Override
	public final void bindView(View view) {
		@SuppressWarnings("unchecked")
		Spinner spinner = (Spinner) view;

		@SuppressWarnings("unchecked")
		ArrayAdapter<String> adapter = (ArrayAdapter<String>) spinner.getAdapter();

		// A view without an adapter was not made by createView and is left untouched.
		if (adapter == null) {
			return;
		}

		adapter.clear();
		adapter.add(category.name);

		// Requires non-null children. BreadcrumbAdapter only creates this item when children is
		// non-empty.
		for (Category2 child : category.children) {
			adapter.add(child.name);
		}

		if (spinnerListener != null) {
			spinner.setOnItemSelectedListener(spinnerListener);
		}

		adapter.notifyDataSetChanged();

		// Select the current category itself.
		spinner.setSelection(0);
	}

	@Override
	public final boolean isSelectable() {
		return true;
	}
}
