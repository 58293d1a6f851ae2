/*
 * Carries a sequence number together with an array of media items across Android component
 * boundaries by parceling them.
 */
package bundle;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.MediaItem;

import app.util.ParcelUtils;

public final class SequencedBundle implements Parcelable
{
	public final long sequenceId;

	public final MediaItem[] items;

	public SequencedBundle(long sequenceId, MediaItem[] items)
	{
		this.sequenceId = sequenceId;
		this.items = items;
	}

	/**
	 * Reads the fields in the same order that writeToParcel writes them: the long first, then the
	 * item array.
	 */
	public SequencedBundle(Parcel in)
	{
		sequenceId = in.readLong();
		items = ParcelUtils.readParcelableArray(in, MediaItem.class);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// This order must match the Parcel constructor, because swapping the two writes would make
		// it misread the stream.
		dest.writeLong(sequenceId);
		dest.writeTypedArray(items, flags);
	}

	public static final Parcelable.Creator<SequencedBundle> CREATOR =
		new Parcelable.Creator<SequencedBundle>()
		{
			public SequencedBundle createFromParcel(Parcel in)
			{
				return new SequencedBundle(in);
			}

			public SequencedBundle[] newArray(int size)
			{
				return new SequencedBundle[size];
			}
		};
}
