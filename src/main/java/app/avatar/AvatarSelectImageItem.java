/*
 * A description row pairing a folder icon with the select-image label.
 */
package app.avatar;

import com.alvavia.android.flowpanama.R;

public class AvatarSelectImageItem extends AvatarImageDescriptionItem {
  public AvatarSelectImageItem() {
    super(R.drawable.ic_pvr_folder_vector, R.string.user_profile_avatar_label_select_image);
  }
}
