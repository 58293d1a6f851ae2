/*
 * Keeps a rolling history of native crash reports in a preference and cuts raw log output down to
 * crash stack traces. filterNativeTrace scans logcat lines for crash banners and keeps a bounded
 * window of lines after each banner. saveCrash reloads the stored JSON list, appends the new
 * report, drops the oldest entries so at most three remain, and writes the list back. The crashes
 * field is replaced on every save, so it only mirrors the list last written.
 */
package app.crashreport;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import preferences.PreferenceKey;

import java.util.ArrayList;

public final class CrashLogStore {
    private int maxTraceLines = 25;
    private ArrayList<CrashReport> crashes = new ArrayList<>();

    public final ArrayList<String> filterNativeTrace(ArrayList<String> rawTrace) {
        // ShellCommandRunner gives null when logcat could not be run: there is no trace then.
        if (rawTrace == null) {
            return null;
        }
        // Filter relevant lines from the log
        ArrayList<String> parsedTrace = new ArrayList<>();

        // initFound stays false until the first banner, so lines before any crash are ignored;
        // lineCount restarts at each banner.
        boolean initFound = false;
        int lineCount = 0;

        for (String line : rawTrace) {
            //New stack trace start
            if (line.contains("*** *** *** ***")) {
                parsedTrace.add(line);
                initFound = true;
                lineCount = 0;
            } else if (initFound && lineCount < maxTraceLines) {
                parsedTrace.add(line);
            }
            lineCount++;
        }

        // Returns null rather than an empty list when no banner was seen.
        if (parsedTrace.size() > 0) {
            return parsedTrace;
        } else {
            return null;
        }
    }


    public final void saveCrash(Context context, CrashReport crashReport) {
        String loadedCrashes = PreferenceKey.NATIVE_CRASH_LIST.load(context, null);
        Gson restore = new Gson();
        crashes = restore.fromJson(loadedCrashes, new TypeToken<ArrayList<CrashReport>>() {
        }.getType());
        // Gson yields null when nothing has been stored yet, because load falls back to null.
        if (crashes == null) {
            crashes = new ArrayList<>();
        }

        crashes.add(crashReport);

        // Removing index 0 drops the oldest entry first; with three stored and one added, the size
        // is 4 and one removal leaves the three newest.
        while (crashes.size() > 3) {
            crashes.remove(0);
        }

        Gson gson = new Gson();
        loadedCrashes = gson.toJson(crashes);

        PreferenceKey.NATIVE_CRASH_LIST.save(context, loadedCrashes);
    }
}
