/*
 * Gives ScheduleAdapter implementations shared observer handling and some defaults. Observers
 * register on one public DataSetObservable. By default there is a single view type, numbered 0, a
 * single column, and no section rows.
 */
package com.alvavia.alternativeui.scheduleview;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class ScheduleAdapterBase implements ScheduleAdapter {
	/**
	 * Calling notifyChanged or notifyInvalidated on this object reaches every observer registered
	 * through this class.
	 */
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
	public int getItemViewTypeAt(int section, int row) {
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getColumnCount() {
		return 1;
	}

	@Override
	public int getSectionRowCount(int index) {
		return 0;
	}
}
