/*
 * Parcelable group of setting items with an identity and an ordered child array, plus a builder
 * that collects children one at a time. The JSON deserializer fills these builders and calls build
 * once a group's elements have all been read.
 */
package app.config2;

import android.os.Parcel;

import app.parser.Factory;
import app.util.ParcelUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingGroup implements ParcelableItem {
	public SettingGroup(String identity, ParcelableItem[] content) {
		this.identity = identity;
		this.children = content;
	}

	public SettingGroup(Parcel in) {
		this.identity = in.readString();
		this.children = ParcelUtils.readParcelableArray(in, ParcelableItem.class);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order, identity then children, must match the read order in the Parcel
		// constructor, or the fields are read out of place.
		dest.writeString(this.identity);
		dest.writeParcelableArray(this.children, flags);
	}

	public static final Creator<SettingGroup> CREATOR = new Creator<SettingGroup>() {
		@Override
		public SettingGroup createFromParcel(Parcel in) {
			return new SettingGroup(in);
		}

		@Override
		public SettingGroup[] newArray(int size) {
			return new SettingGroup[size];
		}
	};
	
	public final String identity;
	public final ParcelableItem[] children;

	public final static class GroupItemBuilder implements Factory {
	    String identity;

	    public final GroupItemBuilder addChild(ParcelableItem item) {
	        this.items.add(item);
	        return this;
	    }

	    public final SettingGroup build() {
	        // Each build copies the collected children into a new array, so children added later
	        // do not change groups already built; an unset identity stays null.
	        final ParcelableItem[] children = this.items.toArray(new ParcelableItem[this.items.size()]);
	        return new SettingGroup(this.identity, children);
	    }
	    
		@Override public final Object create() { return build(); }

		private final List<ParcelableItem> items = new ArrayList<ParcelableItem>();
	}
}
