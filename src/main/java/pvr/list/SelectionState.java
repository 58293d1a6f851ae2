/*
 * Built-in cell states with their PageSwitcher page values. DELETING uses page 0 and shows the
 * canceling message with no overlay listeners. NORMAL, CHECKED and UNCHECKED use page 1 and differ
 * only in which listeners and secondary icon their apply installs.
 */
package pvr.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.alvavia.android.flowpanama.R;

public enum SelectionState
        implements ItemState {
    NORMAL(1) {
        @Override
        public final void apply(@NonNull final RecordingItem item,
                                @NonNull final View view) {

            item.bindActions(view);
        }
    },
    DELETING(0) {
        @Override
        public final void apply(@NonNull final RecordingItem item,
                                @NonNull final View view) {

            RecordingItem.showMessage(view, R.string.pvr_message_canceling_recording);
        }
    },
    CHECKED(1) {
        @Override
        public final void apply(@NonNull final RecordingItem item,
                                @NonNull final View view) {

            item.bindCheckable(view, true);
        }
    },
    /**
     * The check listener toggles only between this state and CHECKED.
     */
    UNCHECKED(1) {
        @Override
        public final void apply(@NonNull final RecordingItem item,
                                @NonNull final View view) {

            item.bindCheckable(view, false);
        }
    };

    private final int value;

    SelectionState(final int value) {

        this.value = value;
    }

    @Override
    public final int getValue() {

        return this.value;
    }
}
