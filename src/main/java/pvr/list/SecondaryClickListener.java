/*
 * Click listener for the secondary action icon: each click passes the fixed recording to the
 * secondary callback. RecordingItem creates one only when that callback is not null.
 */
package pvr.list;

import android.view.View;

import androidx.annotation.NonNull;

import recordings.RecordingCallback;

final class SecondaryClickListener
        implements View.OnClickListener {

    private final recordings.item.ListItem item;
    private final RecordingCallback handler;

    SecondaryClickListener(@NonNull final RecordingCallback handler,
                           @NonNull final recordings.item.ListItem item) {

        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {

        this.handler.accept(this.item);
    }
}
