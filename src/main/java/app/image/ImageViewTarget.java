/*
 * Puts a delivered bitmap into an ImageView held through a weak reference, so a pending load does
 * not keep the view alive. Once the view is collected, the bitmap is dropped.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class ImageViewTarget implements ImageListener{

	private final WeakReference<ImageView> targetRef;

	public ImageViewTarget(ImageView target){
		this.targetRef = new WeakReference<ImageView>(target);
	}

	@Override
	public final void deliver(ImageSource imageSource, Bitmap bitmap){
		ImageView target = targetRef.get();
		if(target == null){
			return;
		}
		target.setImageBitmap(bitmap);
	}

}
