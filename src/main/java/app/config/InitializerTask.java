package app.config;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import app.analytics.AnalyticsTracker;
import app.assets.SystemSettings;
import app.config2.AppConfig;
import app.logging.AppLog;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mint.console.framework.base.ConsoleFramework;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Module initialization task.  Initializes the native console framework
    (once per process), loads the front-end configuration, checks the
    client against the configured minimum version, and then tells the
    waiting listeners on the main thread. */
final class InitializerTask extends AsyncTask<Void, Void, InitStatus> {
    private final Initializer initializer;
    private final BaseApplication application;
    private final File destDir;
    private final String packageKey;

    /** @param destDir        Directory for the framework's aggregated
                              configuration.
        @param packageKey     Product name sent in the user agent.
        @param registerToGCM  Whether to register for push messages; this
                              client has no push service, so callers pass
                              false. */
    InitializerTask(Initializer initializer, BaseApplication application, File destDir, String packageKey, boolean registerToGCM) {
        this.initializer = initializer;
        this.application = application;
        this.destDir = destDir;
        this.packageKey = packageKey;
        // Set before the task runs, so that further listeners only join the queue.
        initializer.status = InitStatus.PROGRESS;
    }

    @Override
    protected final InitStatus doInBackground(Void... params) {
        String version;
        try {
            version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.logException(e);
            return InitStatus.FAIL;
        }

        if (!initializer.frameworkInitialized) {
            if (!destDir.isDirectory() && !destDir.mkdirs()) {
                AppLog.error("Cannot create " + destDir);
                return InitStatus.FAIL;
            }
            String guid = application.moduleRegistry.getInstanceId(application);
            String userAgent = packageKey + "/" + version + " (Android " + Build.VERSION.RELEASE + "; "
                    + application.moduleRegistry.getDeviceType(application) + ")";
            if (!ConsoleFramework.initializeConsoleFramework(application, userAgent, guid, version,
                    application.getString(R.string.cfConfiguratorURL),
                    application.getString(R.string.cf_aggregated_configurator_hash),
                    destDir.getAbsolutePath())) {
                AppLog.error("Console framework initialization failed");
                return InitStatus.FAIL;
            }
            initializer.frameworkInitialized = true;
            SystemSettings.getInstance().initPerformanceLogging(application);
        }

        application.loadFrontEndConfig();
        AppConfig config = application.frontEndConfig;
        // Analytics is on when the configuration names analytics agents.
        AnalyticsTracker.getInstance().enabled = config.analyticsAgents.length > 0;
        String minVersion = config.appMinVersion.androidVersion;
        if (minVersion != null && compareVersions(version, minVersion) < 0) {
            AppLog.error("Client version " + version + " is older than the required " + minVersion);
            return InitStatus.OLD_CLIENT_VERSION;
        }
        return InitStatus.SUCCESSFUL;
    }

    @Override
    protected final void onPostExecute(InitStatus status) {
        initializer.status = status;
        // Copied first: a listener may start a new initialization.
        List<InitListener> listeners = new ArrayList<InitListener>(initializer.listeners);
        initializer.listeners.clear();
        for (InitListener listener : listeners)
            listener.onInitFinished(status);
    }

    /** Compares dotted versions part by part as numbers ("3.10" is newer
        than "3.9"); a missing part counts as 0, and only the leading digits
        of a part count ("2b" is 2). */
    static int compareVersions(String first, String second) {
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? leadingNumber(a[i]) : 0;
            long y = i < b.length ? leadingNumber(b[i]) : 0;
            if (x != y)
                return x < y ? -1 : 1;
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        long value = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)) && i < 18; i++)
            value = value * 10 + (part.charAt(i) - '0');
        return value;
    }
}
