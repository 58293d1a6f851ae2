package app.profile.setup;

import app.profile.avatar.AvatarSourceEvent;
import app.profile.avatar.CameraAvatarBase;

public final class CameraAvatarItem extends CameraAvatarBase
                                      implements ProfileItemAction {

  //##################################################
  //# ProfileItemAction
  //##################################################
  @Override
  public final void onSelect(final ProfileSetupPresenter presenter) {
    final AvatarSourceEvent event = (AvatarSourceEvent) new AvatarSourceEvent.Builder()
            .put("AvatarItemID", this.id)
            .put("BitmapSource",
                    AvatarSourceEvent.BitmapSource.CAMERA.ordinal())
            .build();
    presenter.getNavigationManager()
            .handle(event);
  }

}
