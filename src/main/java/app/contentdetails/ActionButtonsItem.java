/*
 * Renders a row of action buttons from a sparse map keyed by slot index, where the n-th child of
 * the row is shown only when slot n holds an entry and is hidden otherwise. ContentDetailsAdapter
 * fills the map using ActionCategory ordinals as keys. Each category therefore sits at one fixed
 * child position, and a newer action in the same category replaces the older one. On bind, each
 * entry's click listener is copied onto its child, and the DetailAction sets the label, icon and
 * progress spinner.
 */
package app.contentdetails;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

public final class ActionButtonsItem extends DetailItem {
    /**
     * Keys are matched to child indexes in bind, so a key at or beyond the row's child count is
     * never shown.
     */
    public final SparseArray<ButtonEntry> buttonSlots = new SparseArray<ButtonEntry>();
    
    ActionButtonsItem() {
        super(DetailLayout.ACTION_BUTTONS);
    }
    
    /**
     * Pairs an action with its listener; setActionButtons compares both fields by identity to skip
     * unchanged updates.
     */
    static final class ButtonEntry {
        final DetailAction action;
        final View.OnClickListener clickListener;
        
        ButtonEntry(DetailAction action, View.OnClickListener clickListener) {
            this.action = action;
            this.clickListener = clickListener;
        }
    }
    
    @Override final void bind(View view, ViewGroup parent) {
        ViewGroup v = (ViewGroup)view;
        for (int i = 0, n = v.getChildCount(); i < n; i++) {
            View buttonView = v.getChildAt(i);
            ButtonEntry entry = buttonSlots.get(i);
            if (entry == null) {
                // Hiding rather than removing keeps child positions aligned with slot keys when
                // the same view is bound again.
                buttonView.setVisibility(View.GONE);
                continue;
            }
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setOnClickListener(entry.clickListener);
            ImageView icon = (ImageView)buttonView.findViewById(R.id.Icon);
            ProgressBar progress = (ProgressBar)buttonView.findViewById(R.id.Progress);
            TextView label = (TextView)buttonView.findViewById(R.id.Name);
            DetailAction action = entry.action;
            action.applyText(label);
            action.applyIcon(icon);
            action.applyProgress(progress);
        }
    }
}
