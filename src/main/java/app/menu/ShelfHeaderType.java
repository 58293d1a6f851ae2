/*
 * Picks the header layout for a shelf: a progress row, a grid title or a plain title. Each is
 * inflated with the parent supplied for its layout params but not attached, which leaves adding
 * the header to the caller.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.android.flowpanama.R;

enum ShelfHeaderType
{

	PROGRESS
	{

		@Override
		final View createHeaderView(LayoutInflater inflater, ViewGroup parent)
		{
			return inflater.inflate(R.layout.general_shelf_progress_row, parent, false);
		}
	},

	RECOMMENDATIONS_GRID
	{

		@Override
		final View createHeaderView(LayoutInflater inflater, ViewGroup parent)
		{
			return inflater.inflate(R.layout.vod_shelf_grid_title, parent, false);
		}

	},

	CATEGORY
	{

		@Override
		final View createHeaderView(LayoutInflater inflater, ViewGroup parent)
		{
			return inflater.inflate(R.layout.general_shelf_title, parent, false);
		}
	};

	abstract View createHeaderView(LayoutInflater inflater, ViewGroup parent);

}
