/*
 * Sets a view's background: a drawable resource as placeholder, or the delivered bitmap wrapped in
 * a BitmapDrawable. The view is weakly referenced, so calls after it is collected do nothing.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.lang.ref.WeakReference;

@SuppressWarnings("deprecation")
public final class ViewBackgroundTarget implements PlaceholderListener{

	private final int placeholderResId;
	private final WeakReference<View> viewRef;

	public ViewBackgroundTarget(View view, int placeholderResId){
		this.viewRef = new WeakReference<View>(view);
		this.placeholderResId = placeholderResId;
	}

	@Override
	public final void showPlaceholder(){
		View view = viewRef.get();
		if (view == null) return;
		view.setBackgroundResource(placeholderResId);
	}

	@Override
	public final void deliver(ImageSource imageSource, Bitmap bitmap){
		View view = viewRef.get();
		if (view == null) return;

		// The BitmapDrawable(Bitmap) constructor and setBackgroundDrawable are both deprecated,
		// which the class-level suppression covers.
		view.setBackgroundDrawable(new BitmapDrawable(bitmap));
	}

}
