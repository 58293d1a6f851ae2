/*
 * Click listener that passes its fixed recording to the given callback on every click;
 * RecordingItem installs it on the poster and title overlays through bindActions.
 */
package pvr.list;

import android.view.View;

import androidx.annotation.NonNull;

import recordings.RecordingCallback;

final class ItemClickListener
        implements View.OnClickListener {

    private final recordings.item.ListItem item;
    private final RecordingCallback handler;

    ItemClickListener(@NonNull final RecordingCallback handler,
                      @NonNull final recordings.item.ListItem item) {

        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {

        this.handler.accept(this.item);
    }
}
