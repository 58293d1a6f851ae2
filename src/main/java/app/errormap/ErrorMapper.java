/*
 * Downloads the error-mapping JSON over HTTP and writes it to a file in the external cache
 * directory. It also records the URL and the response's ETag in the given preferences. fetchEtag
 * sends a HEAD request, so a caller can compare that tag with the stored one. find only reads the
 * in-memory cache by exact key.
 */
package app.errormap;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.logging.AppLog;
import app.util.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ErrorMapper {

  public final Context context;
  /**
   * ConcurrentHashMap rejects null keys, so find(null) throws NullPointerException rather than
   * returning null.
   */
  public final Map<String, ErrorMessage> cache = new ConcurrentHashMap<>();

  public ErrorMapper(Context context) {
    this.context = context;
  }

  public final String cachePath() {
    return Uri.fromFile(context.getExternalCacheDir()).buildUpon().appendPath("ErrorMapper.json").build().getPath();
  }

  public static String fetchEtag(String url) {
    HttpURLConnection conn = null;
    try {
      conn = (HttpURLConnection) new URL(url).openConnection();
      // HEAD returns headers only, so the ETag is read without transferring the body.
      conn.setRequestMethod("HEAD");
      conn.setDoInput(false);
      conn.connect();
      int code = conn.getResponseCode();
      if (code == HttpURLConnection.HTTP_OK) {
        // Yields null when the server sends no ETag, the same result as a failure.
        return conn.getHeaderField("ETag");
      }
      AppLog.warn("Cannot get Error Mapping JSON tag: " + code);
    } catch (MalformedURLException e) {
      AppLog.logException(e);
    } catch (IOException e) {
      AppLog.logException(e);
    } finally {
      if (conn != null) {
        try {
          // Only the error stream is closed because this method never opens the input stream.
          InputStream is = conn.getErrorStream();
          if (is != null) {
            is.close();
          }
        } catch (IOException e) {
          AppLog.logException(e);
        }
      }
    }
    return null;
  }

  public final String download(String url, SharedPreferences prefs) {
    HttpURLConnection conn = null;
    try {
      conn = (HttpURLConnection) new URL(url).openConnection();
      conn.setDoInput(true);
      conn.connect();
      String json = FileUtils.readStream(conn.getInputStream());
      // Preferences change only after the file write succeeds, so the stored URL and ETag describe
      // a file on disk.
      if (FileUtils.writeFile(cachePath(), json)) {
        String etag = conn.getHeaderField("ETag");
        prefs.edit().putString("URL", url).putString("HTTPTag", etag).apply();
      }
      // The JSON is returned even when the cache write failed.
      return json;
    } catch (MalformedURLException e) {
      AppLog.logException(e);
    } catch (IOException e) {
      AppLog.logException(e);
    } finally {
      if (conn != null) {
        try {
          // On an error status getInputStream throws again here, and that is caught and logged
          // before the error stream is closed.
          InputStream is = conn.getInputStream();
          if (is != null) {
            is.close();
          }
        } catch (IOException e) {
          AppLog.logException(e);
        }
        try {
          InputStream is = conn.getErrorStream();
          if (is != null) {
            is.close();
          }
        } catch (IOException e) {
          AppLog.logException(e);
        }
      }
    }
    // null covers malformed URLs and any network or read failure.
    return null;
  }

  public final ErrorMessage find(String substring) {
    return cache.get(substring);
  }
}
