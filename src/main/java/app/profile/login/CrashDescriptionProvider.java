/*
 * Builds the crash description sent with a crash report from the device log. The crash manager
 * calls it when it asks for a description, and it then collects log lines for this package.
 */
package app.profile.login;

import app.logging.AppLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

final class CrashDescriptionProvider extends net.hockeyapp.android.CrashManagerListener {

    final LoginActivity activity;

    CrashDescriptionProvider(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public final String getDescription() {
        AppLog.info("CrashManager", "********** Crash Log **********");

        StringBuilder log = new StringBuilder();

        try {
            ArrayList<String> commandLine = new ArrayList<String>();
            commandLine.add("logcat");
            // The -d option dumps the current buffer and exits, so readLine eventually returns
            // null and the loop ends.
            commandLine.add("-d");
            commandLine.add(activity.getPackageName() + ":*");

            Process process = Runtime.getRuntime().exec(commandLine.toArray(new String[commandLine.size()]));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            try {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    log.append(line).append("\n");
                }
            } finally {
                // The process is destroyed and the reader closed even when reading throws. An
                // IOException from exec, reading or closing keeps whatever lines were already
                // appended, which may be none.
                process.destroy();
                bufferedReader.close();
            }
        } catch (IOException e) {
            // No log can be retrieved.
        }

        return log.toString();
    }
}
