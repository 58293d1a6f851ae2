/*
 * Binds one action button row. The DetailAction first shows the view, then fills its icon, label
 * and progress bar, and the given click listener is attached at the end.
 */
package app.contentdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

public final class ActionButtonItem extends ViewItem {

    public final DetailAction            actions;

    public final View.OnClickListener onClick;

    public ActionButtonItem(
        final DetailAction actions, final View.OnClickListener onClick
    ) {
        // Child index 2 is the ViewAnimator child that PosterItem displays and passes to bind when
        // this item is its state.
        super(2);
        this.actions = actions;
        this.onClick = onClick;
    }

    @Override
    final void bind(final View view) {
        actions.show(view);

        // Each widget is looked up in the bound view and handed to the action, which decides what
        // it shows.
        final ImageView actionIcon = (ImageView) view.findViewById(R.id.ActionIcon);
        actions.applyIcon(actionIcon);

        final TextView actionLabel = (TextView) view.findViewById(R.id.ActionDescription);
        actions.applyText(actionLabel);

        final ProgressBar actionProgress = (ProgressBar) view.findViewById(R.id.ActionProgress);
        actions.applyProgress(actionProgress);

        // Set last, so onClick replaces any click listener show may have set.
        view.setOnClickListener(onClick);
    }
}
