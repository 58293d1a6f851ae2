/*
 * Runs the on-demand section, opening one feature page at a time and keeping the tab strip's
 * highlight in step with it. The available feature types are fixed at construction. onCreate opens
 * the first one, if any, and onViewCreated shows the tab strip only when there is more than one
 * type to switch between. A tab click reads the tapped type from the list's adapter and opens it
 * through the same openType path.
 */
package vod.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.analytics.AnalyticsTracker;
import app.assets.MessageBridge;
import app.fragments.FragmentBuilder;
import app.fragments.NavigableFragment;
import app.fragments.PageFragment;
import app.messagebus.BusMessage;

import com.alvavia.android.flowpanama.R;

public class VodNavigationFragment extends NavigableFragment<NavigationListFragment>
{
    /**
     * The feature types that are currently available, one tab each.
     */
    private final VodFeatureType[] types;
    public VodNavigationFragment()
    {
        super(NavigationListFragment.class);
        // Computed separately from the NavigationAdapter's list. Both come from getAvailable and
        // share its ordering, so tab positions match as long as availability does not change
        // between the two calls.
        types = VodFeatureType.getAvailable();
        // Registers for menu callbacks from the start, before any page is shown.
        setHasOptionsMenu(true);
    }
    // =========================================================================
    // Navigation Fragment
    // =========================================================================
    @Override
    protected String getTitle2(Context c)
    {
        return c.getString(R.string.navigation_title_on_demand);
    }
    // =========================================================================
    // Navigation Fragment - Page Management
    // =========================================================================
    private void openType(VodFeatureType type)
    {
        // Updates the tab highlight first, then swaps in a newly created page through the back
        // handler by tag.
        viewInterface.select(type);
        PageFragment page = type.createPage();
        backHandler.showOnlyByTag(page);
    }
    // =========================================================================
    // Activty/Fragment Lifecycle
    // =========================================================================
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The preparing message is sent on the message bridge only while analytics is enabled.
        if (AnalyticsTracker.getInstance().enabled)
        {
            BusMessage m = new BusMessage("CoreUIVODPreparing");
            MessageBridge.sendMessage(m);
        }
        // With no available types, no page is opened and the section stays empty.
        if (types.length > 0)
        {
            openType(types[0]);
        }
    }
    // =========================================================================
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // With a single feature there is nothing to switch to, so the tab strip is hidden and no
        // click listener is attached.
        if (types.length > 1)
        {
            viewInterface.showTabList();
            viewInterface.setOnTabClickListener(itemClickListener);
        }
        else
        {
            viewInterface.hideTabList();
        }
    }
    // =========================================================================
    // Event Handling
    // =========================================================================
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // The item comes from NavigationAdapter, so it is always a VodFeatureType.
            VodFeatureType type = (VodFeatureType)parent.getItemAtPosition(position);
            openType(type);
        }
    };
    // =========================================================================
    // Fragment Factory
    // =========================================================================
    public static final class NavigationFragmentFactory extends FragmentBuilder<VodNavigationFragment>
    {
        /**
         * Builds instances of this fragment through the shared FragmentBuilder support.
         */
        public NavigationFragmentFactory()
        {
            super(VodNavigationFragment.class);
        }
    }
}
