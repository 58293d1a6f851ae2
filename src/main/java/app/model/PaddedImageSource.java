/*
 * Fetches an image over HTTP from a padding service. decode percent-encodes the source url, places
 * it after a "p/width/height/pad/" path under baseUrl, sends the session's videosTenantType
 * cookies and decodes the response body. Both strings are parceled in the order baseUrl, then url.
 * Equality, hash code and cache key depend on url alone, so two sources that differ only in
 * baseUrl count as the same image.
 */
package app.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.config.SessionProvider;
import app.image.ImageSource;
import app.logging.AppLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public final class PaddedImageSource implements ImageSource {
    private final String baseUrl;
    private final String url;

    // parcelable
    PaddedImageSource(Parcel parcel) {
        this.baseUrl = parcel.readString();
        this.url = parcel.readString();
    }
    
    public PaddedImageSource(String baseUrl, String url) {
        this.baseUrl = baseUrl;
        this.url = url;
    }

    /**
     * Joins every cookie named videosTenantType as name=value pairs separated by "; ", so a=1 and
     * a=2 give "a=1; a=2". Returns null when there is none, so that no header is set.
     */
    private static String cookieHeader() {
        CookieData[] cookies = SessionProvider.getUserSession().getCookiesByName("videosTenantType");

        int n = cookies.length;
        if (n == 0) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();

            CookieData cookie = cookies[0];
            builder.append(cookie.name).append("=").append(cookie.value);
            for (int i = 1; i < n; i += 1) {
                cookie = cookies[i];
                builder.append("; ").append(cookie.name).append("=").append(cookie.value);
            }

            return builder.toString();
        }
    }

    @Override
    public Bitmap decode(File directory, int width, int height) {
        try {
            String trimmed = url.trim();

            StringBuilder fixed = new StringBuilder();

            int beginPos = 0;
            if (trimmed.startsWith("http://")) {
                beginPos = 7;
                fixed.append("http://");
            } else if (trimmed.startsWith("https://")) {
                beginPos = 8;
                fixed.append("https://");
            } else {
                fixed.append("http://");
            }
            // percent-encode every character that may not appear in the path as is
            int end = trimmed.length();
            for (int i = beginPos; i < end; i++) {
                char c = trimmed.charAt(i);
                // Letters, digits and - _ . ~ are kept, and so is other printable ASCII unless it
                // is in the excluded list or is a colon. So / ? & = pass through, while % becomes
                // %25 and : becomes %3A; space, control and non-ASCII characters fall to the byte
                // encoding.
                if (((c >= 'a') && (c <= 'z')) ||
                    ((c >= 'A') && (c <= 'Z')) ||
                    ((c >= '0') && (c <= '9')) ||
                    (c == '-') || (c == '_') || (c == '.') ||
                    (c == '~')) {
                    fixed.append(c);
                } else if ((c > 0x20) && (c < 0x7f) &&
                        (("%<>{}|\\\"^`").indexOf(c) == -1) &&
                        ((": ").indexOf(c) == -1)) {
                    fixed.append(c);
                } else {
                    // Each char becomes its UTF-8 bytes, each as % plus two hex digits, so 'é'
                    // gives %C3%A9 and '€' gives %E2%82%AC.
                    int cp = trimmed.codePointAt(i);
                    byte[] bytes = new String(Character.toChars(cp)).getBytes("UTF-8");
                    for (byte b : bytes) {
                        fixed.append('%').append(
                                String.format(Locale.getDefault(), "%02X", b & 0xff));
                    }
                    // A supplementary character spans two chars, and the loop's own increment plus
                    // this skip moves past both, so its low surrogate is not encoded a second
                    // time.
                    i += Character.charCount(cp) - 1;
                }
            }
            String finalUrl = fixed.toString();


            Uri.Builder builder = Uri.parse(baseUrl).buildUpon();

            // appendEncodedPath adds the text without encoding it again, so the escapes built
            // above reach the server as they are; width 100 and height 50 give the segment
            // p/100/50/pad/ before the encoded url.
            Uri uri = builder.appendEncodedPath("p/" + width + "/" + height + "/pad/")
                    .appendEncodedPath(finalUrl)
                    .build();

            URL target = new URL(uri.toString());
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();

            String header = cookieHeader();
            if (header != null) {
                connection.setRequestProperty("Cookie", header);
            }

            connection.setDoInput(true);

            // The inner finally closes the stream and the outer one disconnects, on success and on
            // exceptions alike; decodeStream yields null for a body it cannot decode.
            try {
                connection.connect();
                InputStream in = connection.getInputStream();
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);

                    return bitmap;
                } finally {
                    in.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException ex) {
            AppLog.errorWithCause("Caught exception creating a bitmap with the retrieved data", ex);
            return null;
        }
    }

    @Override
    public String getKey() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        } else if (!(another instanceof PaddedImageSource)) {
            return false;
        } else {
            PaddedImageSource source = (PaddedImageSource) another;
            return this.url.equals(source.url);
        }
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.baseUrl);
        parcel.writeString(this.url);
    }

    public static final Parcelable.Creator<PaddedImageSource> CREATOR = new Parcelable.Creator<PaddedImageSource>() {
        @Override
        public PaddedImageSource createFromParcel(Parcel parcel) {
            return new PaddedImageSource(parcel);
        }

        @Override
        public PaddedImageSource[] newArray(int size) {
            return new PaddedImageSource[size];
        }
    };
}
