/*
 * Builds the drawer menu and opens pages for MainActivity. Each rebuild walks the configured
 * navigation groups and keeps the sections that pass the availability rules for the selected
 * profile and the cached subscription settings. It turns each kept section into an entry through
 * NavigationEntry and hands the titled groups to the drawer adapter. The selected profile starts
 * as null; the profile load, account updates of the session user and load errors each change it,
 * and each change rebuilds the menu. showInitialPage opens the first usable landing page and may
 * start a one-time first-login user load.
 */
package app.main;

import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.AdapterView;

import app.MintApplication;
import services.SessionManager2;
import app.assets.SettingsManager;
import app.assets.SubscriptionCache;
import app.catalog.ChannelItem;
import app.catalog.ContentItem;
import app.catalog.NamedItem;
import app.config2.AppConfig;
import app.config2.FeatureConfig;
import app.config2.MessageSubscription;
import app.config2.NavGroup;
import app.config2.NavSection;
import app.config2.Subscription2;
import app.profile.AccountUpdateEvent;
import app.fragments.RootPage;
import app.logging.AppLog;
import app.model.NameValuePair;
import app.model.ResultSummary;
import app.network.Gallery;
import app.network.Settings2;
import profile.Availability;
import profile.MenuAction;
import profile.SubscriptionInfo;
import app.settings.UserAccount;
import app.util.StringUtils;
import preferences.PreferenceKey;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Contains the glue logic required to operate the main menu
 */
public final class NavigationController {

    /**
     * Maps a navigation group identity from the config to the string resource of its drawer title;
     * a group missing here makes buildMenu throw once that group has entries.
     */
    private static final Map<String, Integer> TITLE_RES_IDS;

    static {
        Map<String, Integer> map = new HashMap<>();
        map.put("entertainment", Integer.valueOf(R.string.navigation_title_entertainment));
        map.put("other", Integer.valueOf(R.string.navigation_title_other));
        map.put("communication", Integer.valueOf(R.string.navigation_title_communication));
        map.put("monitoring", Integer.valueOf(R.string.navigation_title_monitoring));
        TITLE_RES_IDS = map;
    }

    /* Profile shown in the navigation drawer */
    UserAccount selectedProfile;

    /** Refreshes the menu and hides or shows the option menu of the top page */
    private final MenuCallback menuCallback = new MenuCallback() {
        @Override
        public final void onAccept() {
            // onAccept rebuilds the menu before it hides the option menu; both methods leave the
            // option menu alone when the activity has no back stack.
            refresh(NavigationController.this);
            if (activity.backStack == null) {
                return;
            }
            activity.backStack.hideOptionMenuOfTop();
        }

        @Override
        public final void onDecline() {
            if (activity.backStack == null) {
                return;
            }
            activity.backStack.showOptionMenuOfTop();
        }
    };

    /**
     * Holds the drawer views, toggle and adapter that MainActivity.onCreate fills in and onDestroy
     * clears; it receives the callback and click listener defined here.
     */
    DrawerBackHandler drawer = new DrawerBackHandler(menuCallback,
            new MenuItemClickListener());

    /** Toggles the menu visibility with the 'hamburger' button in the top bar */
    final View.OnClickListener navigationClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // The checks run in priority order: close an open drawer, else let the back stack
            // handle the press, else toggle the drawer. When drawerLayout is null after onDestroy,
            // the click has no effect.
            if (drawer.closeDrawerIfOpen()) {
                return;
            }

            if (activity.backStack.onBackPressed2()) {
                return;
            }

