/*
 * Screen that hosts the settings list. It reads the user account from its own arguments and
 * forwards it under the same key into the arguments of the SettingsFragment it builds as its list.
 * The title is fixed to the about string.
 */
package settings;

import android.content.Context;
import android.os.Bundle;

import app.settings.UserAccount;

import com.alvavia.android.flowpanama.R;

import fragments.ListDetailsFragment;

import app.fragments.FragmentBuilder;
import app.fragments.MasterListFragment;
import app.fragments.SingleListFragment;

public class SettingsScreenFragment extends SingleListFragment<ListDetailsFragment> {

    /**
     * Null until extractParams has read it, and null if the arguments have no account.
     */
    private UserAccount user;

    public SettingsScreenFragment() {
        super(ListDetailsFragment.class);
    }

    @Override
    protected final MasterListFragment createListFragment() {
        // The key matches SettingsFragment.extractParams, so the list fragment receives this user.
        return new SettingsFragment.SettingsFragmentFactory()
                .putParcelable(SettingsFragment.PARAM_USER_ACCOUNT, user)
                .build();
    }

    @Override
    protected final String getTitle2(Context context) {
        return context.getString(R.string.navigation_title_about);
    }

    @Override
    protected void extractParams(Bundle params) {
        user = params.getParcelable(SettingsFragment.PARAM_USER_ACCOUNT);
    }

    public static final class SettingsScreenFragmentFactory extends FragmentBuilder<SettingsScreenFragment> {

        public SettingsScreenFragmentFactory() {
            super(SettingsScreenFragment.class);
        }
    }
}
