/*
 * Gallery cell of the avatar grid. Selecting it navigates to the avatar editor with the gallery as
 * bitmap source. It tags the request with this cell's description id, the id the presenter later
 * uses to find the cell to update.
 */
package app.profile.setup;

import app.avatar.AvatarEditorFragment;
import app.avatar.AvatarSelectImageItem;

public final class GalleryAvatarItem extends AvatarSelectImageItem
                                     implements ProfileItemAction {

    //##################################################
    //# ProfileItemAction
    //##################################################
    @Override
    public final void onSelect(final ProfileSetupPresenter presenter) {
        // The bitmap source is sent as an ordinal, which the editor maps back through
        // BitmapSource.
        final AvatarEditorFragment event = (AvatarEditorFragment) new AvatarEditorFragment.AvatarEditorFactory()
                .putInt("AvatarItemID", this.descriptionResId)
                .putInt("BitmapSource",
                        AvatarEditorFragment.BitmapSource.GALLERY.ordinal())
                .build();
        presenter.getNavigationManager()
                 .navigateTo(event);
    }

}
