package series;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ViewAnimator;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.SearchService;
import bundle.SequencedBundle;
import app.model2.EntityType;
import app.model2.MediaItem;
import app.details.ContentDetailsFragment;
import app.fragments.FragmentBuilder;
import app.fragments.MasterListFragment;
import app.fragments.PageFragment;
import app.logging.AppLog;
import app.model.ResultSummary;
import app.network.Catalog;
import app.parentalcontrol.OverlapUnblockController;
import videosearch.SearchQuery;
import videosearch.SingleParameter;

import com.alvavia.android.flowpanama.R;

/**
 * Fragment to show information about the episode of certain program, depending on its seasons. 
 */
public class SeriesFragment extends MasterListFragment<SeriesView>
{
	/**
	 * List of sessions of a movie or recording program.
	 */
	private SequencedBundle[] seasons;

	/**
	 * Video or recording program about which the episode needs to be shown.
	 */
	private MediaItem program;

	/**
	 * Listen the click event to select a group session to show its episodes.
	 */
	private ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener()
	{

		/**
		 * Keeps the selected session open
		 * 
		 * @param parent ListView related to the adapter where the selected
		 * session is located
		 * @param view View of the selected item
		 * @param groupPosition Identification number for the grup media item
		 * @param id group item's id to maintain its selected state.
		 */
		@Override
		public final boolean onGroupClick(ExpandableListView parent,
				View view, int groupPosition, long id)
		{
			// Always keep at most one group expanded.

			for (int groupIndex = 0; groupIndex < seasons.length; groupIndex++)
			{
				// Each expanded group is collapsed except a clicked one that was collapsed.
				// Clicking an open season therefore closes it.
				boolean expanded = parent.isGroupExpanded(groupIndex);

				if (groupPosition == groupIndex)
				{
					if (!expanded)
					{
						// Scrolls to the group before expanding it.
						parent.smoothScrollToPosition(groupIndex);
						parent.expandGroup(groupIndex, true);

						continue;
					}
				}
				else if (!expanded)
				{
					continue;
				}

				parent.collapseGroup(groupIndex);
			}

			// Returning true marks the click handled, so the list does not toggle the group again
			// itself.
			return true;
		}
	};

	/**
	 * Listen the click event on an episode to open its details.
	 */
	private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener()
	{
		/**
		 * Opens the details of the selected episode.
		 * 
		 * @param parent ListView related to the adapter where the selected
		 * session is located
		 * @param view View of the selected item
		 * @param groupPosition Identification number for the group media item
		 * @param childPosition Identification number for the child media item
		 * @param id child item's id to maintain its selected state.
		 */
		@Override
		public final boolean onChildClick(ExpandableListView parent,
				View view, int groupPosition, int childPosition, long id)
		{
			ExpandableListAdapter adapter = parent.getExpandableListAdapter();
			// SeriesAdapter returns MediaItem children.
			MediaItem content = (MediaItem)adapter.getChild(groupPosition, childPosition);

			AnalyticsTracker tracker = AnalyticsTracker.getInstance();
			// The selection is reported before navigation starts.
			tracker.sendTileClick(content.getType(), content.getId());

			ContentDetailsFragment.FragmentBuilder builder = new ContentDetailsFragment.FragmentBuilder();
			// The episode is opened through seriesLoader with a details factory on the nested
			// stack.
			seriesLoader.unblockOnly(content,
					getNestedNavigationManager(), builder);

			return true;
		}
	};

	/**
	 * Callback to manage the result of the episode loading process.
	 * Thus, when the result is ok, the episodes of the selected session are
	 * loaded and shown; otherwise, the error is shown.
	 */
	private Catalog.CatalogGenreListener seriesCallback = new Catalog.CatalogGenreListener()
	{

		/**
		 * Manages the result when there is an error loading the episode
		 * session. 
		 *
		 * @param error Error loading the episode information
		 */
		@Override
		public final void onEpisodesError(ResultSummary error)
		{
			AppLog.error("Failed to retrieve Series for "
						+ program.getKey() + ":  " + error.toString());

			// Clearing seasons makes the next onViewCreated request again rather than reuse stale
			// data.
			clear();
			viewInterface.showErrorMessage(error.detail,
					R.string.content_details_error_series_fetching);
		}

		/**
		 * Manages the result when the download of the episode session is ok.
		 *
		 * @param seasons List of the episodes related to the selected session.
		 */
		@Override
		public final void onEpisodesLoaded(SequencedBundle[] seasons)
		{
			// A null or empty result shows the no-episodes message and leaves the seasons field
			// unchanged.
			if (seasons == null || seasons.length == 0)
			{
				viewInterface.showErrorMessage(null,
						R.string.content_details_error_series_no_episodes);
			}
			else
			{
				// The parameter shadows the field, hence the qualified name. It must be set before
				// populateList reads it.
				SeriesFragment.this.seasons = seasons;
				populateList();
			}
		}

		/**
		 * Remove the session episodes list.
		 */
		private void clear()
		{
			// No parameter here, so this clears the fragment's field.
			seasons = null;
		}
	};

	/**
	 * Controller used to open the selected episode.
	 */
	private final OverlapUnblockController<PageFragment> seriesLoader = new OverlapUnblockController<>(this, viewInterface);

