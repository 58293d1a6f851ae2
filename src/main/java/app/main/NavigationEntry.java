/*
 * Describes each navigation menu entry: its title and group string resources, its icon, and how to
 * build the item the menu shows. buildEntry is the entry point. It turns the title into an
 * Identifier through the constant's createInfo. If any passed availability is shown, it asks the
 * constant's createItem for the real item; otherwise it builds a marketing page item from the
 * first availability. Most constants produce a ChannelItem around a fragment or web controller
 * factory, while LOG_OUT and CHANGE_PROFILE produce a ContentItem that runs an Action.
 */
package app.main;

import app.analytics.AnalyticsTracker;
import app.MintApplication;
import app.assets.SessionService;
import app.catalog.ChannelItem;
import app.catalog.ContentItem;
import app.catalog.Identifier;
import app.catalog.NamedItem;
import app.config2.AppConfig;
import app.fragments.FragmentBuilder;
import app.home.HomeFragment;
import app.network.Profile;
import app.purchases.PurchaseHistoryPage;
import app.devices.DeviceManagementFragment;
import app.userprofile.UserProfilesFragment;
import app.web.WebController;
import apps.AppsFragment;
import account.settings.SettingsPageFragment;
import actions.Action;
import epg.grid.EpgGridFragment;
import recordings.RecordingsFragment;
import settings.SettingsScreenFragment;
import ui.remotecontrol.RemoteControlFragment;
import vod.ui.VodNavigationFragment;
import profile.Availability;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.List;

