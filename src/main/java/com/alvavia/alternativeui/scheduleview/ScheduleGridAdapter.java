/*
 * Turns the source items that subclasses expose into a gap-free timeline of ScheduleItems, clipped
 * to the adapter's range. Any gap, or an empty source, becomes a filler item whose index is -1.
 * rebuildItems must run before getCount and getView reflect new source data. getView picks a
 * header view for fillers and an item view otherwise, then sizes it from the duration through the
 * scale. stateAt and getOffsetFor convert between timestamps and list scroll state.
 */
package com.alvavia.alternativeui.scheduleview;

import android.view.View;
import android.view.ViewGroup;

import com.alvavia.alternativeui.listview.ListViewSavedState;

import java.util.ArrayList;
import java.util.List;

public abstract class ScheduleGridAdapter extends BaseScheduleAdapter {

	/**
	 * Represents an atomic unit of item to be represented with a view. Has a {@link #start}
	 * timestamp and a {@link #duration} to indicate its representative time. The
	 * {@link #index} indicates a constant reference to resolve source data.
	 * <p>The {@code index} of {@code -1} indicates this is a blank filler view.
	 */
	public static final class ScheduleItem {
		private final Object data;
        final long start;
		final long duration;
		final int index;

		ScheduleItem(Object data, long start, long duration, int index) {
            this.data = data;
            this.start = start;
			this.duration = duration;
			this.index = index;
		}
		
		public final long getCenter() {
			// This uses integer division, so start 1000 with duration 5 gives a center of 1002.
			return start + duration / 2;
		}
		
		@Override
		public final boolean equals(Object other) {
			if (other == null) {
				return false;
			}
			if (!(other instanceof ScheduleItem)) {
				return false;
			}
			ScheduleItem item = (ScheduleItem) other;
			// Equality and hashCode use only data. Two fillers, which both have null data, are
			// therefore equal whatever their start, duration or index.
			return this.data == item.data || (this.data != null && this.data.equals(item.data));
		}
		
		@Override
		public final int hashCode() {
			if (this.data == null) {
				return 0;
			}
			return this.data.hashCode();
		}
		
		@Override
		public final String toString() {
			return "Index: " + index + " Item: " + data + " Start: " + start + " Duration: " +
					duration;
		}
	}

	/**
	 * The array starts empty, so getCount is 0 until rebuildItems runs.
	 */
	private ScheduleItem[] items = new ScheduleItem[0];
	private final TimeScale scale;
    protected final ScheduleAdapter adapter;
	
	ScheduleGridAdapter(ScheduleAdapter adapter, TimeScale scale) {
		this.adapter = adapter;
		this.scale = scale;
	}
	
	@Override
	public int getCount() {
		return items.length;
	}
	
	@Override
	public Object getItem(int position) {
		return items[position];
	}
	
	@Override
	public int getItemViewType(int position) {
		int index = items[position].index;
		// Fillers take view type 0 and each source type t becomes t + 1, so getViewTypeCount has
		// to cover that extra type.
		return index == -1 ? 0 : getSourceViewType(index) + 1;
	}
	
