/*
 * Adds a string value and a length limit to Setting for text-like settings. Subclasses supply
 * copyWithValue, which withValue calls by default, and each copy keeps the limit while replacing
 * the value. Both fields follow the base fields in a Parcel, value first.
 */
package app.settings;

import android.os.Parcel;

import app.settings2.SettingName;

import com.alvavia.mint.console.framework.settings.UserSetting;

/** A setting with a value field - either free text or a static field.*/
public abstract class ValuedSetting extends Setting
{
    public final String value;
    /** The length limit of {@link #value}.*/
    public final int maxLength;

    protected ValuedSetting(final Parcel in)
    {
        super(in);

        value = in.readString();
        maxLength = in.readInt();
    }

    protected ValuedSetting(final ValuedSetting copy, final String newValue)
    {
        super(copy);

        value = newValue;
        maxLength = copy.maxLength;
    }

    public ValuedSetting(final UserSetting setting, final int maxLength)
    {
        super(setting);

        value = setting.getCurrentValue();
        this.maxLength = maxLength;
    }

    /**
     * Used for settings made in code: they are always read-only, with a limit of 0, the user name
     * as the category and an empty update token.
     */
    protected ValuedSetting(final String userName, final SettingName name, final String value)
    {
        super(buildKey(userName, name.name()), userName, "", name, true);

        this.value = value;
        maxLength = 0;
    }

    /**
     * This method is final, so every subclass reports its value in the same way.
     */
    @Override public final String getValueText()
    {
        return value;
    }

    public abstract ValuedSetting copyWithValue(final String newValue);

    @Override public Setting withValue(final String newValue)
    {
        return copyWithValue(newValue);
    }

    @Override public void writeToParcel(final Parcel dest, final int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeString(value);
        dest.writeInt(maxLength);
    }
}
