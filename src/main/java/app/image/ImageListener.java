/*
 * Callback that receives a loaded bitmap together with the source it came from.
 */
package app.image;

import android.graphics.Bitmap;

public interface ImageListener{

	void deliver(ImageSource imageSource, Bitmap bitmap);

}
