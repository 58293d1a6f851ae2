/*
 * Represents an action-only setting that carries no value beyond the base Setting fields.
 * getValueText always returns an empty string, and withValue ignores its argument and returns a
 * copy with the same key, category, token, type and read-only flag.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.settings2.SettingName;

import com.alvavia.mint.console.framework.settings.UserSetting;

public final class ButtonSetting extends Setting
{
    public final static Parcelable.Creator<ButtonSetting> CREATOR = new Parcelable.Creator<ButtonSetting>()
    {
        @Override public final ButtonSetting createFromParcel(final Parcel in)
        {
            return new ButtonSetting(in);
        }

        @Override public final ButtonSetting[] newArray(final int size)
        {
            return new ButtonSetting[size];
        }
    };

    public ButtonSetting(final Parcel in)
    {
        super(in);
    }

    private ButtonSetting(final ButtonSetting copy)
    {
        super(copy);
    }

    public ButtonSetting(final UserSetting setting)
    {
        super(setting);
    }

    public ButtonSetting(final String userName, final SettingName name, final boolean readOnly)
    {
        // The user name becomes the category and is used to build the key; the update token is
        // empty.
        super(buildKey(userName, name.name()), userName, "", name, readOnly);
    }

    @Override public final String getValueText()
    {
        return "";
    }

    @Override public final Setting withValue(final String newValue)
    {
        return new ButtonSetting(this);
    }
}