	@Override
	public int getViewTypeCount() {
		return getSourceViewTypeCount();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScheduleItem item = items[position];
		int index = item.index;
		final View view;
		if (index == -1) {
			view = createHeaderView(parent, convertView);
		} else {
			view = createItemView(parent, convertView, index);
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// A view without layout params gets new ones, so applySize always has params to write
		// into.
		if (params == null) {
			params = new ViewGroup.LayoutParams(0, 0);
			view.setLayoutParams(params);
		}
		// The duration in pixels is passed to applySize, which decides whether it becomes the
		// width or the height.
		applySize(params, scale.toPixels(item.duration));
		return view;
	}
	
	public final long getOffsetFor(ListViewSavedState state) {
		// This reverses stateAt. Take an item starting at 5000, a timestamp of 7000, a unit of
		// 1000 and 2 pixels per unit: stateAt stores offset toPixels(-2000) = -4, here -4 / 2 *
		// 1000 = -2000, and 5000 - (-2000) gives 7000 back.
		long duration = Math.round((double) state.firstItemOffset / scale.pixelsPerUnit * scale.unitDuration);
		return items[state.firstItemIndex].start - duration;
	}
	
	final ListViewSavedState stateAt(long timestamp) {
		int selection = -1;
		int i = 0;
		for (ScheduleItem item : items) {
			// Selects the first item whose half-open span, from start up to but not including
			// start + duration, contains the timestamp.
			if (item.start <= timestamp && item.start + item.duration > timestamp) {
				selection = i;
				break;
			}
			i++;
		}
		
		int offset = 0;
		// When no item contains the timestamp, the offset stays 0 and the selection goes to
		// whichever end item has the nearer center. A tie goes to the last item.
		if (selection == -1) {
			// Choose the one that is closest.
			int itemCount = items.length;
			if (itemCount == 0) {
				selection = -1;
			} else if (itemCount == 1) {
				selection = 0;
			} else {
				long startDist = Math.abs(timestamp - items[0].getCenter());
				long endDist = Math.abs(timestamp - items[itemCount - 1].getCenter());
				selection = startDist < endDist ? 0 : itemCount - 1;
			}
			// An empty items array still yields index 0.
			if (selection == -1) {
				selection = 0;
			}
		} else {
			// The offset is zero or negative, because the item starts at or before the timestamp.
			long temp = items[selection].start - timestamp;
			offset = scale.toPixels(temp);
		}
		ListViewSavedState state = new ListViewSavedState();
		state.firstItemIndex = selection;
		state.firstItemOffset = offset;
		return state;
	}
	
	final void rebuildItems() {
		long rangeStart = adapter.getRangeStart();
		long rangeDuration = adapter.getRangeLength();
		ScheduleItem[] items;
		final int sourceCount = getSourceCount();
		// With no source items, the whole range becomes a single filler.
		if (sourceCount == 0) {
			// All a blank view
			items = new ScheduleItem[] {
				new ScheduleItem(null, rangeStart, rangeDuration, -1)
			};
		} else {
			List<ScheduleItem> list = new ArrayList<ScheduleItem>();
			long timePosition = rangeStart;
			long rangeEnd = rangeStart + rangeDuration;
			for (int i = 0; i < sourceCount; i++) {
				long timestamp = getSourceStart(i);
				long duration = getSourceDuration(i);
				// Skips items that end before the current position or start after the range end.
				if (timePosition > timestamp + duration || rangeEnd < timestamp) continue;
				// An item that starts before the current position is trimmed to start there. For
				// example, with the position at 100, an item at 80 lasting 50 becomes one at 100
				// lasting 30.
				if (timePosition > timestamp) {
					duration -= timePosition - timestamp;
					if (duration <= 0) continue;
					timestamp = timePosition;
				} else if (timePosition < timestamp) {
					list.add(new ScheduleItem(null, timePosition, timestamp - timePosition, -1));
					timePosition = timestamp;
				}
				long event = timestamp + duration;
				// An item that runs past the range end is shortened to end at the range end.
				if (rangeEnd < event) {
					duration -= event - rangeEnd;
					if (duration < 0) {
						continue;
					}
				}
				Object data = getSourceItem(i);
				list.add(new ScheduleItem(data, timestamp, duration, i));
				timePosition = timestamp + duration;
			}
			// A trailing gap up to the range end becomes a final filler.
			if (rangeEnd > timePosition) {
				list.add(new ScheduleItem(null, timePosition, rangeEnd - timePosition, -1));
			}
			items = list.toArray(new ScheduleItem[list.size()]);			
		}
		this.items = items;
	}
	
	protected abstract int getSourceCount();
	
	protected abstract int getSourceViewTypeCount();
	
	protected abstract int getSourceViewType(int index);
	
	protected abstract long getSourceStart(int index);
	
	protected abstract long getSourceDuration(int index);
	
	protected abstract Object getSourceItem(int index);
	
	protected abstract View createHeaderView(ViewGroup parent, View convertView);
	
	protected abstract View createItemView(ViewGroup parent, View convertView, int index);
	
	/**
	 * Receives the pixel size from getView and writes it into the width or the height.
	 */
	protected abstract void applySize(ViewGroup.LayoutParams params, int size);
}
