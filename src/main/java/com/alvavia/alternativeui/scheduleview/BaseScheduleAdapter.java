package com.alvavia.alternativeui.scheduleview;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.widget.Adapter;

/**
 * Base of the list adapters that the schedule grid builds from its ScheduleAdapter. Observers are
 * kept in the public observable, which the grid uses to notify changes; item ids are positions.
 */
public abstract class BaseScheduleAdapter implements Adapter {
	public final DataSetObservable observable = new DataSetObservable();

	@Override
	public final void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public final void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return getCount() == 0;
	}
}
