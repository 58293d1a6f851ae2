package series;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import bundle.SequencedBundle;
import app.model2.MediaItem;

import com.alvavia.android.flowpanama.R;

/**
 * List of all the seasons and episodes available for a video or recording program.
 */
public final class SeriesAdapter extends BaseExpandableListAdapter
{
	/**
	 * Seasons, each with its episodes.
	 */
	private final SequencedBundle[] groups;

	/**
	 * List of all the episodes available for a video or recording program.
	 * 
	 * @param programs Seasons, each with its episodes.
	 */
	public SeriesAdapter(SequencedBundle[] programs)
	{
		// The array is kept as passed. Later changes to it show up in the list.
		this.groups = programs;
	}

	/**
	 * Returns the related media info for a group and a child.
	 *  
	 * @param groupPosition Index of the media grup
	 * @param childPosition Index of the media child
	 * @return MediaItem Related media info for that group and child.
	 */
	@Override
	public final Object getChild(int groupPosition, int childPosition)
	{
		// Returns a MediaItem. An out-of-range position throws ArrayIndexOutOfBoundsException.
		return groups[groupPosition].items[childPosition];
	}

	/**
	 * Returns a stable identifier for a child.
	 * 
	 * @param groupPosition Index of the group media item
	 * @param childPosition Index of the child media item
	 * @return ChildId Identifier built from both positions.
	 */
	@Override
	public final long getChildId(int groupPosition, int childPosition)
	{
		// For example, group 2, child 5 gives 200005. Ids stay unique only below 100000 children
		// per group, and the product is computed in int.
		return groupPosition * 100000 + childPosition;
	}

	/**
	 * Returns the view of a child for a group, giving its identification
	 * number.
	 * 
	 * @param groupPosition Identification number for the grup media item
	 * @param childPosition Identification number for the child media item
	 * @param isLastChild True is the child media item is the last.
	 * @param convertView Source view
	 * @param parent Group view for the media item corresponding to the childId
	 * @return ChildView Resulting group view for the child media item.
	 */
	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent)
	{
		View view = convertView;

		// A recycled view is reused. Only a missing one is inflated.
		if (view == null)
		{
			Context context = parent.getContext();
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.content_details_series_episode_item,
					parent, false);
		}

		SequencedBundle seasonEntry = groups[groupPosition];
		MediaItem program = seasonEntry.items[childPosition];
		String programName = program.getLabel();
		int episodeNumber = program.getIndex();
		Resources resources = parent.getResources();
		String title = programName;

		// Number and name are shown when both exist. The name alone is shown when the number is 0.
		if (episodeNumber != 0 && programName != null
				&& programName.length() > 0)
		{
			title = resources.getString(R.string.content_details_series_episode_number_and_name,
							episodeNumber, programName);
		}
		else if (programName == null || programName.length() <= 0)
		{
			// With no name, the number format is used even when the number is 0.
			title = resources.getString(R.string.content_details_series_episode_number, episodeNumber);
		}

		TextView episodeName = (TextView)view.findViewById(R.id.EpisodeName);
		episodeName.setText(title);

		return view;
	}

	/**
	 * Returns the number of children for a specific media group.
	 * 
	 * @param groupPosition Identification number for the grup media item
	 * @return ChildrenCount Number of children of that group media item.
	 */
	@Override
	public final int getChildrenCount(int groupPosition)
	{
		return groups[groupPosition].items.length;
	}

	/**
	 * Returns the media group whose identification number is groupPosition.
	 * 
	 * @param groupPosition Identification number for the grup media item
	 * @return Group The seasonId for that group.
	 */
	@Override
	public final Object getGroup(int groupPosition)
	{
		// The group object is the boxed sequenceId, not the bundle.
		return groups[groupPosition].sequenceId;
	}

	/**
	 * Returns the number of media groups in the adapter.
	 *  
	 * @return GroupCount The number of media groups.
	 */
	@Override
	public final int getGroupCount()
	{
		return groups.length;
	}

	/**
	 * Returns the identification number of a group.
	 *  
	 * @param groupPosition Identification number for the grup media item
	 * @return GroupId The identification number of a group.
	 */
	@Override
	public final long getGroupId(int groupPosition)
	{
		// Ids come from positions, so they stay stable only while the array order is unchanged.
		return groupPosition;
	}

	/**
	 * Returns the view of a group, giving its identifiaction
	 * number.
	 * 
	 * @param groupPosition Identification number for the grup media item
	 * @param isExpanded True when the group must be shown expanded in the
	 * list.
	 * @param convertView Source view
	 * @param parent Parent view group
	 * @return GroupView Resulting group view for that media group.
	 */
	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent)
	{
		Context context = parent.getContext();
		View view = convertView;

		if (view == null)
		{
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.content_details_series_season_item,
					parent, false);
		}

		long seasonId = groups[groupPosition].sequenceId;
		String text;

		// Season id 0 shows the plain season label without a number. For example, id 3 uses the
		// numbered format with 3.
		if (seasonId == 0)
		{
			text = context.getString(R.string.content_details_series_season);
		}
		else
		{
			text = context.getString(R.string.content_details_series_season_number, seasonId);
		}

		TextView seasonName = (TextView)view.findViewById(R.id.SeasonName);
		seasonName.setText(text);

		return view;
	}

	/**
	 * Returns whether the identifiers are stable.
	 * 
	 * @return HasStableIds Always true.
	 */
	@Override
	public final boolean hasStableIds()
	{
		// Holds because ids are derived from positions in an array this adapter never changes.
		return true;
	}

	/**
	 * Returns whether the child media item is selectable or not.
	 * 
	 * @param groupPosition Identification number for the grup media item
	 * @param childPosition Identification number for the child media item
	 * @return Selectable Always true.
	 */
	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}
}
