package series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.errormap.ErrorMessage;
import app.fragments.ListViewWrapper;

import com.alvavia.android.flowpanama.R;

/**
 * List of all the episodes available for a video or recording program.
 *
 */
public class SeriesView extends ListViewWrapper
{
	/**
	 * Retrieves the view with the list of the media items
	 * in the series.
	 *  
	 * @param root Source view
	 * @return SeriesList ExpandableListView that contains the media items.
	 */
	static ExpandableListView findSeriesList(View root)
	{
		// The cast expects the layout's ProgramSeriesList to be an ExpandableListView.
		return (ExpandableListView)root.findViewById(R.id.ProgramSeriesList);
	}

	/**
	 * Creates the view showing the available episodes.
	 * 
	 * @param inflater Inflater used to create the view.
	 * @param container Parent of the created view.
	 * @param savedInstanceState Saved state.
	 * @return View Resulting view.
	 */
	@Override
	public final View createView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false. The inflated view is returned unattached.
		return inflater.inflate(R.layout.content_details_series_list,
				container, false);
	}

	/**
	 * Returns the list of the episodes of the view.
	 * 
	 * @param root Source view
	 * @return View Resulting list view with the episodes.
	 */
	@Override
	protected final AdapterView findAdapterView(View root)
	{
		// The base list handling works on the same expandable list.
		return findSeriesList(root);
	}

	/**
	 * Shows the page with the given index.
	 * 
	 * @param pageIndex Index of the page to show.
	 * @return The animator holding the pages, or null without a view.
	 */
	final ViewAnimator showPage(int pageIndex)
	{
		View root = view;
		// There is nothing to switch before the view exists, and callers check for null.
		if (root == null)
		{
			return null;
		}

		ViewAnimator animator = (ViewAnimator)root.findViewById(R.id.ProgramSeriesRoot);
		// pageIndex must be a child index of the animator. The fragment uses 0, 1 and 2.
		animator.setDisplayedChild(pageIndex);

		return animator;
	}

	/**
	 * Displays the error message with the error label.
	 * 
	 * @param cause Error information
	 * @param errorLabelId Error label associated to cause information
	 */
	public final void showErrorMessage(ErrorMessage cause, int errorLabelId)
	{
		// The whole animator is used as the page, so ErrorMessage is looked up across all its
		// children.
		View page = showPage(1);
		if (page == null)
		{
			return;
		}

		// cause is null for the no-episodes case.
		String text = formatMessage(cause, errorLabelId);

		TextView error = (TextView)page.findViewById(R.id.ErrorMessage);
		error.setText(text);
	}
}
