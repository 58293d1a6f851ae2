/*
 * Represents an on/off setting as a boolean flag, built from a framework setting, from a Parcel,
 * or directly for a named user setting. flag is final, so withValue returns a new instance instead
 * of changing this one. The flag is written after the base Setting fields and read back in that
 * order.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.settings2.SettingName;
import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.settings.UserSetting;

public final class BoolSetting extends Setting
{
    public final static Parcelable.Creator<BoolSetting> CREATOR = new Parcelable.Creator<BoolSetting>()
    {
        @Override public final BoolSetting createFromParcel(final Parcel in)
        {
            return new BoolSetting(in);
        }

        @Override public final BoolSetting[] newArray(final int size)
        {
            return new BoolSetting[size];
        }
    };

    public final boolean flag;

    private BoolSetting(final Parcel in)
    {
        super(in);

        flag = ParcelUtils.readBoolean(in);
    }

    private BoolSetting(final BoolSetting copy, final boolean flag)
    {
        super(copy);

        this.flag = flag;
    }

    public BoolSetting(final UserSetting setting)
    {
        super(setting);

        // Boolean.valueOf gives true only for "true" in any letter case, so "TRUE" yields true
        // while "yes", "1" or null yield false.
        flag = Boolean.valueOf(setting.getCurrentValue());
    }

    public BoolSetting(final String userName, final SettingName name, final boolean flag)
    {
        // The user name serves as the category and is used with the enum constant's name to build
        // the key; the update token is empty and the setting is never read-only.
        super(buildKey(userName, name.name()), userName, "", name, false);

        this.flag = flag;
    }

    @Override public final String getValueText()
    {
        return Boolean.toString(flag);
    }

    @Override public final Setting withValue(final String newValue)
    {
        return new BoolSetting(this, Boolean.parseBoolean(newValue));
    }

    @Override public final void writeToParcel(final Parcel dest, final int flags)
    {
        super.writeToParcel(dest, flags);

        ParcelUtils.writeBoolean(dest, flag);
    }
}
