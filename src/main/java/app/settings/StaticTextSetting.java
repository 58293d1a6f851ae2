/*
 * Holds read-only display text in ValuedSetting's value field. It is built either by Setting's
 * STATIC_STRING kind from a framework setting, with a length limit of 0, or directly for a user.
 * In the second case ValuedSetting marks it read-only, uses the user name as the category and
 * leaves the update token empty. withValue and copyWithValue both return a new instance with only
 * the value changed.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.settings2.SettingName;

import com.alvavia.mint.console.framework.settings.UserSetting;

/**
 * Setting with static text to display.
 */
public final class StaticTextSetting extends ValuedSetting
{
    public final static Parcelable.Creator<StaticTextSetting> CREATOR = new Parcelable.Creator<StaticTextSetting>()
    {
        @Override public final StaticTextSetting createFromParcel(final Parcel in)
        {
            return new StaticTextSetting(in);
        }

        @Override public final StaticTextSetting[] newArray(final int size)
        {
            return new StaticTextSetting[size];
        }
    };

    public StaticTextSetting(Parcel in)
    {
        super(in);
    }

    private StaticTextSetting(final StaticTextSetting copy, final String newValue)
    {
        super(copy, newValue);
    }

    public StaticTextSetting(final UserSetting setting)
    {
        super(setting, 0);
    }

    public StaticTextSetting(final String userName, final SettingName name, final String value)
    {
        super(userName, name, value);
    }

    private StaticTextSetting copy(final String newValue)
    {
        return new StaticTextSetting(this, newValue);
    }

    @Override public final ValuedSetting copyWithValue(final String newValue)
    {
        return copy(newValue);
    }

    @Override public final Setting withValue(final String newValue)
    {
        return copy(newValue);
    }
}
