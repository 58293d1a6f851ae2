/*
 * Two states for a row's progress indicator: each constant sets the visibility of the view with id
 * Progress inside the given row, GONE for DEFAULT and VISIBLE for PROGRESS.
 */
package app.contentdetails;

import android.view.View;

import com.alvavia.android.flowpanama.R;

public enum ProgressState {
    DEFAULT {
        @Override final void applyTo(View view) {
            view.findViewById(R.id.Progress).setVisibility(View.GONE);
        }
    },
    PROGRESS {
        @Override final void applyTo(View view) {
            view.findViewById(R.id.Progress).setVisibility(View.VISIBLE);
        }
    };
    
    abstract void applyTo(View view);
}
