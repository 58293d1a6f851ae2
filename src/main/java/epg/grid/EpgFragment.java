/*
 * Hosts the EPG grid layout: a ViewAnimator of pages, where child 1 holds the error text, and a
 * ScheduleGridView. Every accessor goes through the root view field and returns null when it is
 * absent. Callers such as updatePrograms and showError2 therefore do nothing before the view
 * exists. updatePrograms writes the current time and per-channel programs into the grid's adapter
 * and notifies its observers so the grid redraws.
 */
package epg.grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alvavia.alternativeui.scheduleview.ScheduleGridView;
import com.alvavia.android.flowpanama.R;

import app.epg.ProgramItem;
import app.epg3.EpgView;
import app.errormap.ErrorMessage;
import lookup.ChannelLookup;

public class EpgFragment extends EpgView {

	/**
	 * Switches the animator to the given child index and returns that child cast to whatever type
	 * the caller assigns it to; a mismatched type fails with ClassCastException at the call site.
	 */
	final <V extends View> V showPage(int page) {
		View root = view;
		if (root == null)
			return null;
		final ViewAnimator viewAnimator = root.findViewById(R.id.EPGGridRoot);
		viewAnimator.setDisplayedChild(page);
		//noinspection unchecked
		return (V) viewAnimator.getChildAt(page);
	}

	private static ScheduleGridView findGrid(View view) {
		return view.findViewById(R.id.ProgramGrid);
	}

	@Override
	protected final View createView(LayoutInflater inf, ViewGroup group, Bundle state) {
		View v = inf.inflate(R.layout.epg_grid, group, false);
		// The grid is drawn with a software layer rather than a hardware one.
		findGrid(v).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		return v;
	}

	final ScheduleGridView getGrid() {
		View root = view;
		if (root == null)
			return null;
		return findGrid(root);
	}

	final void updatePrograms(long time, ChannelLookup<ProgramItem> programs) {
		final EpgGridAdapter adapter = getAdapter();
		if (adapter == null)
			return;

		// Both fields are set before notifyChanged, so observers read the new time and programs
		// together.
		adapter.nowTime = time;
		adapter.nowPrograms = programs;
		adapter.observable.notifyChanged();
	}

	final EpgGridAdapter getAdapter() {
		ScheduleGridView grid = getGrid();
		if (grid == null)
			return null;
		return (EpgGridAdapter) grid.getAdapter();
	}

	public final void showError2(ErrorMessage error, int defaultResId) {
		// formatMessage needs a context to resolve strings, so nothing is shown without one.
		if (getContext() == null)
			return;
		final String errorText;
		errorText = formatMessage(error, defaultResId);

		// Child 1 of the animator is the error page; it is shown even if the text lookup below
		// finds nothing to set.
		final ViewGroup page = showPage(1);
		if (page != null) {
			final TextView text = page.findViewById(R.id.ErrorText);
			text.setText(errorText);
		}
	}
}
