/*
 * Empty MediaInfo2: its string getters return empty strings, image getters return null and times
 * are zero. It writes nothing to a parcel, and its creator ignores the parcel and returns a new
 * instance, so a round trip needs no data.
 */
package app.playback;

import android.os.Parcel;
import android.os.Parcelable;

import app.image.ImageSource;

public class NullMediaInfo implements MediaInfo2 {

	public static final Parcelable.Creator<NullMediaInfo> CREATOR = new Parcelable.Creator<NullMediaInfo>() {
		@Override
		public NullMediaInfo createFromParcel(final Parcel in) {
			return new NullMediaInfo();
		}

		@Override
		public NullMediaInfo[] newArray(final int size) {
			return new NullMediaInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String getTitle() {
		return "";
	}

	@Override
	public String getSubtitle() {
		return "";
	}

	@Override
	public ImageSource getThumbnail() {
		return null;
	}

	@Override
	public ImageSource getBanner() {
		return null;
	}

	@Override
	public long getStartMillis() {
		return 0;
	}

	@Override
	public long getEndMillis() {
		return 0;
	}

	@Override
	public String getUrl() {
		return "";
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
	}

	@Override
	public String getDescription() {
		return "";
	}
}
