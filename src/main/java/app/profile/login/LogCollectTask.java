/*
 * Background task that records a native crash report and uploads pending ones. It increments a
 * stored occurrence counter, captures the log through a shell command, and packs it with the
 * stored map file, device details and app version into a CrashReport. The activity's CrashLogStore
 * saves that report only when the filtered trace is non-empty. After a successful send it captures
 * a fresh map file and stores it for the next run.
 */
package app.profile.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import app.crashreport.CrashReport;
import app.crashreport.CrashReportHelper;
import app.crashreport.CrashReportSender;
import app.crashreport.CrashLogStore;
import app.crashreport.ShellCommandRunner;
import app.crashreport.StringListTypeToken;
import app.logging.AppLog;
import preferences.PreferenceKey;

import com.google.gson.Gson;
import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.Date;

final class LogCollectTask extends AsyncTask<Void, Void, Void> {

    final LoginActivity activity;

    LogCollectTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Void... param) {
        CrashLogStore store = activity.crashReporter;
        Context appContext = activity;

        // Starts from 0 when nothing is stored, so the first run records 1.
        int occurrenceCount = PreferenceKey.NATIVE_CRASH_OCCURRENCE_COUNT.load(appContext, 0);
        occurrenceCount++;

        // extract the log output
        ArrayList<String> stackTrace = new ShellCommandRunner().runCommand(ShellCommandRunner.CommandType.exec_logcat);


        // retrieve any previously stored map file
        new CrashReportHelper();
        String storedMap = PreferenceKey.NATIVE_MAP_CONTENTS.load(appContext, null);
        ArrayList<String> nativeMapFile;
        // With no stored map the report gets an empty list rather than null.
        if (storedMap == null) {
            nativeMapFile = new ArrayList<>();
        } else {
            nativeMapFile = new Gson().fromJson(storedMap, new StringListTypeToken().getType());
        }

        // compile all information into a single object which can then be stored
        CrashReport p = new CrashReport();

        // The incremented count is saved whether or not a report is stored below.
        PreferenceKey.NATIVE_CRASH_OCCURRENCE_COUNT.save(appContext, occurrenceCount);

        p.date = new Date();
        p.packageName = appContext.getPackageName();
        p.client = appContext.getString(R.string.app_name);
        p.occurrenceCount = occurrenceCount;
        p.manufacturer = Build.MANUFACTURER;
        p.model = Build.MODEL;
        p.androidRelease = Build.VERSION.RELEASE;
        p.osVersion = String.valueOf(Build.VERSION.SDK_INT);

        p.stackTrace = store.filterNativeTrace(stackTrace);
        p.mapFile = nativeMapFile;

        try {
            PackageManager pm = appContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(), 0);
            p.versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.errorWithCause("Cannot extract application version", e);
        }

        // A null or empty filtered trace means no crash to record, so nothing is saved; sending
        // below still runs.
        if (p.stackTrace != null && p.stackTrace.size() > 0) {
            store.saveCrash(appContext, p); // save the crash.
        }
        // store a fresh map file only if the crashes were sent
        if (CrashReportSender.sendCrashes(activity)) {
            new CrashReportHelper();
            ArrayList<String> mapContent = new ShellCommandRunner().runCommand(ShellCommandRunner.CommandType.exec_retrieve_mapfile);
            // Stored as a JSON list of strings, the same form parsed with StringListTypeToken when
            // the next report is built.
            PreferenceKey.NATIVE_MAP_CONTENTS.save(activity, new Gson().toJson(mapContent));
        }

        return null;
    }
}
