/*
 * Base of the avatar list rows: type picks the layout and the adapter view type, and subclasses
 * bind rows and match URLs.
 */
package app.avatar;

import android.view.View;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

public abstract class AvatarItem {
  final AvatarItemType type;

  public AvatarItem(AvatarItemType type) {
    this.type = type;
  }

  abstract void bindView(BitmapService imageService, View convertView);

  public abstract boolean matches(String url);

  public static AvatarImageDescriptionItem findDescriptionItem(
      AvatarItem[] items, int descriptionResId) {
    // Linear scan that returns the first description item with that string id, or null when the
    // array is null or nothing matches.
    if (items == null) return null;
    for (AvatarItem item : items) {
      if (item instanceof AvatarImageDescriptionItem) {
        AvatarImageDescriptionItem avatarItem = (AvatarImageDescriptionItem) item;
        if (avatarItem.descriptionResId == descriptionResId) return avatarItem;
      }
    }
    return null;
  }
}
