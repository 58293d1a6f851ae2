package com.alvavia.alternativeui.scheduleview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Data source for the schedule grid. All times are in milliseconds.
 */
public interface ScheduleAdapter {
	/**
	 * Gets timestamp of start of viewable range.
	 * @return milliseconds of the start of the range
	 */
	long getRangeStart();

	/**
	 * Gets duration of viewable range.
	 * @return milliseconds of the duration of the range
	 */
	long getRangeLength();

	/**
	 * SectionSelectionBase calls equals on the result for every index below getSectionCount. It
	 * must not be null in that range.
	 */
	Object getItem(int position);

	/**
	 * Get timestamp in milliseconds at start of requested item.
	 * @param section section index
	 * @param row row index within the section
	 * @return item start timestamp in milliseconds
	 */
	long getItemStart(int section, int row);

	/**
	 * Get duration in milliseconds of item.
	 * @param section section index
	 * @param row row index within the section
	 * @return item duration in milliseconds
	 */
	long getItemDuration(int section, int row);

	/**
	 * The result is shifted up by one in the grid, so it must be below getViewTypeCount.
	 */
	int getItemViewTypeAt(int section, int row);

	View getCornerView(ViewGroup parent, View convertView);
		
	View getColumnView(ViewGroup parent, View convertView, int index);
	
	View getHeaderView(ViewGroup parent, View convertView);

	View getSectionView(ViewGroup parent, View convertView, int index);

	View getFooterView(ViewGroup parent, View convertView);

	View getEndView(ViewGroup parent, View convertView);

	int getSectionCount();

	Object getItemData(int section, int row);
	
	int getItemCount(int section);

	int getColumnCount();

	View getRowView(ViewGroup parent, View convertView, int index);

	View getCellView(ViewGroup parent, View convertView, int section,
			int row);

	void registerDataSetObserver(DataSetObserver observation);
	
	void unregisterDataSetObserver(DataSetObserver observation);

	/**
	 * StaticGridBase reads rows through this method and its row siblings, using indices below
	 * getRowCount.
	 */
	long getRowStart(int section);

	Object getRowItem(int section);

	long getRowDuration(int section);

	int getRowCount();

	/**
	 * StaticGridBase uses this value as the view type of a row.
	 */
	int getSectionRowCount(int section);

	int getViewTypeCount();
}
