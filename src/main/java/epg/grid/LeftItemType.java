/*
 * Placeholder cells for the left edge of a channel row. FETCHING inflates a progress layout and
 * ERROR a text saying programs failed to fetch in part; each spans 900000 ms (15 minutes). NO_DATA
 * is an empty plain view of zero duration. The view type ids 1 to 3 differ from RightItemType's 4
 * to 6, so all six kinds have distinct ids.
 */
package epg.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

public enum LeftItemType implements GridItemType {
	FETCHING {
		@Override
		public long getDuration() {
			return 900000L;
		}

		@Override
		public View createView(LayoutInflater inflater, ViewGroup parent) {
			// Inflated without attaching, so the caller adds the view to the parent.
			return inflater.inflate(
					R.layout.epg_grid_time_item_progress_left, parent, false);
		}

		@Override
		public void bindView(View view) {
			// Do nothing.
		}

		@Override
		public int getViewType() {
			return 1;
		}
	},
	ERROR {
		@Override
		public long getDuration() {
			return 900000L;
		}

		@Override
		public View createView(LayoutInflater inflater, ViewGroup parent) {
			return inflater.inflate(R.layout.epg_grid_time_item_error_left,
					parent, false);
		}

		@Override
		public void bindView(View view) {
			// The error layout's root view must be a TextView for this cast to succeed.
			final TextView text = (TextView) view;
			text.setText(R.string.epg_error_partial_programs_fetching);
		}

		@Override
		public int getViewType() {
			return 2;
		}
	},
	NO_DATA {
		@Override
		public long getDuration() {
			return 0;
		}

		@Override
		public View createView(LayoutInflater inflater, ViewGroup parent) {
			// An empty View with no layout; being zero-length, it takes no time in the row.
			return new View(parent.getContext());
		}

		@Override
		public void bindView(View view) {

		}

		@Override
		public int getViewType() {
			return 3;
		}
	}
}
