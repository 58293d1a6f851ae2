package app.image;

import android.graphics.Bitmap;

/**
 * How a decoded bitmap is scaled to the requested size. A size that is not positive (a view laid
 * out as wrap or match parent) keeps the bitmap as decoded.
 */
public enum ImageScaleType implements BitmapTransformation {

	/**
	 * Scaled to fit inside the size, keeping the aspect ratio; the whole image stays visible.
	 */
	FIT_CENTER {
		@Override
		float scale(Bitmap original, int targetWidth, int targetHeight) {
			return Math.min(targetWidth / (float) original.getWidth(), targetHeight / (float) original.getHeight());
		}
	},

	/**
	 * Scaled to cover the size, keeping the aspect ratio, and cut to it around the centre.
	 */
	CROP_CENTER {
		@Override
		float scale(Bitmap original, int targetWidth, int targetHeight) {
			return Math.max(targetWidth / (float) original.getWidth(), targetHeight / (float) original.getHeight());
		}

		@Override
		Bitmap cut(Bitmap scaled, int targetWidth, int targetHeight) {
			int width = Math.min(targetWidth, scaled.getWidth());
			int height = Math.min(targetHeight, scaled.getHeight());
			if (width == scaled.getWidth() && height == scaled.getHeight()) {
				return scaled;
			}
			int left = (scaled.getWidth() - width) / 2;
			int top = (scaled.getHeight() - height) / 2;
			return Bitmap.createBitmap(scaled, left, top, width, height);
		}
	};

	abstract float scale(Bitmap original, int targetWidth, int targetHeight);

	Bitmap cut(Bitmap scaled, int targetWidth, int targetHeight) {
		return scaled;
	}

	@Override
	public Bitmap transform(Bitmap original, int targetWidth, int targetHeight) {
		if (targetWidth <= 0 || targetHeight <= 0 || original.getWidth() <= 0 || original.getHeight() <= 0) {
			return original;
		}
		float scale = scale(original, targetWidth, targetHeight);
		int width = Math.max(1, Math.round(original.getWidth() * scale));
		int height = Math.max(1, Math.round(original.getHeight() * scale));
		Bitmap scaled = (width == original.getWidth() && height == original.getHeight())
				? original : Bitmap.createScaledBitmap(original, width, height, true);
		return cut(scaled, targetWidth, targetHeight);
	}
}
