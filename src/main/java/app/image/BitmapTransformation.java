/*
 * Turns a source bitmap into one meant for a target width and height.
 */
package app.image;

import android.graphics.Bitmap;

public interface BitmapTransformation{

	Bitmap transform(Bitmap original, int targetWidth, int targetHeight);

}
