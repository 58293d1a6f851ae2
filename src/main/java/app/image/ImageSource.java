/*
 * Parcelable image origin that yields a cache key and decodes a bitmap for a target size.
 */
package app.image;

import android.graphics.Bitmap;
import android.os.Parcelable;

import java.io.File;

public interface ImageSource extends Parcelable{

	String getKey();

	Bitmap decode(File cacheDir, int targetWidth, int targetHeight);

}
