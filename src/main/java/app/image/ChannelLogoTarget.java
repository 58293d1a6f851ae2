package app.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Shows a channel's logo in place of its name. The name stays visible until the logo arrives, and
 * again when there is no logo. The logo view is tagged with the source, so a result for an older
 * source on a recycled view is dropped.
 */
public final class ChannelLogoTarget implements PlaceholderListener {

	private final WeakReference<ImageView> logoRef;
	private final WeakReference<TextView> nameRef;

	public ChannelLogoTarget(ImageView logo, TextView name, ImageSource source) {
		this.logoRef = new WeakReference<>(logo);
		this.nameRef = new WeakReference<>(name);
		logo.setTag(source);
		showPlaceholder();
	}

	@Override
	public final void showPlaceholder() {
		ImageView logo = logoRef.get();
		TextView name = nameRef.get();
		if (logo != null) logo.setVisibility(View.INVISIBLE);
		if (name != null) name.setVisibility(View.VISIBLE);
	}

	@Override
	public final void deliver(ImageSource imageSource, Bitmap bitmap) {
		ImageView logo = logoRef.get();
		if (logo == null || !imageSource.equals(logo.getTag())) return;
		logo.setScaleType(ImageView.ScaleType.CENTER);
		logo.setImageBitmap(bitmap);
		logo.setVisibility(View.VISIBLE);
		TextView name = nameRef.get();
		if (name != null) name.setVisibility(View.INVISIBLE);
	}
}
