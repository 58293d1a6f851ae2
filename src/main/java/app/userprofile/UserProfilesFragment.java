package app.userprofile;

import android.content.Context;

import app.fragments.FragmentBuilder;
import app.fragments.MasterListFragment;
import app.fragments.SingleListFragment;

import com.alvavia.android.flowpanama.R;

import fragments.ListDetailsFragment;

/**
 * Implements the fragment for displaying a list of the user profiles.
 */
public class UserProfilesFragment
    extends SingleListFragment<ListDetailsFragment> {
    /**
     * Builder that lets navigation create this fragment from its class.
     */
    public static final class UserProfilesFragmentFactory
        extends FragmentBuilder<UserProfilesFragment> {
        /**
         * Creates a new fragment factory for creating instances of
         * {@link UserProfilesFragment}.
         */
        public UserProfilesFragmentFactory() {
            super(UserProfilesFragment.class);
        }
    }

    /**
     * Creates a new instance of {@link UserProfilesFragment}.
     */
    public UserProfilesFragment() {
        // The detail fragment class given here matches the type parameter of this class.
        super(ListDetailsFragment.class);
        // Without this, the fragment receives no options menu callbacks.
        setHasOptionsMenu(true);
    }


    /**
     * Creates the a new instance of the master fragment that displays
     * the list of items to select from.
     *
     * @return The master list fragment that handles the display of the
     * selection list.
     */
    @Override
    protected MasterListFragment createListFragment() {
        // Each call returns a new list fragment; no instance is reused.
        return new UserProfilesListFragment();
    }

    /**
     * Retrieves the title for the fragment.
     * @param context Context
     * @return Title
     */
    @Override
    protected String getTitle2(Context context) {
        // The title is read from resources on each call, so it follows the current locale.
        return context.getString(R.string.navigation_title_user_profiles);
    }

}
