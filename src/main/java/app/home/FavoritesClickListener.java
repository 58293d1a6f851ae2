/*
 * Header click listener that forwards every click to FavoritesCategoryController.openChannelFilter
 * and ignores the clicked view.
 */
package app.home;

import android.view.View;

final class FavoritesClickListener implements View.OnClickListener {

    private final FavoritesCategoryController controller;

    FavoritesClickListener(FavoritesCategoryController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.openChannelFilter();
    }
}
