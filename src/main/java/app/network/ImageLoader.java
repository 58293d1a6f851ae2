package app.network;

import android.graphics.Bitmap;
import app.model.EntityKey;
import app.model.ResultSummary;

public interface ImageLoader {
    void uploadImage(EntityKey key, Bitmap image, ImageCallback callback);

    interface ImageCallback {
        /**
         * Success reports the uploaded image's URL, not a Bitmap.
         */
        void onImageUploaded(String url);
        void onImageUploadError(ResultSummary summary);
    }
}
