package descriptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.playback.NullMediaInfo;

/**
 * The description of an advisory clip that plays before an asset. It shows nothing and opens no
 * playback session; the players recognise it and start the asset from the "Asset" extra when the
 * clip ends.
 */
public final class EmptyMediaDescription extends NullMediaInfo {

	public static final Parcelable.Creator<EmptyMediaDescription> CREATOR = new Parcelable.Creator<EmptyMediaDescription>() {
		@Override
		public EmptyMediaDescription createFromParcel(Parcel in) {
			return new EmptyMediaDescription();
		}

		@Override
		public EmptyMediaDescription[] newArray(int size) {
			return new EmptyMediaDescription[size];
		}
	};
}
