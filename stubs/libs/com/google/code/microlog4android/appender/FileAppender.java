// Stand-in for microlog4android's FileAppender (served by no registry): appends formatted lines to
// a file of the given name in external storage.
package com.google.code.microlog4android.appender;

import android.os.Environment;

import com.google.code.microlog4android.format.PatternFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public final class FileAppender implements Appender {

    private String fileName = "microlog.txt";
    private boolean append;
    private PatternFormatter formatter = new PatternFormatter();
    private Writer writer;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setAppend(boolean append) {
        this.append = append;
    }

    public void setFormatter(PatternFormatter formatter) {
        this.formatter = formatter;
    }

    /** Opens the file, closing one opened before. */
    public synchronized void open() throws IOException {
        close();
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
    }

    public synchronized void close() throws IOException {
        if (writer != null) {
            writer.close();
            writer = null;
        }
    }

    /** Whether the file is open for writing. */
    public synchronized boolean isLogOpen() {
        return writer != null;
    }

    @Override
    public synchronized void doLog(String clientID, String name, String level, String message) {
        if (writer == null) {
            return;
        }
        try {
            writer.write(formatter.format(clientID, name, level, message));
            writer.write('\n');
            writer.flush();
        } catch (IOException e) {
            writer = null;
        }
    }
}
