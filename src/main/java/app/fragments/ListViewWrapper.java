/*
 * Wraps a view that holds an AdapterView found by the subclass. It remembers the item click
 * listener so it can be reapplied to a recreated view, and it selects items from code.
 * getAdapterView returns null while view is null, and each method then does nothing or returns
 * false. releaseView detaches the adapter before handing over to the base class.
 */
package app.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

public abstract class ListViewWrapper extends BaseView {

    /**
     * The listener is saved even when there is no view yet, so applyItemClickListener can install
     * it later.
     */
    public final void setItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;

        final var listView = this.getAdapterView();
        if (listView == null) return;

        listView.setOnItemClickListener(listener);
    }

    public final void applyItemClickListener() {
        final var listView = this.getAdapterView();
        if (listView == null) return;

        listView.setOnItemClickListener(itemClickListener);
    }

    protected abstract AdapterView findAdapterView(View rootView);

    public final AdapterView getAdapterView() {
        return (view == null) ? null : findAdapterView(view);
    }

    public final boolean selectItem(int position) {
        final var listView = getAdapterView();
        if (listView == null) return false;

        final var adapter = listView.getAdapter();
        if (adapter == null) return false;

        // check the position after the adapter is created

        if (position != -1 && adapter.getCount() < position + 1) {
            return false;
        }

        // On a ListView, -1 clears the checked items instead of selecting one; requestLayout lets
        // the list redraw without them.
        if (position == -1 && listView instanceof ListView) {
            ((ListView) listView).clearChoices();
            listView.requestLayout();
        }
        else {
            // performItemClick with a null view still calls the installed item click listener, so
            // a selection from code acts like a tap, for example opening details in
            // MasterListFragment.
            listView.setSelection(position);
            listView.performItemClick(null, position, position);
        }
        return true;
    }

    @Override
    public final void releaseView() {
        final var listView = getAdapterView();
        // An ExpandableListView refuses setAdapter(ListAdapter), even a null one.
        if (listView instanceof ExpandableListView) {
            ((ExpandableListView) listView).setAdapter((ExpandableListAdapter) null);
        } else if (listView != null) {
            listView.setAdapter(null);
        }
        super.releaseView();
    }

    //-----------

    protected AdapterView.OnItemClickListener itemClickListener;
}
