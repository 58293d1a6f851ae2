package app.settings;

import android.os.Parcelable;

/** A parcelable item that belongs to a category.*/
public interface CategorizedItem extends Parcelable
{
    /** Get the category of this item.*/
    String getCategory();
}
