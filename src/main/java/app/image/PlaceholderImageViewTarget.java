/*
 * ImageView listener that shows a drawable resource stretched with FIT_XY when a load fails or is
 * blocked, and shows the real bitmap centered unscaled. The view is held weakly, and both calls do
 * nothing once it is collected.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class PlaceholderImageViewTarget implements PlaceholderListener{

	private final int placeholderResId;
	private final WeakReference<ImageView> targetRef;

	public PlaceholderImageViewTarget(ImageView target, int placeholderResId){
		this.targetRef = new WeakReference<ImageView>(target);
		this.placeholderResId = placeholderResId;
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
		if (target == null) return;
		// The scale type is reset because showPlaceholder may already have set FIT_XY on this
		// view.
		target.setScaleType(ImageView.ScaleType.CENTER);
		target.setImageBitmap(bitmap);
	}

}
