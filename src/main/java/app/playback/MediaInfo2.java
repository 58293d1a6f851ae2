/*
 * Parcelable description of playable media: titles, url, thumbnail and banner images, and a start
 * and end time in milliseconds.
 */
package app.playback;

import android.os.Parcelable;

import app.image.ImageSource;

public interface MediaInfo2 extends Parcelable {
	String getTitle();

	String getSubtitle();

	String getDescription();

	String getUrl();

	ImageSource getThumbnail();

	ImageSource getBanner();

	long getStartMillis();

	long getEndMillis();
}
