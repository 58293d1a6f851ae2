/*
 * State of a recording cell: getValue picks the PageSwitcher child, and apply wires that state's
 * views.
 */
package pvr.list;

import android.view.View;

import androidx.annotation.NonNull;

public interface ItemState {

    int getValue();

    void apply(@NonNull final RecordingItem item,
               @NonNull final View view);
}
