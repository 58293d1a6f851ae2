/*
 * Status-driven cell state that always shows page 0 with a progress message. The no-argument form
 * uses the moving-to-default-folder message; the other form formats the given string resource with
 * one argument.
 */
package pvr.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvavia.android.flowpanama.R;

public final class StatusItem
        implements ItemState {

    private final int messageResId;
    private final String messageArg;

    public StatusItem() {

        this.messageResId = R.string.pvr_message_moving_to_default_folder_progress;
        this.messageArg = "";
    }

    public StatusItem(final int messageResId, @Nullable final String messageArg) {

        this.messageResId = messageResId;
        // May be null; it is passed as the single format argument.
        this.messageArg = messageArg;
    }

    @Override
    public final int getValue() {

        return 0;
    }

    @Override
    public final void apply(@NonNull final RecordingItem item,
                            @NonNull final View view) {

        RecordingItem.showMessage(view, this.messageResId, this.messageArg);
    }
}
