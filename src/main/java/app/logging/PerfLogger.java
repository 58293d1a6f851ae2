/*
 * Keeps one lazily created microlog4android logger that appends raw message text to a performance
 * log file in the external storage root. On creation it reuses the newest uxp_perf_ file if it is
 * under 3 MiB, otherwise names a new file after the current minute, then opens the file appender.
 * listLogFiles scans for that prefix, sorted newest first by modification time, and supplies both
 * the three newest files as URIs and the list used to delete older ones.
 */
package app.logging;

import android.net.Uri;
import android.os.Environment;

import com.google.code.microlog4android.Logger;
import com.google.code.microlog4android.LoggerFactory;
import com.google.code.microlog4android.appender.FileAppender;
import com.google.code.microlog4android.format.PatternFormatter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class PerfLogger {

    /**
     * Created on the first getInstance call and kept afterwards.
     */
    private static PerfLogger instance;

    public File logFile;
    public final Logger logger = LoggerFactory.getLogger(PerfLogger.class);
    public final FileAppender fileAppender;

    private PerfLogger () {
        logger.setClientID("MINT");
        fileAppender = new FileAppender();
        fileAppender.setAppend(true);
        logger.addAppender(fileAppender);

        PatternFormatter formatter = new PatternFormatter ();
        // %m emits only the message, so callers supply any timestamps or separators themselves.
        formatter.setPattern("%m");
        fileAppender.setFormatter(formatter);

        ArrayList<File> recent = listLogFiles();
        // E.g. a newest file of 2 MiB is reused; at 3,145,728 bytes or more a new file is started.
        File useThisLog = !recent.isEmpty() && recent.get(0) != null && recent.get(0).length() < 3*1024*1024 ? recent.get(0) : defaultLogFile();

        setLogFile(useThisLog);
    }

    public static PerfLogger getInstance () {
        if (instance == null)
            instance = new PerfLogger();
        return instance;
    }

    public static File defaultLogFile() {
        File dir = Environment.getExternalStorageDirectory();

        Calendar c = Calendar.getInstance();
        // Minute resolution: two calls in the same minute yield the same name, and since the
        // appender appends, they share one file.
        String filename = "uxp_perf_" + new SimpleDateFormat("yyyy.MM.dd_HH.mm").format(c.getTime()) + ".log";
        File logFile = new File(dir, filename);
        return logFile;

    }

    private ArrayList<File> listLogFiles() {
        File dir = Environment.getExternalStorageDirectory();
        File[] files = dir.listFiles();
        ArrayList<File> logFiles = new ArrayList<File>();
        // listFiles returns null when the directory can't be listed; an empty list is returned
        // then.
        if (files == null) return logFiles;

        for (File f : files) {
            String name = f.getName();
            if (name.startsWith("uxp_perf_"))
                logFiles.add(f);
        }

        // Newest first
        Collections.sort(logFiles, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // Arguments are reversed to sort descending by lastModified.
                return Long.compare(f2.lastModified(), f1.lastModified());
            }
        });

        return logFiles;
    }

    public final void setLogFile (File logFile) {
        this.logFile = logFile;

        // Only the bare file name is passed to the appender, not the full path.
        fileAppender.setFileName(logFile.getName());
        openAppender();
    }

    public final void openAppender () {
        try {
            fileAppender.open();
        } catch (IOException e) {
            // An open failure is logged rather than thrown, so construction still completes.
            AppLog.logException(e);
        }
    }

    public final ArrayList<Uri> getRecentLogUris() {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        int count = 0;
        ArrayList<File> files = listLogFiles ();

        for (File f : files) {
            // count++ < 3 admits the first three entries, which are the three newest.
            if (count++ < 3)
                uris.add(Uri.fromFile(f));
            else
                break;
        }
        return uris;
    }

    /*
    Deletes all but three most recent log files.
     */
    public final void trimOldLogs() {
        ArrayList<File> files = listLogFiles();

        // Walks from the oldest end, deleting every file at index 3 or above; the first index
        // below 3 ends the loop.
        for (int i = files.size () - 1; i >= 0; i--) {
            File f = files.get (i);
            if (i >= 3) {
                f.delete();
                files.remove(f);
            } else
                break;
        }
    }

}
