/*
 * Wraps a free-text setting whose length limit is stored in ValuedSetting. Setting's STRING kind
 * creates it with a limit of 100 when the lowercased display name contains "name", and 0
 * otherwise. withValue and copyWithValue both go through one private copy path, so the limit and
 * base fields carry over and only the value changes.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.settings.UserSetting;

/** A generic text setting with a length limit.*/
public final class LimitedTextSetting extends ValuedSetting
{
    public final static Parcelable.Creator<LimitedTextSetting> CREATOR = new Parcelable.Creator<LimitedTextSetting>()
    {
        @Override public final LimitedTextSetting createFromParcel(final Parcel in)
        {
            return new LimitedTextSetting(in);
        }

        @Override public final LimitedTextSetting[] newArray(final int size)
        {
            return new LimitedTextSetting[size];
        }
    };

    /*package*/ LimitedTextSetting(final Parcel in)
    {
        super(in);
    }

    private LimitedTextSetting(final LimitedTextSetting copy, final String newValue)
    {
        super(copy, newValue);
    }

    public LimitedTextSetting(final UserSetting setting, final int maxLength)
    {
        super(setting, maxLength);
    }

    /**
     * Keeps the existing maxLength; only the value is replaced.
     */
    private LimitedTextSetting copy(final String newValue)
    {
        return new LimitedTextSetting(this, newValue);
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
