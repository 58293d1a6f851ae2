/*
 * Maps each kind of avatar row to its layout; the ordinals serve as adapter view types.
 */
package app.avatar;

import com.alvavia.android.flowpanama.R;

/*package*/ enum AvatarItemType {
  IMAGE(R.layout.user_profile_avatar_image_item),
  IMAGE_DESCRIPTION(R.layout.user_profile_avatar_action_item),
  EMPTY(R.layout.user_profile_avatar_action_item);

  final int layoutResId;

  AvatarItemType(int layoutResId) {
    this.layoutResId = layoutResId;
  }
}
