package app.contentdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

/**
 * Action state shown in animator child 2. The binder fills the button, icon, label and progress
 * before the click listener is set.
 */
public final class ActionButtonItem extends ViewItem {

    public final ActionBinder            actions;

    public final View.OnClickListener onClick;

    public ActionButtonItem(
        final ActionBinder actions, final View.OnClickListener onClick
    ) {
        super(2);
        this.actions = actions;
        this.onClick = onClick;
    }

    @Override
    final void bind(final View view) {
        actions.bindButton(view);

        final ImageView actionIcon = (ImageView) view.findViewById(R.id.ActionIcon);
        actions.bindIcon(actionIcon);

        final TextView actionLabel = (TextView) view.findViewById(R.id.ActionDescription);
        actions.bindLabel(actionLabel);

        final ProgressBar actionProgress = (ProgressBar) view.findViewById(R.id.ActionProgress);
        actions.bindProgress(actionProgress);

        // Set last, so onClick replaces any click listener bindButton may have set.
        view.setOnClickListener(onClick);
    }
}
