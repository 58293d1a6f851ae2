/*
 * Uploads stored crash reports to a crash collection endpoint built from app string resources.
 * sendCrashes reads the JSON list that CrashLogStore writes and posts each report's toString text
 * through sendCrash. It clears the preference only after every post succeeded. The first failure
 * stops the loop and leaves the whole list stored, so reports already sent go out again on the
 * next attempt. buildCrashUrl supplies the per-version URL that each post targets.
 */
package app.crashreport;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;
import com.alvavia.android.flowpanama.R;

import app.logging.AppLog;
import preferences.PreferenceKey;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class CrashReportSender {

    private static String buildCrashUrl(Context context, String appId) {
        // If the package lookup fails, the version code stays 0 and the URL is still built with 0
        // in it.
        int versionCode = 0;
        try {
            final String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = info.versionCode;
        } catch (Exception ex) {
            AppLog.logException(ex);
        }
        // For example, app id abc and version code 12 give the base URL followed by
        // api/2/apps/abc/app_versions/12/crashes.
        return context.getString(R.string.app_hockeyapp_url) + "api/2/apps/" + appId + "/app_versions/" + versionCode + "/crashes";
    }

    public static boolean sendCrashes(Context context) {
        String savedCrashLogs = PreferenceKey.NATIVE_CRASH_LIST.load(context, null);

        Gson gson = new Gson();
        Type type = new CrashReportTypeToken().getType();

        ArrayList<CrashReport> deserializedCrashes = gson.fromJson(savedCrashLogs, type);

        // Null when nothing is stored; that case returns true with nothing sent.
        if (deserializedCrashes != null) {

            for (CrashReport crash : deserializedCrashes) {
                boolean sendSuccess = sendCrash(context, crash.toString());
                if (!sendSuccess) {
                    AppLog.error("--> Sending log failed... Preserving logs");
                    return false;
                }
            }
            // Storing null clears the list, so the same reports are not posted again.
            PreferenceKey.NATIVE_CRASH_LIST.save(context, null);
        }
        return true;
    }

    private static boolean sendCrash(Context context, String stacktrace) {
        String appId = context.getString(R.string.app_hockeyapp_id);
        try {

            String url = buildCrashUrl(context, appId);

            HttpURLConnection connection = (HttpURLConnection) new URL(url)
                    .openConnection();
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("POST");
            // The same app id resource serves both in the URL path and as the token header.
            connection.setRequestProperty("X-HockeyAppToken", appId);
            connection.setRequestProperty("Charset", "utf-8");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");

            // The whole report travels as one form field named raw, URL-encoded so that newlines
            // and symbols survive in the form body.
            String data = "raw=" + URLEncoder.encode(stacktrace, "UTF-8");

            byte[] dataBytes = data.getBytes(Charset.forName("UTF-8"));

            try {
                // The stream is closed in the inner finally and the connection is disconnected in
                // the outer finally, even when write or getResponseCode throws; that IOException
                // then reaches the catch, and the send counts as failed.
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(dataBytes);
                    out.flush();
                } finally {
                    out.close();
                }

                int responseResult = connection.getResponseCode();
                // Only 200 and 201 count as success; any other status returns false without
                // throwing.
                return responseResult == HttpURLConnection.HTTP_OK || responseResult == 201;
            } finally {
                connection.disconnect();
            }
        } catch (IOException ex) {
            AppLog.logException(ex);
            return false;
        }
    }
}
