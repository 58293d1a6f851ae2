/*
 * Contract for one breadcrumb entry: its view type, how its view is inflated and bound, and
 * whether it can be selected.
 */
package app.brideza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

abstract class NavItem {
	public abstract View createView(LayoutInflater inflater, ViewGroup parent);

	public abstract void bindView(View view);

	public abstract int getViewType();

	public abstract boolean isSelectable();
}
