package app.profile.setup;

import app.profile.avatar.AvatarSourceEvent;
import app.profile.avatar.GalleryAvatarBase;

public final class GalleryAvatarItem extends GalleryAvatarBase
                                     implements ProfileItemAction {

    //##################################################
    //# ProfileItemAction
    //##################################################
    @Override
    public final void onSelect(final ProfileSetupPresenter presenter) {
        final AvatarSourceEvent event = (AvatarSourceEvent) new AvatarSourceEvent.Builder()
                .put("AvatarItemID", this.id)
                .put("BitmapSource",
                        AvatarSourceEvent.BitmapSource.GALLERY.ordinal())
                .build();
        presenter.getNavigationManager()
                 .handle(event);
    }

}
