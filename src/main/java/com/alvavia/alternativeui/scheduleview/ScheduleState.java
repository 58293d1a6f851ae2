/*
 * Parcelable snapshot of a schedule view, holding an int position, a ListViewSavedState and a
 * timestamp. The three values are written and read in the same order: the int, then the
 * parcelable, then the long.
 */
package com.alvavia.alternativeui.scheduleview;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.alternativeui.listview.ListViewSavedState;

public final class ScheduleState implements Parcelable {

	final int position;
	final ListViewSavedState listState;
	final long timestamp;
	
	public ScheduleState(int position, ListViewSavedState listState,
			long timestamp) {
		this.position = position;
		this.listState = listState;
		this.timestamp = timestamp;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(position);
		// writeParcelable records a null listState as null, and readParcelable gives null back.
		dest.writeParcelable(listState, flags);
		dest.writeLong(timestamp);
	}
	
	/**
	 * Android looks up this static field to rebuild a ScheduleState from a Parcel.
	 */
	public static final Parcelable.Creator<ScheduleState> CREATOR =
			new Creator<ScheduleState>() {
		
		@Override
		public final ScheduleState createFromParcel(Parcel in) {
			return new ScheduleState(in);
		}

		@Override
		public final ScheduleState[] newArray(int size) {
			return new ScheduleState[size];
		}
	};
	
	private ScheduleState(Parcel in) {
		// Fields must be read in the exact order writeToParcel wrote them. Changing only one side
		// misreads every later value.
		position = in.readInt();
		// ListViewSavedState's class loader is passed so its Parcelable creator can be found.
		listState = in.readParcelable(ListViewSavedState.class.getClassLoader());
		timestamp = in.readLong();
	}
}
