/*
 * A parcelable settings description that resolves into categorized items by matching it against a
 * user's settings array.
 */
package settings.parcel;

import android.os.Parcelable;

import app.settings.CategorizedItem;
import app.settings.Setting;

public interface ResolvableParcel extends Parcelable {

   public abstract CategorizedItem[] resolve(Setting[] settings);
}
