package com.alvavia.mintui.application.bitmapservice;

import android.content.Context;
import android.graphics.Bitmap;

import app.image.BitmapTransformation;
import app.image.ImageListener;
import app.image.ImageLoader;
import app.image.ImageSource;

import java.io.File;

/**
 * The application's image service: loads images (URLs, or middleware images through
 * app.model.BitmapLoader) at a given size into a listener, through the memory and disk caches of
 * one ImageLoader. Must be used from the main thread, like the ImageLoader.
 */
public final class BitmapService {

	/** Bitmaps kept in memory. */
	private static final int MEMORY_CACHE_ENTRIES = 64;

	/** Bytes kept on disk. */
	private static final long DISK_CACHE_BYTES = 20L * 1024 * 1024;

	/** Keeps the decoded bitmap as it is. */
	private static final BitmapTransformation AS_DECODED = new BitmapTransformation() {
		@Override
		public Bitmap transform(Bitmap original, int targetWidth, int targetHeight) {
			return original;
		}
	};

	private final ImageLoader imageLoader;

	public BitmapService(Context context) {
		imageLoader = new ImageLoader(new File(context.getCacheDir(), "images"), MEMORY_CACHE_ENTRIES, DISK_CACHE_BYTES);
	}

	/**
	 * Loads the image at the given size into the listener.
	 *
	 * @return true when the bitmap was in memory and has already been delivered; false when it is
	 *         loading (the listener is told later, unless the load fails) or there is no source.
	 */
	public final boolean load(ImageSource source, int width, int height, ImageListener listener) {
		return imageLoader.load(source, width, height, AS_DECODED, listener);
	}

	/**
	 * Like {@link #load(ImageSource, int, int, ImageListener)}, with the transformation applied to
	 * the decoded bitmap before it is cached and delivered.
	 */
	public final boolean load(ImageSource source, int width, int height, BitmapTransformation transformation, ImageListener listener) {
		return imageLoader.load(source, width, height, transformation, listener);
	}
}
