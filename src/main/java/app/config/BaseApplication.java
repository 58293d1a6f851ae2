package app.config;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import app.assets.AppInfoManager;
import app.assets.ModuleRegistry;
import app.config2.AppConfig;
import app.content.ConaxPlatform;
import app.cookie.CompletionCallback;
import app.epg.ChannelGuide;
import app.logging.AppLog;
import app.model.ResultSummary;
import app.user.UserProfile;
import app.util.DeviceUtils;

import com.alvavia.mint.application.usersessionservice.UserSessionService;
import com.alvavia.mint.console.framework.configurator.MintConfigurator;

import java.io.File;
import java.lang.reflect.Method;

import net.engio.mbassy.bus.BusConfiguration;
import net.engio.mbassy.bus.MBassador;

/** Base application class.  This base class drives the initialization of
    the module registry and other services which are defined at the
    application level. */
public abstract class BaseApplication extends Application {
    /** Application-scope event bus. */
    public final MBassador<AppEvent> eventBus;
    /** Tracks the module initialization state and the listeners waiting
        for it to finish. */
    private final Initializer initializer;
    private SessionBinder sessionBinder;
    public AppConfig frontEndConfig;
    public final ConaxPlatform moduleRegistry;

    /**
     * Native libraries load only on non-x86 devices, so on x86 initialize() reports
     * INCOMPATIBLE_ABI instead of starting module setup.
     */
    public BaseApplication() {
        initializer = new Initializer();
        frontEndConfig = AppConfig.instance;
        sessionBinder = new SessionBinder();
        moduleRegistry = new ConaxPlatform(this);
        if (!DeviceUtils.isX86()) {
            System.loadLibrary("gnustl_shared");
            System.loadLibrary("CEPConsoleJNI");
        }
        eventBus = new MBassador<AppEvent>(BusConfiguration.Default());
    }

    public abstract String getPackageKey();

    /**
     * Releases every module held by the registry; it does not touch the bound user session.
     */
    public static void resetSessions() {

        ModuleRegistry.getInstance().releaseModules();
    }

    /** Starts initializing the application modules for the specified package
        key.  Once the modules have been initialized (or have failed), the
        listener will be notified.
        @param packageKey          The package key.
        @param initListener        The listener for initialization events. */
    protected final void initialize(String packageKey, File destDir, boolean registerToGCM, InitListener initListener) {
        // Reports immediately on the caller's thread when already successful or on x86. Otherwise
        // the listener is queued and notified later by the task.
        Initializer initializer;
        InitStatus status;

        initializer = this.initializer;
        if (initializer.status == InitStatus.SUCCESSFUL)
            status = initializer.status;
        else if (DeviceUtils.isX86())
            status = InitStatus.INCOMPATIBLE_ABI;
        else {
            // While a task is in progress the listener only joins the queue. From NONE or any
            // failure status a new task is started.
            initializer.listeners.add(initListener);
            if (initializer.status != InitStatus.PROGRESS)
                new InitializerTask(initializer, this, destDir, packageKey, registerToGCM).execute();
            return;
        }
        initListener.onInitFinished(status);
    }

    /**
     * If the session service is already running it is unbound first, so the new profile replaces
     * the old session. The callback is queued before binding and fires once the connection is set
     * up.
     */
    public final void bindSession(UserProfile userProfile, CompletionCallback completionListener) {
        SessionBinder sessionBinder = this.sessionBinder;
        if (DeviceUtils.isServiceRunning(this, UserSessionService.class))
            sessionBinder.unbind(this);
        sessionBinder.pendingListeners.add(completionListener);
        Intent intent = new Intent(this, UserSessionService.class);
        intent.putExtra("User", userProfile);
        bindService(intent, sessionBinder.connection, BIND_AUTO_CREATE);
    }

    public final void unbindSession() {
        sessionBinder.unbind(this);
    }

    /**
     * Falls back to the shared default AppConfig when the front-end configurator does not report
     * success.
     */
    public final void loadFrontEndConfig() {
        String[] xmlConfig = new String[1];
        if (!ResultSummary.isSuccess(MintConfigurator.getFrontEndConfigurator(xmlConfig)))
            frontEndConfig = AppConfig.instance;
        else
            frontEndConfig = AppConfig.parse(xmlConfig[0]);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Any configuration change updates the string table's language.
        AppInfoManager.getInstance().updateLanguage();
    }

    public interface ApplicationProvider<A extends BaseApplication> {
        public abstract A getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initializes the legacy media session helper through reflection
        try {
            // Looked up by reflection; any failure is only logged and does not stop startup.
            Class class_MediaSessionLegacyHelper = Class.forName("android.media.session.MediaSessionLegacyHelper");
            Method getHelper = class_MediaSessionLegacyHelper.getMethod("getHelper", Context.class);
            getHelper.invoke(null, this);
            AppLog.info("MediaSessionLegacyHelper initialization OK");
        } catch (Exception e) {
            AppLog.info("MediaSessionLegacyHelper initialization failed", e);
        }
    }

    @Deprecated
    public static ChannelGuide getLegacyStorage() {

        return SessionProvider.getSessionConfig();
    }

}
