/*
 * An avatar action row with an icon resource and a description string. Once the public bitmap
 * field is set, bindView shows that bitmap in the circle image instead of the icon. It never
 * matches any URL.
 */
package app.avatar;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvavia.alternativeui.view.CircleImageView;
import com.alvavia.android.flowpanama.R;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

public class AvatarImageDescriptionItem extends AvatarItem {
  private final int iconResId;
  protected final int descriptionResId;
  public Bitmap bitmap;

  public AvatarImageDescriptionItem(int iconResId, int descriptionResId) {
    super(AvatarItemType.IMAGE_DESCRIPTION);
    this.iconResId = iconResId;
    this.descriptionResId = descriptionResId;
  }

  @Override final
  void bindView(BitmapService imageService, View convertView) {
    ImageView icon = (ImageView) convertView.findViewById(R.id.Icon);
    CircleImageView image = (CircleImageView) convertView.findViewById(R.id.Image);
    // With no bitmap the icon shows and the image is hidden; otherwise the reverse, so a recycled
    // row never shows both.
    if (bitmap == null) {
      icon.setImageResource(iconResId);
      icon.setVisibility(View.VISIBLE);
      image.setVisibility(View.GONE);
    } else {
      icon.setVisibility(View.GONE);
      image.setImageBitmap(bitmap);
      image.setVisibility(View.VISIBLE);
    }
    TextView description = (TextView) convertView.findViewById(R.id.Description);
    // The description is always set from the string resource id.
    description.setText(descriptionResId);
  }

  @Override
  public final boolean matches(String url) {
    return false;
  }
}
