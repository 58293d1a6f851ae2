/*
 * A description row pairing a photo icon with the take-photo label.
 */
package app.avatar;

import com.alvavia.android.flowpanama.R;

public class AvatarTakePhotoItem extends AvatarImageDescriptionItem {
  public AvatarTakePhotoItem() {
    super(R.drawable.ic_action_photo, R.string.user_profile_avatar_label_take_photo);
  }
}
