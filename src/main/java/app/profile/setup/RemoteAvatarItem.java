package app.profile.setup;

import app.profile.avatar.RemoteAvatarBase;

public final class RemoteAvatarItem extends RemoteAvatarBase
                                    implements ProfileItemAction {

    //##################################################
    //# CONSTRUCTORS
    //##################################################
    public RemoteAvatarItem(final String url) {
        super(url);
    }

    //##################################################
    //# ProfileItemAction
    //##################################################
    @Override
    public final void onSelect(final ProfileSetupPresenter presenter) {

    }

}
