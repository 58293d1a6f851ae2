/*
 * Downloads an image over HTTP and decodes it as received, ignoring cacheDir and the target size.
 * The url is its only state: the key, equality, hash, text form and parcel contents all come from
 * it, so two sources with the same url can stand in for each other in caches and view tags. decode
 * closes the stream and disconnects on every path, including failure.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import app.logging.AppLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An image downloaded as it is from its URL (e.g. a profile's avatar); the loader scales it.
 * Identity depends on the url only.
 */
public final class UrlImageSource implements ImageSource {

	private final String url;

	public UrlImageSource(String url) {
		this.url = url;
	}

	/**
	 * Reads the single string that writeToParcel writes, so the two must stay in step.
	 */
	UrlImageSource(Parcel parcel) {
		this.url = parcel.readString();
	}

	@Override
	public String getKey() {
		return url;
	}

	/**
	 * Returns null when the download fails or the body is not an image.
	 */
	@Override
	public Bitmap decode(File cacheDir, int targetWidth, int targetHeight) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream in = connection.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException ex) {
			AppLog.errorWithCause("Caught exception downloading image " + url, ex);
			return null;
		} finally {
			// Null when openConnection threw before any connection existed.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	public boolean equals(Object another) {
		// ChannelLogoTarget matches results to views through this, so a new source with the same
		// url still counts as current.
		return this == another || (another instanceof UrlImageSource && url.equals(((UrlImageSource) another).url));
	}

	@Override
	public int hashCode() {
		return url.hashCode();
	}

	@Override
	public String toString() {
		return url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(url);
	}

	public static final Parcelable.Creator<UrlImageSource> CREATOR = new Parcelable.Creator<UrlImageSource>() {
		@Override
		public UrlImageSource createFromParcel(Parcel parcel) {
			return new UrlImageSource(parcel);
		}

		@Override
		public UrlImageSource[] newArray(int size) {
			return new UrlImageSource[size];
		}
	};
}
