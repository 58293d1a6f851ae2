/*
 * Contract for parcelable media entries exposing an analytics type, a string key and a copy.
 */
package app.model2;

import android.os.Parcelable;

import app.analytics.EntityType;
import videosearch.IdentifiedResource;
import bundle.ItemProperties;

public interface MediaItem extends Parcelable, IdentifiedResource, ItemProperties {
    EntityType getType();
    String getKey();
    MediaItem copy();
}
