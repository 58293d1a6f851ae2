/*
 * Two kinds of nested child container; only the horizontal list view is ever created here.
 */
package app.home.grid;

import android.view.ViewGroup;

import com.alvavia.alternativeui.listview.HorizontalListView;
import com.alvavia.alternativeui.listview.NestedListView;

enum ContainerKind {
	EMPTY, LIST;
	static NestedListView createHorizontalList(ViewGroup parent) {
		return new HorizontalListView(parent.getContext());
	}
}
