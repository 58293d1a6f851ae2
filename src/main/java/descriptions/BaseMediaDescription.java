/*
 * Holds the fields shared by the media descriptions, serves them through MediaInfo2 and parcels
 * them. Subclasses decide what each field carries; the recording one puts the channel number in
 * description, the channel name in url, the programme reference as thumbnail and the channel logo
 * as banner. Text fields built by the constructor are never null, because null becomes an empty
 * string. Images may be null, and the times are whatever the subclass passes, 0 for assets.
 */
package descriptions;

import android.os.Parcel;

import app.image.ImageSource;
import app.playback.MediaInfo2;

/**
 * What the player screen shows about the media being played, taken from the item when playback is
 * requested. For channels and recordings, getDescription is the channel number and getUrl the
 * channel name.
 */
abstract class BaseMediaDescription implements MediaInfo2 {

	final String title;
	final String subtitle;
	final String description;
	final String url;
	final ImageSource thumbnail;
	final ImageSource banner;
	final long startMillis;
	final long endMillis;

	BaseMediaDescription(String title, String subtitle, String description, String url,
			ImageSource thumbnail, ImageSource banner, long startMillis, long endMillis) {
		// Null becomes an empty string here, so the getters give non-null text to the screen.
		this.title = title == null ? "" : title;
		this.subtitle = subtitle == null ? "" : subtitle;
		this.description = description == null ? "" : description;
		this.url = url == null ? "" : url;
		this.thumbnail = thumbnail;
		this.banner = banner;
		this.startMillis = startMillis;
		this.endMillis = endMillis;
	}

	/**
	 * Reads in the order writeToParcel writes.
	 */
	BaseMediaDescription(Parcel in) {
		title = in.readString();
		subtitle = in.readString();
		description = in.readString();
		url = in.readString();
		// ImageSource must be Parcelable. This class's loader is used so that the concrete image
		// class can be found when unparcelling.
		thumbnail = in.readParcelable(BaseMediaDescription.class.getClassLoader());
		banner = in.readParcelable(BaseMediaDescription.class.getClassLoader());
		startMillis = in.readLong();
		endMillis = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Subclasses append their own fields after calling this, as ChannelMediaDescription does
		// with fromStart. This sequence must therefore stay fixed and match the Parcel
		// constructor.
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeString(description);
		dest.writeString(url);
		dest.writeParcelable(thumbnail, flags);
		dest.writeParcelable(banner, flags);
		dest.writeLong(startMillis);
		dest.writeLong(endMillis);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getSubtitle() {
		return subtitle;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public ImageSource getThumbnail() {
		return thumbnail;
	}

	@Override
	public ImageSource getBanner() {
		return banner;
	}

	@Override
	public long getStartMillis() {
		return startMillis;
	}

	@Override
	public long getEndMillis() {
		return endMillis;
	}
}
