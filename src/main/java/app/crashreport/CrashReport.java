/*
 * Holds the data for one crash, which Gson stores and restores as part of the saved crash list.
 * toString renders it as the text body that CrashReportSender posts: device and build fields
 * first, then the stack trace lines, then the memory map lines.
 */
package app.crashreport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class CrashReport {

    public String model;
    public String client;
    public String androidRelease;
    public String versionName;
    public String manufacturer;
    public String packageName;
    public String osVersion;
    public Date date;
    public int occurrenceCount;
    /**
     * Both lists start empty, so a report with no lines prints only the section headers.
     */
    public ArrayList<String> stackTrace = new ArrayList<>();
    public ArrayList<String> mapFile = new ArrayList<>();

    @Override
    public final String toString() {
        String formatted = "Package: " + packageName + "\n"
                + "Version: " + versionName + "\n"
                + "Client: " + client + "\n"
                + "Android: " + osVersion + "\n"
                + "Manufacturer: " + manufacturer + "\n"
                + "Model: " + model + "\n"
                + "Android release: " + androidRelease + "\n"
                + "Date: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date) + "\n"
                + "occurenceCount " + occurrenceCount + "\n"
                + " stack trace: \n";
        for (String trace : stackTrace) {
            formatted += trace + "\n";
        }
        formatted += "\n\n Map file... \n\n";

        for (String mapFileLine : mapFile) {
            formatted += mapFileLine + "\n";
        }
        return formatted;
    }
}
