/*
 * Keeps the device locale's language in step with MintStringTable and reports the app's version
 * name, as one shared service module. applyLanguage and updateLanguage both read the language code
 * from a Context's configuration and compare it with the cached language field. applyLanguage uses
 * the Context passed in, while updateLanguage and getVersionName use the one stored by onAttach.
 */
package app.assets;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.alvavia.mint.console.framework.stringtable.MintStringTable;

import app.network.Connection;

/**
 * Default implementation of the Connection interface.
 *
 * This implementation monitors the Locale for language updates, and
 * updates the MintStringTable accordingly.
 */
public final class AppInfoManager extends ServiceModule implements Connection {

    private static final AppInfoManager INSTANCE = new AppInfoManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Context context;

    /**
     * Last language code seen; it starts null, so the first comparison always finds a change.
     */
    private String language;

    private AppInfoManager() {
        // empty
    }

    public static AppInfoManager getInstance() {
        return AppInfoManager.INSTANCE;
    }

    @Override
    public final void applyLanguage(final Context context) {
        // Update the MintStringTable to reflect the current locale
        final String lang = context.getResources().getConfiguration().locale.getLanguage();
        if (!lang.equals(language)) {
            // Only the cached code is updated through the main-thread handler; the string table is
            // set below whether or not the language changed.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    language = lang;
                }
            });
        }
        MintStringTable.setLanguage(lang);
    }

    @Override
    public final void updateLanguage() {
        // Before onAttach there is no Context, so this does nothing.
        if (context == null) {
            return;
        }
        final String lang = context.getResources().getConfiguration().locale.getLanguage();
        if (!lang.equals(language)) {
            language = lang;
            // The field is set at once here, and the string table is updated off the main thread
            // by the task.
            new LanguageUpdateTask(lang).execute();
        }
    }

    @Override
    public final String getVersionName() {
        try {
            final PackageManager manager = context.getPackageManager();
            final PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string is returned when the PackageManager cannot find this package.
            return "";
        }
    }

    @Override
    protected final void onAttach(final Context context) {
        this.context = context;
    }

    @Override
    protected final void onDetach() {
        // empty
    }

    /**
     * Update string table strings asynchronously.
     */
    static final class LanguageUpdateTask extends AsyncTask<Void, Void, Void> {
        private final String language;

        public LanguageUpdateTask(final String language) {
            this.language = language;
        }

        @Override
        protected final Void doInBackground(final Void[] voids) {
            MintStringTable.setLanguage(language);
            return null;
        }
    }
}
