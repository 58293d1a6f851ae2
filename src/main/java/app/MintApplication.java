package app;

import app.config.BaseApplication;
import app.config.InitListener;
import app.config.SessionProvider;
import app.epg.ChannelGuide;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

import java.io.File;

/**
 * The application: the base application's module initialization and session binding, plus the
 * services the screens reach through it (images, the channel guide of the bound session).
 */
public class MintApplication extends BaseApplication {

    /** Directory under the files directory that holds the aggregated configuration. */
    private static final String AGGREGATED_CONFIG_DIRECTORY = "aggregated-config";

    private static MintApplication instance;

    /** Image loading for every screen; created in onCreate. */
    public BitmapService bitmapService;

    public MintApplication() {
        instance = this;
    }

    public static MintApplication getInstance() {
        return instance;
    }

    /**
     * The channel guide of the bound user session, or the empty guide (every request fails with
     * NoCurrentUser) while no session is bound.
     */
    public static ChannelGuide getChannelGuide() {
        return SessionProvider.getSessionConfig();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bitmapService = new BitmapService(this);
    }

    /**
     * The package key is the application's package name.
     */
    @Override
    public String getPackageKey() {
        return getPackageName();
    }

    /**
     * Initializes the middleware and loads the front-end configuration, once; the listener is told
     * the outcome on the main thread (at once when initialization has already succeeded).
     */
    public final void loadAggregatedConfig(InitListener initListener) {
        initialize(getPackageKey(), new File(getFilesDir(), AGGREGATED_CONFIG_DIRECTORY), false, initListener);
    }
}
