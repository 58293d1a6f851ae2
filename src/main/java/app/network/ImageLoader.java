package app.network;

import android.graphics.Bitmap;
import app.model.EntityKey;
import app.model.ResultSummary;

public interface ImageLoader {
    void loadImage(EntityKey key, Bitmap placeholder, ImageCallback callback);

    interface ImageCallback {
        /**
         * Success reports a URI string, not a Bitmap.
         */
        void onImageLoaded(String uri);
        void onImageError(ResultSummary summary);
    }
}
