/*
 * Wraps a text setting for email input; Setting's STRING kind creates it when the lowercased
 * display name contains "email". Its value and length limit live in ValuedSetting, and both
 * withValue and copyWithValue return a new instance with the value replaced and the limit kept.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.settings.UserSetting;

/** An email setting, which, being just a text field,
 has the same attributes as a limited text setting. */
public final class EmailSetting extends ValuedSetting
{
    public final static Parcelable.Creator<EmailSetting> CREATOR = new Parcelable.Creator<EmailSetting>()
    {
        @Override public final EmailSetting createFromParcel(final Parcel in)
        {
            return new EmailSetting(in);
        }

        @Override public final EmailSetting[] newArray(final int size)
        {
            return new EmailSetting[size];
        }
    };

    private EmailSetting(final Parcel in)
    {
        super(in);
    }

    private EmailSetting(final EmailSetting copy, final String newValue)
    {
        super(copy, newValue);
    }

    public EmailSetting(final UserSetting setting)
    {
        // Email settings built from the framework always get a length limit of 0.
        super(setting, 0);
    }

    private final EmailSetting copy(final String newValue)
    {
        return new EmailSetting(this, newValue);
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
