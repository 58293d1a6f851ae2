/*
 * Binds a series row from a group of recorded items. The first line counts the group's recordings
 * next to a folder icon. The second line shows how many are completed when the group's filter is
 * ALL, and is otherwise empty. That second line never has an icon.
 */
package pvr.list;

import android.content.res.Resources;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.recording2.RecordingFilter;

import recordings.RecordingCallback;
import recordings.item.RecordedItemGroup;

import time.CalendarTimeFormatter;

final class SeriesItemBinder extends RecordingItem
{
    private final RecordedItemGroup group;

    public SeriesItemBinder(RecordedItemGroup group, RecordingCallback clickCallback, RecordingCallback checkCallback,
                            RecordingCallback longClickCallback)
    {
        super(group, clickCallback, checkCallback, longClickCallback);

        this.group = group;
    }

    @Override
    protected final void bindEpisodeInfo(TextView episodeInfo)
    {
        Resources resources = episodeInfo.getResources();

        // The count is the length of the recordings array, e.g. an array of 5 recordings passes 5
        // to the format.
        episodeInfo.setText(resources.getString(R.string.pvr_label_episode_count, group.getRecordings().length));
        episodeInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pvr_folder_vector, 0, 0, 0);
    }

    @Override
    protected final void bindEpisodeInfoExtended(TextView episodeInfoExtended, CalendarTimeFormatter timeFormatter)
    {
        // completed count is only shown for the unfiltered list
        boolean showSeriesDownloadInformation = group.getFilter() == RecordingFilter.ALL;

        // With filter ALL and recordedCount 3, the completed-count string receives 3; with any
        // other filter the text is cleared to an empty string.
        episodeInfoExtended.setText(showSeriesDownloadInformation ?
                                    episodeInfoExtended.getResources().getString(R.string.pvr_label_episode_count_completed, group.recordedCount) :
                                    "");

        // nothing to display
        episodeInfoExtended.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}
