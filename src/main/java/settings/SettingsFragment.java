/*
 * Master list of the settings screen. It reads the user account from its arguments and hands it,
 * through SettingItem, to the detail page of the clicked row. The row's adapter item is turned
 * into a SettingItem, which builds that page.
 */
package settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;

import app.settings.UserAccount;

import app.fragments.FragmentBuilder;
import app.fragments.MasterListFragment;
import app.fragments.PageFragment;

import settings2.TroubleshootingFragment;

public class SettingsFragment extends MasterListFragment<SettingsListFragment> {

    /**
     * Argument key shared by SettingItem and SettingsScreenFragment for passing the user account.
     */
    static final String PARAM_USER_ACCOUNT = "User";

    /**
     * Null when the arguments hold no account under PARAM_USER_ACCOUNT.
     */
    UserAccount user;

    public SettingsFragment() {
        super(SettingsListFragment.class);
    }

    static PageFragment createDefaultContent() {
        return new TroubleshootingFragment.Factory().build();
    }

    @Override
    protected ListItemClickListener createOnListClickListener() {
        return new ListClickListener();
    }

    @Override
    protected void extractParams(Bundle params) {
        user = params.getParcelable(PARAM_USER_ACCOUNT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called with 0 after super.onViewCreated, once the view exists.
        onListSet(0);
    }

    @Override
    public void reportFragmentShownEvent() {
        // Reports the ABOUT screen as the pageview.
        AnalyticsTracker.getInstance().sendPageview(Screen.ABOUT);
    }

    private final class ListClickListener extends ListItemClickListener {

        @Override
        protected final PageFragment createDetailsFragment(Adapter parent, int position) {
            // The adapter's items must be SettingItem values, as SettingsListAdapter provides.
            SettingItem item = (SettingItem) parent.getItem(position);
            return item.createFragment(SettingsFragment.this);
        }
    }

    public static final class SettingsFragmentFactory extends FragmentBuilder<SettingsFragment> {

        public SettingsFragmentFactory() {
            super(SettingsFragment.class);
        }
    }
}
