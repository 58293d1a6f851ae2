/*
 * A row showing a remote avatar by URL, which requires url to be non-null because matches calls
 * equals on it.
 */
package app.avatar;

import android.view.View;
import android.view.ViewGroup;

import com.alvavia.alternativeui.view.CircleImageView;
import com.alvavia.android.flowpanama.R;

import app.image.UrlImageSource;
import app.image.TaggedImageViewTarget;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

public class AvatarUrlImageItem extends AvatarItem {
  protected final String url;

  public AvatarUrlImageItem(String url) {
    super(AvatarItemType.IMAGE);
    this.url = url;
  }

  public final String getUrl() {
    return url;
  }

  @Override
  public final void bindView(BitmapService imageService, View convertView) {
    // The image item layout's root view is itself the CircleImageView, hence the direct cast.
    CircleImageView image = (CircleImageView) convertView;
    UrlImageSource request = new UrlImageSource(url);
    ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
    TaggedImageViewTarget target = new TaggedImageViewTarget(image, request);
    // Loads at the layout-param width and height; when load returns false, the default avatar
    // drawable is shown instead.
    if (!imageService.load(request, layoutParams.width, layoutParams.height, target)) {
      image.setImageResource(R.drawable.img_avatar);
    }
  }

  @Override
  public final boolean matches(String url) {
    return this.url.equals(url);
  }
}
