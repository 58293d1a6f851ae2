package lookup;

import android.support.v4.util.LongSparseArray;

/**
 * Items keyed by their long id (channels by channel id, categories by category id, ...).
 */
public class ChannelLookup<T> extends LongSparseArray<T>
{
	public ChannelLookup()
	{
		super();
	}

	public ChannelLookup(int initialCapacity)
	{
		super(initialCapacity);
	}
}