	/**
	 * Fragment to show information about the episode of certain program,
	 * depending on its seasons.
	 */
	public SeriesFragment()
	{
		super(SeriesView.class);
	}

	/**
	 * Shows the loaded seasons and selects the episode of the current
	 * program, if it is found.
	 */
	private void populateList()
	{
		// Show seasons and, if necessary, highlight the current program.

		long currentId = program.getId();
		// A match needs both the id and the entity type, since ids alone may repeat across types.
		EntityType currentType = program.getResource();

		int openGrup = -1;
		int selectedChild = -1;

		for (int seasonGroup = 0; seasonGroup < seasons.length; seasonGroup++)
		{
			MediaItem[] seasonParts = seasons[seasonGroup].items;

			for (int seasonIndex = 0; seasonIndex < seasonParts.length;)
			{
				MediaItem seasonPart = seasonParts[seasonIndex];

				// Only the first match counts. The break leaves the inner loop, and this guard
				// skips matches in later seasons.
				if (selectedChild < 0 && seasonPart.getId() == currentId
						&& seasonPart.getResource() == currentType)
				{
					openGrup = seasonGroup;
					selectedChild = seasonIndex;

					break;
				}

				seasonIndex++;
			}
		}

		SequencedBundle[] items = seasons;

		SeriesView controller = viewInterface;
		ExpandableListView.OnGroupClickListener listener = groupClickListener;
		ExpandableListView.OnChildClickListener childListener = childClickListener;

		// Page 2 is the list. Page 0 shows loading and page 1 shows errors.
		ViewAnimator animator = controller.showPage(2);

		// Without a view nothing is bound, but the loaded seasons are kept for the next
		// onViewCreated.
		if (animator != null)
		{
			ExpandableListView listView = SeriesView.findSeriesList(animator);
			listView.setAdapter(new SeriesAdapter(items));
			listView.setOnGroupClickListener(listener);
			listView.setOnChildClickListener(childListener);

			// When the current program is not found, every season stays collapsed.
			if (openGrup >= 0 && selectedChild >= 0)
			{
				listView.expandGroup(openGrup, true);
				listView.setSelectedChild(openGrup, selectedChild, true);
			}
		}
	}

	/**
	 *  Loads the program from the fragment arguments.
	 *  
	 * @param savedInstanceState Arguments holding the program.  
	 */
	@Override
	protected void extractParams(Bundle savedInstanceState)
	{
		// If "Content" is absent, program stays null and onViewCreated logs an error instead of
		// requesting.
		program = savedInstanceState.getParcelable("Content");
		(new Object[1])[0] = program;
	}

	/**
	 * No list click listener is used; episodes are handled by the
	 * expandable list listeners.
	 * @return null
	 */
	@Override
	protected MasterListFragment<SeriesView>.ListItemClickListener createOnListClickListener()
	{
		// Returning null leaves clicks to the expandable list listeners.
		return null;
	}

	/**
	 * Returns the name of the program, to be used in the title of the page.
	 * @return program name
	 */
	@Override
	public String getTitle(Context context)
	{
		return program.getKey();
	}

	/**
	 * Called when the fragment is associated with an activity.
	 * @param activity it is the activity to which the fragment must be
	 * associated.
	 */
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}

	/**
	 * Called when the fragment is detached from its activity.
	 */
	@Override
	public void onDetach()
	{
		super.onDetach();
	}

	/**
	 * If the fragment is created correctly, the available episodes of
	 * that movie or recording are displayed.
	 * 
	 * @param view View that contains the menu fragment.
	 * @param savedInstanceState Elementes that the user wants to load when the fragment is created.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Seasons kept from an earlier load are shown again without a new request.
		if (seasons == null)
		{
			// The loading page stays until the catalog callback switches pages.
			viewInterface.showPage(0);

			if (program == null)
			{
				AppLog.error("Program is NULL.  Unable to request series.");
			}
			else
			{
				SearchQuery.Builder builder = new SearchQuery.Builder().addStringParameter(
						"mode", "allSeasons");

				// All query values are sent as strings, the id through Long.toString.
				String entityType = program.getResource().value;
				builder.parameters.add(new SingleParameter(
						"entityType",
						entityType));
				long entityId = program.getId();
				builder.parameters.add(new SingleParameter(
						"entityId",
						Long.toString(entityId)));

				// Size and bias are sent as fixed string values.
				builder = builder.addStringParameter("size", "100")
						.addStringParameter("applyMarketingBias", "true");

				SearchService.getInstance().searchEpisodes(builder.build(), seriesCallback);
			}
		}
		else
		{
			populateList();
		}
	}

	/**
	 * Tracks the fragment shown event
	 * 
	 */
	@Override
	public void reportFragmentShownEvent()
	{
		AnalyticsTracker.getInstance().sendPageview(Screen.EPG_SERIES);
	}

	/**
	 * Builder for this fragment.
	 */
	public final static class SeriesFragmentFactory extends FragmentBuilder<SeriesFragment>
	{
		/**
		 * Builds the fragment.
		 */
		public SeriesFragmentFactory()
		{
			super(SeriesFragment.class);
		}
	}
}
