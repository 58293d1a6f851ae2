/*
 * Turns an image request into a Bitmap through a temporary file. A subclass builds the request for
 * a given target path and size, MintCore.getImage runs it, and on success the file at that path is
 * decoded. The temp file is deleted after each attempt that passes the success check.
 */
package app.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.image.ImageLoader;
import app.image.ImageSource;
import app.logging.AppLog;

import com.alvavia.mint.console.framework.core.ImageRequest;
import com.alvavia.mint.console.framework.core.MintCore;
import com.alvavia.mint.console.framework.result.Result;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public abstract class BitmapLoader implements ImageSource {

    protected abstract ImageRequest buildRequest(String filePath, int width, int height);

    @Override
    public final Bitmap decode(File directory, int width, int height) {
        // The millisecond suffix gives each call its own file name in the directory, even for the
        // same key and size.
        String key = ImageLoader.buildKey(getKey(), width, height) + "_temp_" + System.currentTimeMillis();
        File temp = new File(directory, key);
        Result result = MintCore.getImage(buildRequest(temp.getAbsolutePath(), width, height));
        if (!ResultSummary.isSuccess(result)) {
            return null;
        }
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(temp);
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            return bitmap;
        } catch (IOException ex) {
            AppLog.errorWithCause("Caught exception creating a bitmap with the retrieved data", ex);
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            temp.delete();
        }
    }
}
