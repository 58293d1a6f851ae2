/*
 * Binds a ProgramItem as a folder-style recording cell. Listeners, poster and title all come from
 * RecordingItem; only the two episode lines differ, the first showing a folder icon with no text
 * and the second left empty.
 */
package pvr.list;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvavia.android.flowpanama.R;

import recordings.RecordingCallback;
import recordings.item.ProgramItem;
import time.CalendarTimeFormatter;

final class FolderItem
        extends RecordingItem {

    FolderItem(final ProgramItem recording,
               final RecordingCallback handler,
               final RecordingCallback secondaryClickHandler,
               final RecordingCallback longClickHandler) {

        super(recording, handler, secondaryClickHandler, longClickHandler);
    }

    @Override
    protected final void bindEpisodeInfo(@NonNull final TextView textView) {

        textView.setText("");
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pvr_folder_vector, 0, 0, 0);
    }

    @Override
    protected final void bindEpisodeInfoExtended(@NonNull final TextView textView,
                                                 final CalendarTimeFormatter timeFormatter) {

        textView.setText("");
        // Zero resource ids remove every compound drawable, so no icon from an entry previously
        // bound to a reused view stays visible.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}
