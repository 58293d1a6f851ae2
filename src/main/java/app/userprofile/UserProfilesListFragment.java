package app.userprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import app.MintApplication;
import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import services.SessionManager2;
import app.assets.SettingsManager;
import app.config2.AppConfig;
import app.config2.ParcelableItem;
import app.config2.UserProfilesFeatureConfig;
import app.fragments.MasterListFragment;
import app.fragments.PageFragment;
import app.fragments.RootNavigationManager;
import app.login.ConnectionMode;
import app.model.ItemAction;
import app.model.ResultSummary;
import app.network.Gallery;
import app.profile.wizard.ProfileCreationPresenter;
import app.settings.UserAccount;
import settings2.ListItemFactory;
import app.user.UserProfile;
import app.user.UserRole;

import app.profile.AccountUpdateEvent;
import app.profile.ProfileFieldsEvent;
import app.profile.ProfileSavedEvent;

import net.engio.mbassy.listener.Handler;

import settings.parcel.SettingTreeParcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the master list fragment for displaying a list of user profiles.
 */
public final class UserProfilesListFragment
    extends MasterListFragment<UserProfilesView> {
    /**
     * Profiles as received, in arrival order and including any anonymous account. It is final and
     * cleared in place because the selectors read it. The view sorts only a copy, so this order is
     * never changed.
     */
    final List<UserAccount> profiles = new ArrayList<UserAccount>();
    /**
     * Last remainingProfiles count received with a list; account updates reuse it when redrawing.
     */
    private int remainingProfiles;
    /**
     * Set before a load. It is not cleared after running, so every later applyProfiles runs it
     * again.
     */
    private SelectionCallback pendingSelection;


    private interface SelectionCallback {
        void onCountReady(int count);
    }

    /**
     * Creates a new instance of {@link UserProfilesListFragment}.
     */
    public UserProfilesListFragment() {
        super(UserProfilesView.class);
    }

    /**
     * Retrieves the index of profile with profile ID, not counting an
     * anonymous profile that comes before it in the list.
     *
     * @param profileId Profile identifier
     *
     * @return 0-based index or -1 if the profile ID is not found
     */
    private int indexOfProfile(long profileId) {
        // Only one anonymous entry is subtracted. For example, [A, anonymous, B] gives B index 1.
        boolean anonymousEncountered = false;
        for (int i = 0; i < profiles.size(); ++i) {
            UserAccount profile = profiles.get(i);
            if (profile.userId == profileId) {
                return anonymousEncountered ? i - 1 : i;
            } else {
                if (profile.isAnonymous()) {
                    anonymousEncountered = true;
                }
            }
        }

        return -1;
    }

    /**
     * Requests selection.
     * @param index 0-based index of the selected profile
     */
    private void requestSelection(int index) {
        // The selector must be in place before the load starts, because the listener may apply the
        // list at once.
        pendingSelection = new IndexSelector(index);
        SettingsManager.getInstance().loadUsers(true,
                new ProfileListListener());
    }

    /**
     * Updates the list view adapter with the latest profiles.
     */
    private void applyProfiles(UserAccount[] newProfiles, int remainingProfiles) {
        profiles.clear();
        Collections.addAll(profiles, newProfiles);
        this.remainingProfiles = remainingProfiles;
        // The view sorts the array it is given in place; passing a copy keeps the order of
        // profiles.
        UserAccount[] filteredProfiles = profiles.toArray(
            new UserAccount[profiles.size()]);
        viewInterface.showProfiles(filteredProfiles, remainingProfiles);
        if (pendingSelection != null) {
            // The count includes anonymous accounts, even though the adapter does not show them.
            pendingSelection.onCountReady(newProfiles.length);
        }
    }

    /**
     * Factory method for creating instances of the list item click listener.
     *
     * @return New instance of the list item click listener
     */
    @Override
    protected MasterListFragment<UserProfilesView>.ListItemClickListener
        createOnListClickListener() {
        return new ProfileListClickListener();
    }

    /**
     * Profile list listener
     */
    private final class ProfileListListener
        implements Gallery.GalleryListListener {
        @Override
        public void onUsersLoaded(UserAccount[] profiles,
                int remainingProfiles) {
            applyProfiles(profiles, remainingProfiles);
        }

        @Override
        public void onUsersError(ResultSummary result) {
            viewInterface.showError(result.detail);
        }
    }

    /**
     * Select profile based on profile ID.
     */
    private final class ProfileIdSelector implements SelectionCallback {
        private final long profileId;
        private final boolean listenerAttached;

        /**
         * Creates a new instance of {@link ProfileIdSelector}.
         *
         * @param profileId Profile identifier
         */
        private ProfileIdSelector(long profileId) {
            this.profileId = profileId;
            this.listenerAttached = false;
        }

        /**
         * Handles the situation where the profiles are received from
         * the asset manager.
         *
         * @param profileCount Number of profiles returned
         */
        @Override
        public void onCountReady(int profileCount) {
            int selectedIndex = indexOfProfile(profileId);
            // profileCount is the length of the received array, so an index past it is treated
            // like a missing profile.
            if ((selectedIndex < 0) || (selectedIndex >= profileCount)) {
                // Active or current profile is gone; show 1st profile instead
                selectedIndex = 0;
            }

            if (listenerAttached) {
                // Display the selection, but suppress attaching the
                // item selection listener
                AdapterView adapter = viewInterface.getAdapterView();
                if (adapter != null) {
                    adapter.setOnItemClickListener(null);
                }

                onListSet(selectedIndex);
                viewInterface.applyItemClickListener();
            } else {
                onListSet(selectedIndex);
            }
        }
    }

    /**
     * Select profile based on profile name.
     */
    private final class ProfileNameSelector implements SelectionCallback {
        private final String profileName;

        /**
         * Creates a new instance of {@link ProfileNameSelector}.
         *
         * @param profileName Profile name
         */
        private ProfileNameSelector(String profileName) {
            this.profileName = profileName;
        }

        /**
         * Handles the situation where the profiles are received from
         * the asset manager.
         *
         * @param profileCount Number of profiles returned
         */
        @Override
        public void onCountReady(int profileCount) {
            int selectedIndex = -1;
            boolean anonymousEncountered = false;
            for (int i = 0; i < profiles.size(); ++i) {
                // The first exact, case-sensitive match wins. The index does not count an
                // anonymous profile before it, as in indexOfProfile.
                if (profiles.get(i).displayName.equals(profileName)) {
                    selectedIndex = anonymousEncountered ? i - 1 : i;
                    break;
                }
                if (profiles.get(i).isAnonymous()) {
                    anonymousEncountered = true;
                }
            }

            if ((selectedIndex < 0) || (selectedIndex >= profileCount)) {
                // Active or current profile is gone; show 1st profile instead
                selectedIndex = 0;
            }

            onListSet(selectedIndex);
        }
    }

    /**
     * Simply select the index given. The list is updated by event callback.
     */
    private final class IndexSelector implements SelectionCallback {
        private final int index;

        /**
         * Creates a new instance of {@link IndexSelector}.
         *
         * @param index 0-based index
         */
        private IndexSelector(int index) {
            this.index = index;
        }

        /**
         * Handles the situation where the profiles are received from
         * the asset manager.
         *
         * @param profileCount Number of profiles returned
         */
        @Override
        public void onCountReady(int profileCount) {
            int selectedIndex = index;
            // Clamps an index past the end to the last entry; for example, 5 with 3 profiles gives
            // 2.
            if (selectedIndex >= profileCount) {
                selectedIndex = profileCount - 1;
            }

            // Reached with an empty list, or from the -1 request made when there is no session
            // user; nothing is selected.
            if (selectedIndex < 0) {
                return;
            }

            onListSet(selectedIndex);
        }
    }

    /**
     * Creates the list item click listener.
     */
    private final class ProfileListClickListener
        extends MasterListFragment<UserProfilesView>.ListItemClickListener {
        /**
         * Creates a new page fragment for the specified list item.
         *
         * @param adapter Adapter
         * @param position Position or id
         *
         *  @return A page view object from the specified position
         */
        @Override
        protected PageFragment createDetailsFragment(Adapter adapter,
                int position) {
            // Find out the delete method
            UserAccount account = ((UserProfileRowBinder)adapter.getItem(
                position)).profile;
            // Null means the details page is given no delete action.
            ItemAction deleteMethod = null;
            {
                AppConfig config = getConfig();
                ConnectionMode mode = SessionManager2.getInstance()
                    .getSessionConfig();
                UserProfile sessionUser = SessionManager2.getInstance()
                    .getSessionUser();
                UserAccount sessionUserAcct = sessionUser == null ?
                    null : UserAccount.findById(profiles, sessionUser.userId);
                // Delete is offered only when the session user is known and is an owner or admin,
                // and the target is not the owner. The target must also be another account, unless
                // the mode is IPTV_PROXY.
                if ((sessionUserAcct != null) &&
                    ((sessionUserAcct.userId != account.userId) ||
                     (mode == ConnectionMode.IPTV_PROXY)) &&
                    sessionUserAcct.isOwnerOrAdmin() &&
                    (account.role != UserRole.OWNER)) {
                    UserProfilesFeatureConfig upConfig =
                        (UserProfilesFeatureConfig)config.getAvailability(
                        "userProfiles");
                    // When no feature config exists, plain DELETE is used.
                    deleteMethod = upConfig == null ? ItemAction.DELETE :
                        upConfig.profileSettings;
                }

                ParcelableItem[] items = config.userProfileSettings;
                ListItemFactory.Builder builder =
                    new ListItemFactory.Builder()
                    .withUser(account);
                // The key is stored even when null, so the details page always finds it.
                builder.putEnum("DeleteMethod", deleteMethod);
                return (PageFragment) builder
                    .withSettingsComposer(new SettingTreeParcel(items))
                    .build();
            }
        }

        /**
         * Handles use item clicks.
         *
         * @param parent Parent adapter view whose item was clicked
         * @param view View of the clicked item
         * @param position Position of the clicked item
         * @param id Identifier of the clicked item
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            // Detect the "Add Profile" row
            RowBinder binder = (RowBinder)parent.getItemAtPosition(position);
            // This row has no account; passing it to super would reach createDetailsFragment,
            // which casts the item to UserProfileRowBinder.
            if (binder instanceof AddProfileRowBinder) {
                // The item has a special meaning
                viewInterface.selectItem(-1);
                RootNavigationManager nm = getRootNavigationManager();
                // Without a navigation manager the click only clears the selection.
                if (nm == null) {
                    return;
                }

                ProfileCreationPresenter presenter =
                    new ProfileCreationPresenter();
                nm.navigateTo(presenter);
            } else {
                // List item click
                super.onItemClick(parent, view, position, id);
            }
        }
    }

    /**
     * Profile created event handler
     */
    @Handler public void handleMessage(ProfileFieldsEvent event) {
        // Turn off any confirmations, make new profile named selected
        closeCurrentDetailsFragment();
        // The selector is set first, so the applyProfiles call below selects the new profile by
        // name.
        pendingSelection = new ProfileNameSelector(event.profile.name);
        applyProfiles(event.profiles, event.remainingProfiles);
    }

    /**
     * Profile removed event handler
     * @param event Profile removed event
     */
    @Handler public void handleMessage(ProfileSavedEvent event) {
        // This selects the entry before the removed one; for example, a removed profile at 3
        // selects 2. A result of -1 (first entry) or -2 (not found) becomes 0.
        int index = indexOfProfile(event.profile.userId) - 1;
        if (index < 0) {
            index = 0;
        }

        // Close confirmations etc.
        closeCurrentDetailsFragment();
        // Child 0 is the one used for an empty list, shown until the reload brings back the list
        // child.
        viewInterface.showChild(0);
        requestSelection(index);
    }

    /**
     * Account update event handler
     * @param event Account update event
     */
    @Handler public void handleMessage(AccountUpdateEvent event) {
        UserAccount profile = event.account;
        // Replaces the stored entry in place, so its position in profiles is kept; an account not
        // in the list is ignored.
        int index = profiles.indexOf(profile);
        if (index == -1) {
            return;
        }
        profiles.set(index, profile);
        UserAccount[] filteredProfiles = profiles.toArray(
            new UserAccount[profiles.size()]);
        // Redraws with the last remainingProfiles count; no reload or reselection happens here.
        viewInterface.showProfiles(filteredProfiles, remainingProfiles);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed for the fragment's lifetime; this is paired with the unsubscribe in
        // onDestroy.
        this.<MintApplication>getApplication().eventBus.subscribe(this);

        // Select the session user's profile once the list is loaded
        UserProfile userProfile = SessionManager2.getInstance().getSessionUser();
        if (userProfile == null) {
            // With no session user, IndexSelector(-1) loads the list but selects nothing.
            requestSelection(-1);
        } else {
            long userId = userProfile.userId;
            // Once the list arrives, the session user's row is selected, falling back to the first
            // entry.
            pendingSelection = new ProfileIdSelector(userId);
            SettingsManager.getInstance().loadUsers(true,
                    new ProfileListListener());
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribes before super.onDestroy so no events reach a fragment being torn down.
        this.<MintApplication>getApplication().eventBus.unsubscribe(this);

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tell the list what to display
        viewInterface.showChild(profiles.size() == 0 ? 0 : 2);
    }

    /**
     * Reports the fragment being shown to the analytics.
     */
    @Override
    public void reportFragmentShownEvent() {
        // Report the page view to the analytics
        AnalyticsTracker.getInstance().sendPageview(Screen.USER_PROFILE_LIST);
    }
}
