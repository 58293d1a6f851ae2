package app.util;

import android.content.Context;

import app.logging.AppLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public final class FileUtils {

    /**
     * Uses the platform default charset and leaves the stream open for the caller. Line endings
     * are replaced by StringUtils.LINE_SEPARATOR.
     */
    public static String readStream(final InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        StringBuilder stringBuilder = new StringBuilder();

        String lineOfText = bufferedReader.readLine();
        while (lineOfText != null)   {
            stringBuilder.append(lineOfText);
            lineOfText = bufferedReader.readLine();
            // The separator goes only between lines, so "a\nb\n" reads back as "a", separator,
            // "b", with nothing trailing.
            if (lineOfText != null) {
                stringBuilder.append(StringUtils.LINE_SEPARATOR);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Returns null on any IOException, including a missing file. The stream is closed in every
     * case.
     */
    public static String readFile(String srcPath) {
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(srcPath);
            return FileUtils.readStream(inStream);
        } catch (IOException e) {
            AppLog.errorWithCause("File \"" + srcPath + "\" stream reading error", e);
            return null;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    AppLog.errorWithCause("File \"" + srcPath + "\" stream closing error", e);
                }
            }
        }
    }

    /**
     * Failures are logged and neither returned nor thrown, so the caller cannot tell whether the
     * copy happened.
     */
    public static void copyFile(File fromFile, File toFile) {
        final String TAG = "tag";
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(fromFile);
            out = new FileOutputStream(toFile);

            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream; otherwise only the first len bytes of buf are
            // valid.
            while ((len = in.read(buf)) != -1){
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (FileNotFoundException ex){
            AppLog.error(TAG, ex.getMessage());
        } catch (Exception e) {
            AppLog.error(TAG, e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    AppLog.error(TAG, e.getMessage());
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    AppLog.error(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Extracts the asset by the specified name from the application's "assets"
     * directory and puts it to the file with specified path.
     *
     * @param context     instance of the Context which will be used for the resource extraction
     * @param assetName   the name of the asset to extract
     * @param targetPath  the desired name of the file to be created
     * @param overwrite   whether to overwrite the file if it already exists
     * @return            true if the extraction succeeded
     */
    public static boolean copyAsset(Context context, String assetName, String targetPath, boolean overwrite) {
        File targetFile = new File(targetPath);
        // Only a non-empty existing file counts as present; an empty one is always replaced.
        if (targetFile.exists() && targetFile.length() > 0) {
            if (overwrite) {
                targetFile.delete();
            } else {
                // the message is built but not logged
                final Object[] skipMessage = {"Not overwriting existing file with copy from assets:  '" + targetPath + "'"};
                // the existing file is kept and counts as success
                return true;
            }
        }

        // Missing parent directories are created so the FileOutputStream below can open the file.
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }

        InputStream in = null;
        FileOutputStream out = null;

        try {
            // The output is opened before the asset. If the asset cannot be opened, an empty
            // target file remains, which a later call treats as not present.
            out = new FileOutputStream(targetFile);
            in = context.getAssets().open(assetName);

            byte[] buffer = new byte[1024 * 4];
            int read = in.read(buffer);
            while (read != -1) {
                out.write(buffer, 0, read);
                read = in.read(buffer);
            }
            out.flush();
            // true means every byte was written and flushed; closing happens in finally and its
            // failures do not change the result.
            return true;
        } catch (Exception t) {
            AppLog.errorWithCause("Caught exception extracting package asset file '" + assetName + "' to '" + targetPath + "'", t);
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception t) {
                    AppLog.errorWithCause("Caught exception closing asset stream '" + assetName + "'", t);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception t) {
                    AppLog.errorWithCause("Caught exception closing asset output stream '" + targetPath + "'", t);
                }
            }
        }
    }

    /**
     * Replaces any existing content and encodes txt with the platform default charset.
     */
    public static boolean writeFile(String path, String txt) {
        FileOutputStream fo = null;
        try {
            fo = new FileOutputStream(path);
            OutputStreamWriter osw = new OutputStreamWriter(fo);
            osw.write(txt);
            // The flush is needed because only fo is closed in finally; closing fo alone would not
            // push out characters still buffered in osw.
            osw.flush();
            return true;
        } catch (IOException e) {
            AppLog.errorWithCause("File \"" + path + "\" stream writing error", e);
            return false;
        } finally {
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {
                    AppLog.errorWithCause("File \"" + path + "\" stream closing error", e);
                }
            }
        }
    }

    /**
     * Writes the specified data to the file with specified path.
     * NOTE: If there's already a file with the same path, it would be deleted.
     *
     * @param path    path of the file to write to
     * @param data    raw data to write to the file
     * @return        true if the raw data was successfully written to the file
     */
    public static boolean writeBytes(String path, byte[] data) {
        File file = new File(path);
        if (file.exists()) {
            // Any existing file is removed before writing.
            file.delete();
        }

        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file);
            out.write(data);
            return true;
        } catch (Exception t) {
            AppLog.errorWithCause("Caught exception writing file '" + path + "'", t);
            return false;
        } finally {
            if (out != null) {
                try {
                    // A close failure is only logged as a warning, and the method still returns
                    // true.
                    out.close();
                } catch (IOException e) {
                    AppLog.warn("Caught exception closing output stream for file '" + path + "'", e);
                }
            }
        }
    }
}
