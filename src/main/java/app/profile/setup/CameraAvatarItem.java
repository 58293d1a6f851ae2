/*
 * Camera cell of the avatar grid. Selecting it asks the presenter's navigation manager to open the
 * avatar editor with the camera as bitmap source. It also passes this cell's description id as the
 * avatar item id.
 */
package app.profile.setup;

import app.avatar.AvatarEditorFragment;
import app.avatar.AvatarTakePhotoItem;

public final class CameraAvatarItem extends AvatarTakePhotoItem
                                      implements ProfileItemAction {

  //##################################################
  //# ProfileItemAction
  //##################################################
  @Override
  public final void onSelect(final ProfileSetupPresenter presenter) {
    // The source travels as the enum's ordinal, so the editor must read it back by position in
    // BitmapSource.
    final AvatarEditorFragment event = (AvatarEditorFragment) new AvatarEditorFragment.AvatarEditorFactory()
            .putInt("AvatarItemID", this.descriptionResId)
            .putInt("BitmapSource",
                    AvatarEditorFragment.BitmapSource.CAMERA.ordinal())
            .build();
    presenter.getNavigationManager()
            .navigateTo(event);
  }

}