            final DrawerBackHandler menu = drawer;
            if (menu.drawerLayout != null) {
                if (menu.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    menu.drawerLayout.closeDrawer(GravityCompat.START);
                    return;
                }
                menu.drawerLayout.openDrawer(GravityCompat.START);
            }
        }
    };

    final Gallery.GalleryOwnerListener profileSelectionListener =
            new Gallery.GalleryOwnerListener() {
                @Override
                public final void onUserLoaded(UserAccount account) {
                    setSelectedProfile(account);
                }

                @Override
                public final void onUserError(ResultSummary error) {
                    // A failed load clears the profile, so the rebuilt menu holds only sections
                    // that have no user type or role restriction.
                    setSelectedProfile(null);
                }
            };

    private final Gallery.GalleryListListener profileChangeListener =
            new Gallery.GalleryListListener() {
                @Override
                public final void onUsersError(ResultSummary error) {
                }

                @Override
                public final void onUsersLoaded(UserAccount[] profiles, int remainingProfiles) {
                    final MintApplication application =
                            (MintApplication) activity.getApplication();

                    // Forwards the result of the first-login user load as a SelectedItemsEvent on
                    // the application bus; load errors are ignored.
                    application.eventBus.publish(new SelectedItemsEvent(profiles, remainingProfiles));
                }
            };

    /**
     * Bound to the looper of the thread that creates the controller, which MainActivity does in a
     * field initializer; it runs SyncRunnable as a later message.
     */
    private final Handler handler = new Handler();

    final MainActivity activity;

    public NavigationController(MainActivity activity) {
        this.activity = activity;
    }

    static void refresh(NavigationController controller) {
        controller.rebuildMenu();
    }

    /**
     * Fills categories with localized group titles mapped to their entries, in config order;
     * groups that end up without any entry are omitted.
     */
    private void buildMenu(LinkedHashMap<String, List<NamedItem>> categories) {
        final MintApplication application = (MintApplication) activity.getApplication();
        final AppConfig appConfig = application.frontEndConfig;

        for (NavGroup group : appConfig.dockingMenu) {
            List<NamedItem> itemList = new ArrayList<NamedItem>();
            for (NavSection section : group.navSections) {

                FeatureConfig availability = appConfig.getAvailability(section.label);
                if (availability == null) {
                    // Without availability data associated to a menu item, the item is not displayed.
                    AppLog.warn("No availability info is present for the item "
                            + section.name()
                            + ", considering the item to be unavailable.");
                    continue;
                }

                if (!isAvailable(availability, selectedProfile)) {
                    continue;
                }

                // valueOf throws IllegalArgumentException when the section name matches no
                // NavigationEntry constant.
                final NavigationEntry itemFactory = NavigationEntry.valueOf(section.name());
                // The flags from getDisplayFlags go to the entry builder, which may return null to
                // drop the section.
                final Availability[] avails = getDisplayFlags(availability);
                final NamedItem item = itemFactory.buildEntry(this, avails);
                if (item == null) {
                    continue;
                }

                itemList.add(item);
            }

            if(!itemList.isEmpty()) {
                final String groupId = group.identity;
                final Integer titleResId = TITLE_RES_IDS.get(groupId);
                if (titleResId == null) {
                    throw new IllegalArgumentException("Group id " + groupId
                            + " is not mapped to string or is missing in resource file.");
                }
                final String title = activity.getString(titleResId);

                // Titles are the map keys, so two groups with the same title share one key: the
                // later list replaces the earlier one at the earlier position.
                categories.put(title, itemList);
            }
        }
    }

    /**
     * Returns whether the {@code owner} argument is eligible for showing the described feature.
     */
    private static boolean isAvailable(
            FeatureConfig featureConfig,
            UserAccount owner) {
        Settings2 subscriptions = SubscriptionCache.getInstance();

        // A blocking subscription hides the feature when its attribute in the cached settings
        // equals the configured value. A subscription type missing from the cache, or one that
        // lacks the attribute, does not block.
        for (Subscription2 blockingType : featureConfig.subscriptionAttributes) {
            final SubscriptionInfo flag = subscriptions.getSettingsFlag(blockingType.subscriptionType);
            if (flag != null) {
                final NameValuePair attr = flag.getAttribute(blockingType.attributeName);
                if (attr != null && blockingType.attributeValue.equals(attr.value)) {
                    return false;
                }
            }
        }

        final String[] typeNames = featureConfig.userTypes;
        final String[] roleIds = featureConfig.userRoles;

        // With no profile, only features without type and role lists pass; this check also keeps
        // the lookups below from reading a null owner.
        if (owner == null && (typeNames.length > 0 || roleIds.length > 0)) {
            return false;
        }

        // Example: userTypes ["adult"] with an owner whose account type key is "child" returns
        // false. An empty list accepts every type.
        if (typeNames.length > 0 && !StringUtils.contains(typeNames, owner.accountType.key)) {
            return false;
        }

        if (roleIds.length > 0 && !StringUtils.contains(roleIds, owner.role.key)) {
            return false;
        }

        // When feature types are configured, the feature is available only if the cache returns at
        // least one value for them.
        if(featureConfig.featureTypes.length > 0) {
            final Availability[] values = subscriptions.getSettingsValues(featureConfig.featureTypes);
            return values.length != 0;
        }

        return true;
    }

    /**
     * Derives the display flags of an available feature. The first matching blocking subscription
     * turns it into a marketing message that carries that subscription's message id. Otherwise the
     * configured feature types give the settings values, and with none a single SHOW flag is
     * returned. Unlike the subscription attributes in isAvailable, these matches do not hide the
     * feature.
     */
    private static Availability[] getDisplayFlags(FeatureConfig config) {
        Settings2 subscriptions = SubscriptionCache.getInstance();
        for(MessageSubscription subscription : config.blockingSubscriptions) {
            final SubscriptionInfo flag = subscriptions.getSettingsFlag(subscription.subscriptionType);
            if (flag != null) {
                final NameValuePair attr = flag.getAttribute(subscription.attributeName);
                if (attr != null && subscription.attributeValue.equals(attr.value)) {
                    return new Availability[] { new Availability(
                        MenuAction.MARKETING_MESSAGE, subscription.messageId) };
                }
            }
        }

        if(config.featureTypes.length > 0) {
            return subscriptions.getSettingsValues(config.featureTypes);
        }

        return new Availability[] { new Availability(MenuAction.SHOW) };
    }

    /**
     * Builds into a fresh map each time, so sections that lost availability drop out, and then
     * replaces every adapter row.
     */
    final void rebuildMenu() {
        LinkedHashMap<String, List<NamedItem>> categories = new LinkedHashMap<>();
        buildMenu(categories);
        drawer.navigator.setItems(selectedProfile, categories);
    }

    /**
     * Every profile change ends in a full menu rebuild.
     */
    final void setSelectedProfile(UserAccount profile) {
        selectedProfile = profile;
        rebuildMenu();
    }

    /**
     * Opens the first landing page, in config order, that is available to the selected profile and
     * builds a ChannelItem. Throws IllegalStateException when none does. If the first-login
     * feature is on, it then starts a one-time user list load and sync for the session user.
     */
    final void showInitialPage() {
        final MintApplication application = (MintApplication) activity.getApplication();
        final AppConfig appConfig = application.frontEndConfig;

        NamedItem selectedPage = null;
        for (NavSection item : appConfig.landingPages) {
            final FeatureConfig requirement = appConfig.getAvailability(item.label);
            if (requirement == null) {
                continue;
            }

            if (!isAvailable(requirement, selectedProfile)) {
                continue;
            }

            NavigationEntry state = NavigationEntry.valueOf(item.name());
            selectedPage = state.buildEntry(this, getDisplayFlags(requirement));
            // A page that builds to something other than a ChannelItem is skipped, and the loop
            // moves on to the next landing page.
            if (!(selectedPage instanceof ChannelItem)) {
                continue;
            }

            break;
        }

        // Covers both cases: no landing page passed the checks, or the last candidate built was
        // not a ChannelItem.
        if (!(selectedPage instanceof ChannelItem)) {
            throw new IllegalStateException("Configuration contains no valid navigation pages.");
        }

        final ChannelItem channel = (ChannelItem) selectedPage;

        RootPage page = channel.source.build();
        String title = channel.getDisplayName();
        activity.backStack.showRoot(page, title);

        final String userId = Long.toString(SessionManager2.getInstance().getSessionUser().userId);
        if(!appConfig.features.firstTimeLogin) {
            return;
        }

        // The flag is stored under the preference name followed by the user id and defaults to
        // true, so the load and sync start once per user id. It is saved as false right after they
        // are started.
        if(!PreferenceKey.FIRST_LOGIN.load(activity, PreferenceKey.FIRST_LOGIN.name() + userId, true)) {
            return;
        }

        SettingsManager.getInstance().loadUsers(profileChangeListener);
        // Posted rather than run inline, so SyncRunnable runs only after the current message has
        // finished.
        handler.post(new SyncRunnable(this));
        PreferenceKey.FIRST_LOGIN.save(activity, PreferenceKey.FIRST_LOGIN.name() + userId, false);
    }

    @net.engio.mbassy.listener.Handler
    public final void handleMessage(SimpleEvent message) {
        // Any SimpleEvent reopens the initial page, replacing the root through showRoot.
        showInitialPage();
    }

    @net.engio.mbassy.listener.Handler
    public final void handleMessage(AccountUpdateEvent message) {
        final UserAccount owner = message.account;
        final SessionManager2 loginManager = SessionManager2.getInstance();
        // Updates for other accounts are ignored; only the session user's account replaces the
        // drawer profile.
        if(owner.userId != loginManager.getSessionUser().userId) {
            return;
        }

        setSelectedProfile(owner);
    }

    /*
     * Closes the drawer and opens the page or content behind a clicked navigation entry
     */
    protected final class MenuItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The user and category header rows are not NavigationMenuItem, so clicking them does
            // nothing.
            Object item = parent.getItemAtPosition(position);

            if(!(item instanceof NavigationMenuItem)) {
                return;
            }

            drawer.closeDrawerIfOpen();

            NamedItem namedItem = ((NavigationMenuItem) item).item;

            // The two checks are independent. A channel replaces the root page with its built page
            // and title, and content runs its owner's action.
            if(namedItem instanceof ChannelItem) {
                ChannelItem channel = (ChannelItem) namedItem;
                RootPage page = channel.source.build();
                String title = channel.getDisplayName();
                activity.backStack.showRoot(page, title);
            }
            if(namedItem instanceof ContentItem) {
                ContentItem content = (ContentItem) namedItem;
                content.owner.execute();
            }
        }
    }
}
