/*
 * Tags the ImageView with the requested source and later applies a delivered bitmap only if the
 * tag still equals that source, so a view reused for another source ignores stale results.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

@SuppressWarnings("Convert2Lambda")
public final class TaggedImageViewTarget implements ImageListener{

	private final WeakReference<ImageView> targetRef;

	public TaggedImageViewTarget(ImageView target, ImageSource source){
		this.targetRef = new WeakReference<ImageView>(target);
		target.setTag(source);
	}

	@Override
	public final void deliver(ImageSource imageSource, Bitmap bitmap){
		ImageView target = targetRef.get();
		if (target == null || !imageSource.equals(target.getTag())) return;
		target.setImageBitmap(bitmap);
	}

}
