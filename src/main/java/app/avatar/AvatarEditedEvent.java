package app.avatar;

import android.graphics.Bitmap;

import app.config.Event2;

/**
 * Posted when the avatar editor returns an edited image.
 */
 @SuppressWarnings("PublicField")
 public final class AvatarEditedEvent extends Event2 {
  /**
   * The avatar item id as passed to the editor, identifying where the bitmap belongs.
   */
  public final int avatarItemId;
  public final Bitmap bitmap;

  public AvatarEditedEvent(int avatarItemId, Bitmap bitmap) {
    this.avatarItemId = avatarItemId;
    this.bitmap = bitmap;
  }

}
