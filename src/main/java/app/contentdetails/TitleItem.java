/*
 * Section title row showing a fixed string resource. It also has a progress indicator, whose
 * visibility follows the current ProgressState on every bind.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

public final class TitleItem extends DetailItem {
    private final int titleRes;
    private ProgressState progressState = ProgressState.DEFAULT;
    
    public TitleItem(int titleRes) {
        super(DetailLayout.ITEM_TITLE);
        this.titleRes = titleRes;
    }
    
    @Override final void bind(View view, ViewGroup parent) {
        TextView text = (TextView)view.findViewById(R.id.Title);
        text.setText(titleRes);
        progressState.applyTo(view);
    }

    /**
     * Returns true only when the state actually changes; the new state takes effect on the next
     * bind.
     */
    public final boolean setProgressState(ProgressState state) {
        if (progressState == state)
            return false;
        progressState = state;
        return true;
    }
}
