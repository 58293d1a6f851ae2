/*
 * Binds one recording's row in a recordings list. The first text line shows season and episode
 * numbers with a recordings icon. The second line shows the start time and an icon chosen from the
 * recording's status. Equality and hash come from the wrapped item, so two binders built around
 * equal items count as the same.
 */
package pvr.list;

import android.content.res.Resources;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.pvr.model.Recording2;
import app.pvr.model.RecordingStatus;

import time.CalendarTimeFormatter;

final class EpisodeItemBinder extends RecordingItem
{
   /**
    * Read by both bind overrides for the recording and its time, and the sole basis of equals and
    * hashCode.
    */
   private final recordings.item.SingleRecordingItem item;

   EpisodeItemBinder(recordings.item.SingleRecordingItem item, recordings.RecordingCallback clickCallback,
                     recordings.RecordingCallback checkCallback, recordings.RecordingCallback longClickCallback)
   {
      super(item, clickCallback, checkCallback, longClickCallback);

      this.item = item;
   }

   @Override
   protected final void bindEpisodeInfo(TextView episodeInfo)
   {
      Resources resources = episodeInfo.getResources();

      Recording2 recording = item.recording;
      // Season fills the format's first argument and episode its second.
      episodeInfo.setText(resources.getString(R.string.pvr_label_season_episode_format, recording.brief.seasonNumber,
                                                                                    recording.brief.episodeNumber));
      episodeInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_recordings, 0, 0, 0);
   }

   @Override
   protected final void bindEpisodeInfoExtended(TextView episodeInfoExtended, CalendarTimeFormatter timeFormatter)
   {
      // The item's day is named relative to now and followed by its time, so the same item shows
      // different text as time passes.
      episodeInfoExtended.setText(timeFormatter.formatStart(item.getTime(), System.currentTimeMillis()));

      RecordingStatus episodeStatus = item.recording.recording.status;
      // The recorded, scheduled and in-progress statuses each pick their own icon, e.g.
      // STATUS_SCHEDULED gives recording_scheduled. Any other status gives 0, which clears the
      // left drawable instead of leaving the previous one.
      int leftDrawable = (episodeStatus == RecordingStatus.STATUS_RECORDED) ?
                          R.drawable.recording_done :
                          ((episodeStatus == RecordingStatus.STATUS_SCHEDULED) ?
                           R.drawable.recording_scheduled :
                           ((episodeStatus == RecordingStatus.STATUS_IN_PROGRESS) ?
                            R.drawable.recording_in_progress :
                            0));
      episodeInfoExtended.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, 0, 0);
   }

   @Override
   public final boolean equals(Object other)
   {
      if (this == other)
         return true;

      // Rejects null and other row types; the class is final, so no subclass can make equality
      // asymmetric.
      if (!(other instanceof EpisodeItemBinder))
         return false;

      EpisodeItemBinder otherItem = (EpisodeItemBinder)other;
      return item.equals(otherItem.item);
   }

   @Override
   public final int hashCode()
   {
      // Consistent with equals: equal items yield equal hashes provided the item class keeps its
      // own equals and hashCode in step.
      return item.hashCode();
   }
}
