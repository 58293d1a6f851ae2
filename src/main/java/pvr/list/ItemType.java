/*
 * Cell kinds of the recordings list. Each kind inflates its own grid layout without attaching it
 * to the parent; adapters use the ordinal as the view type and the constant count as the view type
 * count.
 */
package pvr.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.android.flowpanama.R;

public enum ItemType {
    QUOTA {
        @Override
        public final View inflate(final LayoutInflater inflater,
                                  final ViewGroup parent) {

            return inflater.inflate(R.layout.pvr_grid_quota_item, parent, false);
        }
    },
    RECORDING {
        @Override
        public final View inflate(final LayoutInflater inflater,
                                  final ViewGroup parent) {

            return inflater.inflate(R.layout.pvr_grid_recording_item, parent, false);
        }
    };

    public abstract View inflate(final LayoutInflater inflater,
                                 final ViewGroup parent);
}
