/*
 * A blank avatar list row that never matches any URL.
 */
package app.avatar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvavia.alternativeui.view.CircleImageView;
import com.alvavia.android.flowpanama.R;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

public final class AvatarEmptyItem extends AvatarItem {
  public AvatarEmptyItem() {
    super(AvatarItemType.EMPTY);
  }

  @Override final
  void bindView(BitmapService imageService, View convertView) {
    ImageView icon = (ImageView) convertView.findViewById(R.id.Icon);
    CircleImageView image = (CircleImageView) convertView.findViewById(R.id.Image);
    icon.setImageBitmap(null);
    icon.setVisibility(View.GONE);
    image.setImageBitmap(null);
    // Every field is reset because the adapter may pass in a recycled row; the circle image stays
    // visible but empty, while the icon is hidden.
    image.setVisibility(View.VISIBLE);
    TextView description = (TextView) convertView.findViewById(R.id.Description);
    description.setText("");
  }

  @Override
  public final boolean matches(String url) {
    return false;
  }
}
