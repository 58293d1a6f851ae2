/*
 * Shows the tab strip for the on-demand section and keeps its highlight in line with the selected
 * feature type. A selection can arrive before or after the view exists: select always stores it,
 * and bindAdapter applies it either at once or later from createView. The layout and tab-list
 * lookup come from TabContainerFragment.
 */
package vod.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.alternativeui.listview.HorizontalListView;

import app.vod.ui.TabContainerFragment;

public class NavigationListFragment extends TabContainerFragment
{
    /**
     * Survives view recreation, so createView can reapply the last selection to a new tab list.
     */
    private VodFeatureType selected;
    // =========================================================================
    // View Management
    // =========================================================================
    private void bindAdapter(HorizontalListView groupList)
    {
        // Reuses the list's existing adapter when it has one, so repeated selections do not
        // rebuild the feature list.
        NavigationAdapter adapter = (NavigationAdapter)groupList.getAdapter();
        if (adapter == null)
        {
            adapter = new NavigationAdapter();
        }
        adapter.selected = selected;
        // Setting the adapter again, even when it is the same one, makes the list redraw its cells
        // with the new selection.
        groupList.setAdapter(adapter);
    }
    // =========================================================================
    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = super.createView(inflater, container, savedInstanceState);
        HorizontalListView groupList = findTabList(v);
        bindAdapter(groupList);
        return v;
    }
    // =========================================================================
    // Public Methods
    // =========================================================================
    final void select(VodFeatureType type)
    {
        selected = type;
        // With no view yet, only the stored selection changes, and createView applies it when the
        // view is built.
        View v = view;
        if (v == null)
        {
            return;
        }
        HorizontalListView groupList = findTabList(v);
        bindAdapter(groupList);
    }
}
