/*
 * Long-click listener that delegates to its owning RecordingItem's tryAction. The callback fires
 * and the long click is consumed only while that item is in the NORMAL state; otherwise false is
 * returned and the long click is left unconsumed.
 */
package pvr.list;

import android.view.View;

import androidx.annotation.NonNull;

import recordings.RecordingCallback;

final class ItemLongClickListener
        implements View.OnLongClickListener {

    private final RecordingItem item;
    private final recordings.item.ListItem recording;
    private final RecordingCallback handler;

    ItemLongClickListener(@NonNull final RecordingItem item,
                          @NonNull final RecordingCallback handler,
                          @NonNull final recordings.item.ListItem recording) {

        this.item = item;
        this.handler = handler;
        this.recording = recording;
    }

    @Override
    public final boolean onLongClick(final View view) {

        return this.item.tryAction(this.handler, this.recording);
    }
}
