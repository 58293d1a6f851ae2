/*
 * Lists the on-demand features this section can show, with each constant giving its title resource
 * and creating its page fragment. getAvailable filters the constants by the availability setting
 * stored under each feature's class-name key, keeping declaration order, so VOD comes before SVOD
 * when both are shown. NavigationAdapter and VodNavigationFragment each call it to build their own
 * matching lists of tabs.
 */
package vod.ui;

import app.assets.SubscriptionCache;
import app.fragments.PageFragment;
import app.network.Settings2;
import app.vod.VodHomeFragment;
import profile.Availability;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.List;

public enum VodFeatureType
{
    VOD
    {
        @Override
        protected String getFeatureClassName()
        {
            // Used only as the key for the legacy availability setting in getAvailable.
            return "com.alvavia.mint.videos.subscription.VideoOnDemandFeature";
        }
        // =====================================================================
        @Override
        public int getTitleResId()
        {
            return R.string.vod_navigation_label;
        }
        // =====================================================================
        @Override
        public PageFragment createPage()
        {
            // Each call returns a new page instance.
            return new VodHomeFragment();
        }
    },
    SVOD
    {
        @Override
        protected String getFeatureClassName()
        {
            return "com.alvavia.mint.videos.subscription.SubscriptionVideoOnDemandFeature";
        }
        // =====================================================================
        @Override
        public int getTitleResId()
        {
            return R.string.svod_navigation_label;
        }
        // =====================================================================
        @Override
        public PageFragment createPage()
        {
            return new SvodChannelListFragment();
        }
    },
    /**
     * Ends the constant list. Each constant supplies its own bodies for the abstract methods
     * below.
     */
    ;

    static VodFeatureType[] getAvailable()
    {
        // Reads availability from the subscription cache at call time, so callers made at
        // different moments may get different lists.
        Settings2 settings = SubscriptionCache.getInstance();
        VodFeatureType[] psoTypes = VodFeatureType.values();
        List<VodFeatureType> c = new ArrayList<VodFeatureType>(psoTypes.length);
        for (VodFeatureType t : psoTypes)
        {
            Availability a = settings.getLegacySetting(t.getFeatureClassName());
            // A feature with no stored setting is hidden, as is one whose setting says not to show
            // it.
            if (a == null || !a.isShow())
            {
                continue;
            }
            c.add(t);
        }
        return c.toArray(new VodFeatureType[c.size()]);
    }
    // =========================================================================
    protected abstract String getFeatureClassName();
    public abstract int getTitleResId();
    public abstract PageFragment createPage();
}
