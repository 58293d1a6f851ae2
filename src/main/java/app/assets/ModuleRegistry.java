/*
 * Holds one fixed list of service module instances, built once when the class loads, and attaches
 * or detaches each of them in list order. initializeModules passes the same Context to every
 * module's onAttach, and releaseModules calls onDetach on each in the same order without a
 * Context.
 */
package app.assets;

import android.content.Context;

import java.util.ArrayList;
import services.SessionManager2;

/**
 * Registry (list) of service modules to attach to the application context.
 */
public final class ModuleRegistry {

    /**
     * Created at class load, so the module list is filled before getInstance first returns.
     */
    private static ModuleRegistry INSTANCE = new ModuleRegistry();

    /**
     * Modules are attached and detached in the order they are added below.
     */
    private ArrayList<ServiceModule> modules = new ArrayList<>();

    private ModuleRegistry() {
        // Connection
        modules.add(AppInfoManager.getInstance());
        modules.add(SessionManager2.getInstance());
        modules.add(ConnectivityWatcher.getInstance());
        modules.add(SubscriptionCache.getInstance());
        modules.add(SessionService.getInstance());

        // Playlist
        modules.add(EpgManager.getInstance());
        modules.add(MediaPlaybackManager.getInstance());
        modules.add(SettingsManager.getInstance());
        modules.add(SystemSettings.getInstance());
        modules.add(HomeView.getInstance());
        modules.add(EntitlementManager.getInstance());
        modules.add(EmergencyAlertSubscriber.getInstance());
        modules.add(SearchService.getInstance());
        modules.add(AssetRepository.getInstance());
        modules.add(MessageBridge.getInstance());
        modules.add(RuntimeController.getInstance());
        modules.add(LocationProvider.getInstance());
        modules.add(ErrorMapperModule.getInstance());
        modules.add(BookmarkSubscriber.getInstance());
        modules.add(ImageUploader.getInstance());
        modules.add(RemoteController.getInstance());
    }

    public static ModuleRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Attach all modules to the given Context.
     *
     * @param context context instance for all modules to attach to.
     */
    public final void initializeModules(final Context context) {
        // Calling this twice attaches each module again; nothing here records whether it already
        // ran.
        for (ServiceModule module : modules) {
            module.onAttach(context);
        }
    }

    /**
     * Release all modules.
     */
    public final void releaseModules() {
        // Detaching does not remove modules, so initializeModules can attach the same instances
        // again.
        for (ServiceModule module : modules) {
            module.onDetach();
        }
    }
}
