/*
 * Avatar grid cell for a default avatar image given by URL. A click on it only records the new
 * selected position in the presenter and opens no editor.
 */
package app.profile.setup;

import app.avatar.AvatarUrlImageItem;

public final class RemoteAvatarItem extends AvatarUrlImageItem
                                    implements ProfileItemAction {

    //##################################################
    //# CONSTRUCTORS
    //##################################################
    public RemoteAvatarItem(final String url) {
        // The URL is handed to the URL image item base class.
        super(url);
    }

    //##################################################
    //# ProfileItemAction
    //##################################################
    @Override
    public final void onSelect(final ProfileSetupPresenter presenter) {

    }

}
