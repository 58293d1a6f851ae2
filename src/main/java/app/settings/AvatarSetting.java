/*
 * Holds an avatar setting whose value is the avatar string taken from the framework setting's
 * current value. It is built from a UserSetting, from a Parcel through CREATOR, or by copying with
 * a new value through withValue. writeToParcel appends the avatar after the base Setting fields,
 * and the Parcel constructor reads them back in the same order.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.settings.UserSetting;

public final class AvatarSetting extends Setting
{
    public final static Parcelable.Creator<AvatarSetting> CREATOR = new Parcelable.Creator<AvatarSetting>()
    {
        @Override public final AvatarSetting createFromParcel(final Parcel in)
        {
            return new AvatarSetting(in);
        }

        @Override public final AvatarSetting[] newArray(final int size)
        {
            return new AvatarSetting[size];
        }
    };

    /**
     * Unlike the value fields of the other subclasses, this field is not final, so it can be
     * changed in place after construction.
     */
    public String avatar;

    /*package*/ AvatarSetting(final Parcel in)
    {
        super(in);

        avatar = in.readString();
    }

    private AvatarSetting(final AvatarSetting copy, final String avatar)
    {
        super(copy);

        this.avatar = avatar;
    }

    public AvatarSetting(final UserSetting setting)
    {
        super(setting);

        avatar = setting.getCurrentValue();
    }

    @Override public final String getValueText()
    {
        return avatar;
    }

    @Override public final Setting withValue(final String newValue)
    {
        return new AvatarSetting(this, newValue);
    }

    @Override public final void writeToParcel(final Parcel dest, final int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeString(avatar);
    }
}
