/*
 * Groups settings under one configuration group, so that groups and settings can sit in the same
 * CategorizedItem list. The group's category is its owner's identity string, and its SettingName
 * type is looked up from that identity. The constructor copies the given array into a new one, so
 * later changes to the caller's array do not show here, though the item objects themselves are
 * shared. A Parcel holds the name, type, owner and items in that order.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.settings2.SettingName;
import app.util.ParcelUtils;

public final class SettingGroup implements CategorizedItem
{
    public final static Parcelable.Creator<SettingGroup> CREATOR = new Parcelable.Creator<SettingGroup>()
    {
        @Override public final SettingGroup createFromParcel(final Parcel in)
        {
            return new SettingGroup(in);
        }

        @Override public final SettingGroup[] newArray(final int size)
        {
            return new SettingGroup[size];
        }
    };

    private final String groupName;
    public final SettingName type;
    public final app.config2.SettingGroup owner;
    public final CategorizedItem[] settings;

    public SettingGroup(final app.config2.SettingGroup owner, final CategorizedItem[] settings)
    {
        groupName = owner.identity;
        // The type comes from the owner's identity, not from any of the contained settings.
        type = SettingName.fromName(groupName);
        this.owner = owner;
        this.settings = new CategorizedItem[settings.length];
        System.arraycopy(settings, 0, this.settings, 0, settings.length);
    }

    /*package*/ SettingGroup(final Parcel in)
    {
        groupName = in.readString();
        type = ParcelUtils.readEnum(in, SettingName.class);
        owner = in.readParcelable(app.config2.SettingGroup.class.getClassLoader());
        // Read after owner, matching writeToParcel. The elements are read back with
        // CategorizedItem.class as the type.
        settings = ParcelUtils.readParcelableArray(in, CategorizedItem.class);
    }

    @Override public final String getCategory()
    {
        return groupName;
    }

    @Override public final int describeContents()
    {
        return 0;
    }

    @Override public final void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeString(groupName);
        ParcelUtils.writeEnum(dest, type);
        dest.writeParcelable(owner, flags);
        dest.writeParcelableArray(settings, flags);
    }
}
