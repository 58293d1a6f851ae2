/*
 * Contract for grid cells: the time span each covers, how its view is created and bound, and its
 * view type id.
 */
package epg.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface GridItemType {

	long getDuration();

	View createView(LayoutInflater inflater, ViewGroup parent);

	void bindView(View view);

	int getViewType();
}
