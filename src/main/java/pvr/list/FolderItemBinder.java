/*
 * Binds the row for a group of failed recordings: a failed-folder placeholder image, a count of
 * the group's recordings with a folder icon, and a blank second line. An empty group hides the row
 * but keeps its place in the layout.
 */
package pvr.list;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import recordings.RecordingCallback;
import recordings.item.FailedItemGroup;

import time.CalendarTimeFormatter;

final class FolderItemBinder extends RecordingItem
{
    private final FailedItemGroup group;

    FolderItemBinder(FailedItemGroup group, RecordingCallback clickCallback, RecordingCallback checkCallback,
                     RecordingCallback longClickCallback)
    {
        super(group, clickCallback, checkCallback, longClickCallback);

        this.group = group;
    }

    @Override
    protected final int getPlaceholder()
    {
        return R.drawable.pvr_failed_folder;
    }

    @Override
    protected final void showView(View itemView)
    {
        // INVISIBLE rather than GONE keeps the row's space; count 0 hides it, count 3 shows it.
        itemView.setVisibility((group.getCount() == 0) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected final void bindEpisodeInfo(TextView episodeInfo)
    {
        Resources resources = episodeInfo.getResources();

        // The group's count is the format's only argument.
        episodeInfo.setText(resources.getString(R.string.pvr_label_recording_count, group.getCount()));
        episodeInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pvr_folder_vector, 0, 0, 0);
    }

    /**
     * Text and icon are both reset explicitly, so nothing set earlier on this view remains.
     */
    @Override
    protected final void bindEpisodeInfoExtended(TextView episodeInfoExtended, CalendarTimeFormatter timeFormatter)
    {
        // nothing to display
        episodeInfoExtended.setText("");

        // nothing to display
        episodeInfoExtended.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}
