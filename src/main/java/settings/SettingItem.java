/*
 * Lists the settings entries in their declaration order, which is also their order on screen. Each
 * entry holds a title resource and builds its detail page from the SettingsFragment that was
 * clicked. ABOUT and TROUBLESHOOTING pass that fragment's user on under PARAM_USER_ACCOUNT.
 * CLEAR_DATA opens the default content instead.
 */
package settings;

import app.fragments.PageFragment;

import com.alvavia.android.flowpanama.R;

import settings2.AboutFragment;
import settings2.TroubleshootingFragment;

public enum SettingItem {
    ABOUT(R.string.navigation_title_about) {
        @Override
        public PageFragment createFragment(SettingsFragment settingsFragment) {
            return new AboutFragment.AboutFragmentFactory()
                    .putParcelable(SettingsFragment.PARAM_USER_ACCOUNT, settingsFragment.user)
                    .build();
        }
    },
    TROUBLESHOOTING(R.string.setting_troubleshooting) {
        @Override
        public PageFragment createFragment(SettingsFragment settingsFragment) {
            return new TroubleshootingFragment.Factory()
                    .putParcelable(SettingsFragment.PARAM_USER_ACCOUNT, settingsFragment.user)
                    .build();
        }
    },
    CLEAR_DATA(R.string.settingNameClearData) {
        @Override
        public PageFragment createFragment(SettingsFragment settingsFragment) {
            // Uses the default content, a TroubleshootingFragment built without the user argument.
            return SettingsFragment.createDefaultContent();
        }
    };

    /**
     * Row title that SettingsListAdapter passes to setText.
     */
    final int titleResId;

    SettingItem(int titleResId) {
        this.titleResId = titleResId;
    }

    public abstract PageFragment createFragment(SettingsFragment settingsFragment);
}
