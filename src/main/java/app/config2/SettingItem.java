/*
 * Parcelable leaf of a setting tree that holds one string value; that value is the only thing
 * written to and read back from the Parcel.
 */
package app.config2;

import android.os.Parcel;

public final class SettingItem implements ParcelableItem {
	SettingItem(String content) {
		this.value = content;
	}

	SettingItem(Parcel in) {
		value = in.readString();
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.value);
	}

	public static final Creator<SettingItem> CREATOR = new Creator<SettingItem>() {
		@Override
		public final SettingItem createFromParcel(Parcel in) {
			return new SettingItem(in);
		}

		@Override
		public final SettingItem[] newArray(int size) {
			return new SettingItem[size];
		}
	};
	
	public final String value;
}
