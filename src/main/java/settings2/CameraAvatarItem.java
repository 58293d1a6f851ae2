package settings2;

import app.avatar.AvatarEditorFragment;
import app.avatar.AvatarTakePhotoItem;
import app.settings.AvatarSetting;

/**
 * Takes a photo and opens it in the avatar editor; the edited image comes back as an
 * AvatarEditedEvent carrying this item's id.
 */
final class CameraAvatarItem extends AvatarTakePhotoItem implements SelectableAvatarItem {
    @Override
    public void select(AvatarListFragment fragment, AvatarSetting setting) {
        AvatarEditorFragment editor = (AvatarEditorFragment) new AvatarEditorFragment.AvatarEditorFactory()
                .putInt("AvatarItemID", descriptionResId)
                .putInt("BitmapSource", AvatarEditorFragment.BitmapSource.CAMERA.ordinal())
                .build();
        fragment.getRootNavigationManager().navigateTo(editor);
    }
}
