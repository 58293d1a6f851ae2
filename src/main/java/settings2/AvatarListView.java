/*
 * Builds the avatar grid with single choice and an AvatarOptionsAdapter fed by the application's
 * bitmap service. showAvatars then replaces the adapter's items and checks at most one cell. The
 * grid is found by id through getGridView each time, so the root passed in must be the one this
 * view inflated.
 */
package settings2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.alvavia.android.flowpanama.R;

import app.MintApplication;
import app.avatar.AvatarItem;
import app.avatar.AvatarOptionsAdapter;
import app.fragments.BaseView;

/**
 * The avatar grid of AvatarListFragment.
 */
public class AvatarListView extends BaseView {
    static GridView getGridView(View root) {
        return (GridView) root.findViewById(R.id.AvatarGrid);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        final View root = inflater.inflate(R.layout.setting_avatar_list, container, false);
        final Context context = inflater.getContext();
        final MintApplication app = (MintApplication) context.getApplicationContext();
        final GridView grid = getGridView(root);
        // Single choice makes setItemChecked uncheck any other cell.
        grid.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        grid.setAdapter(new AvatarOptionsAdapter(app.bitmapService));
        return root;
    }

    /**
     * Checks the item showing the given avatar URL; null or an URL no item shows leaves nothing
     * checked.
     */
    final void showAvatars(AvatarItem[] avatars, String selectedUrl) {
        // Does nothing until the view exists.
        if (view == null) return;
        final GridView grid = getGridView(view);
        ((AvatarOptionsAdapter) grid.getAdapter()).setItems(avatars);
        // Clears the previous check first, so a null or unmatched URL leaves no cell checked.
        grid.clearChoices();
        if (selectedUrl == null) return;
        // The first matching item wins: if items 2 and 5 both match, only 2 is checked.
        for (int i = 0; i < avatars.length; i++) {
            if (avatars[i].matches(selectedUrl)) {
                grid.setItemChecked(i, true);
                return;
            }
        }
    }
}
