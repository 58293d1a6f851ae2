/*
 * State for animator child 0 that shows a message in the ProgressMessage text.
 */
package app.contentdetails;

import android.view.View;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

public final class ProgressItem extends ViewItem {

    public final int message;

    /**
     * message is a string resource id, passed to setText(int) rather than shown as a number.
     */
    public ProgressItem(final int message) {
        super(0);
        this.message = message;
    }

    @Override
    final void bind(final View v) {
        ((TextView) v.findViewById(R.id.ProgressMessage)).setText(message);
    }
}
