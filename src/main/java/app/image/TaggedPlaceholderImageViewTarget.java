/*
 * Placeholder-capable ImageView listener that tags the view with its source. A delivered bitmap is
 * shown centered, unscaled, only while the tag still matches; showPlaceholder stretches a drawable
 * resource with FIT_XY.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class TaggedPlaceholderImageViewTarget implements PlaceholderListener{

	private final int placeholderResId;
	private final WeakReference<ImageView> targetRef;

	public TaggedPlaceholderImageViewTarget(ImageView target, int placeholderResId, ImageSource source){
		this.targetRef = new WeakReference<>(target);
		this.placeholderResId = placeholderResId;
		target.setTag(source);
	}

	@Override
	public final void showPlaceholder(){
		ImageView target = targetRef.get();
		if (target == null) return;
		target.setScaleType(ImageView.ScaleType.FIT_XY);
		target.setImageResource(placeholderResId);
	}

	@Override
	public final void deliver(ImageSource imageSource, Bitmap bitmap){
		ImageView target = targetRef.get();
		// A newer target created for the same view overwrites the tag, so this check drops
		// deliveries meant for the older request.
		if (target == null || !imageSource.equals(target.getTag())) return;
		target.setScaleType(ImageView.ScaleType.CENTER);
		target.setImageBitmap(bitmap);
	}

}
