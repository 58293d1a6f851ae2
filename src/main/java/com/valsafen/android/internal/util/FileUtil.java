/*
 * Deletes files and directory trees, turning failures into a false return or into nothing at all,
 * and converts URI strings to File objects.
 */
package com.valsafen.android.internal.util;

import android.net.Uri;
import android.util.Log;

import java.io.File;

public class FileUtil {

    private static final String TAG = "FileUtil";

    public static boolean deleteFile(File fileToDelete) {
        return deleteFile(fileToDelete, true);
    }

    public static boolean deleteFile(File fileToDelete, boolean printStackTrace) {
        // Null, which includes an unparseable URL coming from parseFileUrl, reports false.
        if (fileToDelete == null) {
            return false;
        }
        boolean deleted;
        try {
            if (!fileToDelete.exists()) {
                // A file that is already gone counts as deleted.
                return true;
            }
            deleted = fileToDelete.delete();
        } catch (Exception e) {
            // Any exception during the existence check or the delete is logged and reported as
            // false.
            onDeleteException();
            deleted = false;
        }
        return deleted;
    }

    public static boolean deleteFile(String fileUrl) {
        return deleteFile(parseFileUrl(fileUrl));
    }

    private static void onDeleteException() {
        Log.d("FileUtil", "Failed to remove persisted segment.");
    }

    public static File parseFileUrl(String fileUrl) {
        try {
            return new File(Uri.parse(fileUrl).getPath());
        } catch (Exception e) {
            return null;
        }
    }

    public static void silentlyDeleteDirRec(File directory) {
        try {
            if (!directory.exists()) {
                return;
            }
            if (directory.isDirectory()) {
                // Recurses into each child and passes only non-directory entries to deleteFile; a
                // null listing or any other exception ends the walk without notice.
                for (File f : directory.listFiles()) {
                    silentlyDeleteDirRec(f);
                }
            } else {
                deleteFile(directory, false);
            }
        } catch (Exception e) {
            // Ignore
        }
    }

}
