/*
 * Maps each shelf layout to the resource that inflates the row's header view. ShelfAdapter uses a
 * constant's ordinal as the group view type and the number of constants as the type count. Because
 * of this, recycled views are only reused between rows that share a constant.
 */
package app.home.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.android.flowpanama.R;

/**
 * Reordering, adding or removing constants changes the view type numbers and the type count the
 * adapter reports.
 */
enum LayoutType {
    HORIZONTAL_LIST {
        @Override
        final View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.general_shelf_title, parent, false);
        }
    },
    RANDOM_GRID {
        @Override
        final View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_item_random_grid, parent, false);
        }
    },
    RANDOM_GRID_WITH_VERTICAL_LIST {
        @Override 
        final View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_item_random_grid_with_list, parent, false);
        }
    },
    PAGER {
        @Override
        final View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_item_pager, parent, false);
        }
    },
    PAGER_WITH_VERTICAL_LIST {
        @Override
        final View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_item_pager_with_list, parent, false);
        }
    },
    VERTICAL_LIST {
        @Override
        final View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_item_list, parent, false);
        }
    },
    PROGRESS {
        @Override
        final View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.general_shelf_progress_row, parent, false);
        }
    };

    /**
     * Each constant inflates with attachToRoot false, so the parent's layout params are applied
     * but the view is not added to the parent.
     */
    abstract View createView(ViewGroup parent);
}