enum NavigationEntry {
    // entertainment
    HOME(R.string.navigation_title_home, R.string.navigation_title_entertainment) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {
            return new ChannelItem(category, info, new HomeFragment.HomeFragmentFactory());
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_dashboard);
        }
    },

    TV(R.string.navigation_title_tv, R.string.navigation_title_entertainment) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {
            EpgGridFragment.Factory factory = new EpgGridFragment.Factory();
            return new ChannelItem(category, info, factory);
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_tv);
        }
    },

    VOD(R.string.navigation_title_on_demand, R.string.navigation_title_entertainment) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {
            return new ChannelItem(category, info, new VodNavigationFragment.NavigationFragmentFactory());
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_ondemand);
        }
    },

    RECORDINGS(R.string.navigation_title_recordings, R.string.navigation_title_entertainment) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {
            return new ChannelItem(category, info, new RecordingsFragment.Factory());
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_recordings);
        }
    },

    APPS(R.string.navigation_title_apps, R.string.navigation_title_entertainment) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {
            return new ChannelItem(category, info, new AppsFragment.AppsFragmentInfo());
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_apps);
        }
    },

    REMOTE_CONTROL(R.string.navigation_title_remote_control, R.string.navigation_title_entertainment) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {
            return new ChannelItem(category, info, new RemoteControlFragment.Creator());
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_action_remoteplay);
        }
    },

    // security
    SECURITY(R.string.navigation_title_monitoring_zones, R.string.navigation_title_monitoring) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {

            // The portal URL is the page URL. The same feature value goes to URLFragmentID and
            // to the item's last argument: control panel here, camera for cameras, thermostat for
            // the thermostat.
            Profile session = SessionService.getInstance();

            String feature = session.getControlPanelFeature();

            WebController.ControllerFactory factory = new WebController.ControllerFactory();
            factory.putString2("URL", session.getPortalUrl())
                    .putString2("URLFragmentID", feature)
                    .putString2("Title", info.name)
                    .putLong("LoadTimeoutMillis", 20_000L);

            return new ChannelItem(category, info, factory, feature);
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_security);
        }
    },

    CAMERAS(R.string.navigation_title_monitoring_cameras, R.string.navigation_title_monitoring) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {

            Profile session = SessionService.getInstance();

            String feature = session.getCameraFeature();

            WebController.ControllerFactory factory = new WebController.ControllerFactory();
            factory.putString2("URL", session.getPortalUrl())
                    .putString2("URLFragmentID", feature)
                    .putString2("Title", info.name)
                    .putLong("LoadTimeoutMillis", 20_000L);

            return new ChannelItem(category, info, factory, feature);
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_cameras);
        }
    },

    THERMOSTAT(R.string.navigation_title_monitoring_thermostat, R.string.navigation_title_monitoring) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {

            Profile session = SessionService.getInstance();

            String feature = session.getThermostatFeature();

            WebController.ControllerFactory factory = new WebController.ControllerFactory();
            factory.putString2("URL", session.getPortalUrl())
                    .putString2("URLFragmentID", feature)
                    .putString2("Title", info.name)
                    .putLong("LoadTimeoutMillis", 20_000L);

            return new ChannelItem(category, info, factory, feature);
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_thermostat);
        }
    },

    // other
    ACCOUNT_SETTINGS(R.string.navigation_title_account_settings, R.string.navigation_title_other) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {

            MainActivity activity = controller.activity;
            MintApplication application = (MintApplication) activity.getApplication();
            AppConfig appConfig = application.frontEndConfig;

            SettingsPageFragment.SettingsPageBuilder factory = new SettingsPageFragment.SettingsPageBuilder()
                    .setTitle(info.name)
                    .setUser(controller.selectedProfile)
                    .setSettingScheme(appConfig.accountSettings);

            // The fourth argument is a fixed key here, where the web entries pass their feature
            // value.
            return new ChannelItem(category, info, factory, "AccountSettings");
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_settings);
        }
    },

    DEVICE_MANAGEMENT(R.string.navigation_title_device_management, R.string.navigation_title_other) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {
            return new ChannelItem(category, info, new DeviceManagementFragment.DeviceManagementFragmentFactory());
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_profiles);
        }
    },

    USER_PROFILES(R.string.navigation_title_user_profiles, R.string.navigation_title_other){

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {
            return new ChannelItem(category, info, new UserProfilesFragment.UserProfilesFragmentFactory());
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_profiles);
        }
    },

    /**
     * Same as ACCOUNT_SETTINGS except that it uses the devicePreferences scheme and the
     * DevicePreferences key.
     */
    DEVICE_PREFERENCES(R.string.navigation_title_device_preferences, R.string.navigation_title_other) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {

            MainActivity activity = controller.activity;
            MintApplication application = (MintApplication) activity.getApplication();
            AppConfig appConfig = application.frontEndConfig;

            SettingsPageFragment.SettingsPageBuilder factory = new SettingsPageFragment.SettingsPageBuilder()
                    .setTitle(info.name)
                    .setUser(controller.selectedProfile)
                    .setSettingScheme(appConfig.devicePreferences);

            return new ChannelItem(category, info, factory, "DevicePreferences");
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_settings);
        }
    },

    PURCHASE_HISTORY(R.string.navigation_title_purchase_history, R.string.navigation_title_other) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {
            return new ChannelItem(category, info, new PurchaseHistoryPage.PurchaseHistoryPageFactory());
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_purchased);
        }
    },

    /**
     * Returns a ContentItem whose action is LogOutAction, passing this constant as the owner and
     * info for the progress dialog title.
     */
    LOG_OUT(R.string.navigation_title_logout, R.string.navigation_title_other) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {
            return new ContentItem(category, info, new LogOutAction(this, controller, info));
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_logout);
        }
    },

    /**
     * Unlike LOG_OUT, this action neither pairs the session nor calls logout. It only opens login
     * and records a logout event in analytics.
     */
    CHANGE_PROFILE(R.string.navigation_title_change_profile, R.string.navigation_title_other) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {

            // The lambda captures controller, so activity is read each time the action runs, not
            // when the item is built.
            Action action = () -> {

                MainActivity activity = controller.activity;

                activity.navigateToLogin();

                AnalyticsTracker.getInstance().sendLogout();
            };

            return new ContentItem(category, info, action);
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_profiles_vector);
        }
    },

    // about
    ABOUT(R.string.navigation_title_about, R.string.navigation_title_other) {

        @Override
        protected final NamedItem createItem(NavigationController controller, String category, Identifier info) {

            // navigate and display the "about"
            FragmentBuilder<SettingsScreenFragment> fragmentFactory = new SettingsScreenFragment.SettingsScreenFragmentFactory().putParcelable("User", controller.selectedProfile);

            return new ChannelItem(category, info, fragmentFactory);
        }

        @Override
        protected final Identifier createInfo(String category) {
            return new Identifier(category, R.drawable.ic_menu_settings);
        }
    };


    /**
     * Builds the real menu item for a constant, and buildEntry calls it only when at least one
     * availability is shown. category is the resolved group text and info is the Identifier from
     * createInfo.
     */
    protected abstract NamedItem createItem(NavigationController controller, String category, Identifier info);


    /**
     * Returns null to hide the entry, the constant's own item when any availability is shown, or a
     * marketing item otherwise. Example: [hidden A, shown B] gives createItem's item, while
     * [hidden A] gives a MarketingFragment item carrying A. A null array throws
     * NullPointerException at the length check.
     */
    public final NamedItem buildEntry(NavigationController controller, Availability[] availabilities) {

        MainActivity activity = controller.activity;

        // An empty array hides the entry entirely; any non-empty array always yields an item.
        if (availabilities.length == 0) {
            // if we have no entries, don't show this item in the list
            return null;
        }

        // verify at least one is visible, otherwise we will be showing marketing messages only
        List<Availability> filtered = new ArrayList<>(availabilities.length);

        for (Availability availability : availabilities) {
            // Null elements are skipped here, so isShow is never called on null.
            if (availability != null && availability.isShow()) {
                filtered.add(availability);
            }
        }

        // Both strings are resolved through the activity's resources on every call.
        String category = activity.getString(categoryRes);

        String label = activity.getString(titleRes);

        // createInfo receives the title text, not the group text, despite its parameter name.
        Identifier info = createInfo(label);

        // build the entry if needed
        for (Availability availability : filtered) {
            // Every element of filtered already passed isShow, so the first one returns and the
            // loop body runs at most once.
            if (availability.isShow()) {
                return createItem(controller, category, info);
            }
        }

        // return the marketing fragment
        FragmentBuilder<MarketingFragment> fragmentFactory = new MarketingFragment.MarketingFragmentFactory();

        fragmentFactory.putString2("Title", info.name);

        // The first raw element is used because filtered is empty at this point.
        Availability availability = availabilities[0];

        fragmentFactory.putParcelable("ServiceAvailability", availability);

        // The title also serves as the fourth argument for the marketing item.
        return new ChannelItem(category, info, fragmentFactory, info.name);
    }

    /**
     * Pairs the given text with the constant's icon drawable.
     */
    protected abstract Identifier createInfo(String category);

    /**
     * String resources for the item label and its group heading; buildEntry resolves both on each
     * call.
     */
    private final int titleRes;
    private final int categoryRes;

    NavigationEntry(int titleRes, int categoryRes) {
        this.titleRes = titleRes;
        this.categoryRes = categoryRes;
    }
}
