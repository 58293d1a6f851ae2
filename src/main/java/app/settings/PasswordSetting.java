/*
 * Represents a hidden credential setting, such as a password or PIN, together with the credential
 * rule found in the app configuration and whether a PIN is set. Setting's PASSWORD kind computes
 * both and passes them in. The entered value itself is never kept: getValueText returns an empty
 * string, and withValue ignores its argument and returns a copy that keeps the rule and the PIN
 * state.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.config2.CredentialRule;
import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.settings.UserSetting;

public final class PasswordSetting extends Setting
{
    public final static Parcelable.Creator<PasswordSetting> CREATOR = new Parcelable.Creator<PasswordSetting>()
    {
        @Override public final PasswordSetting createFromParcel(final Parcel in)
        {
            return new PasswordSetting(in);
        }

        @Override public final PasswordSetting[] newArray(final int size)
        {
            return new PasswordSetting[size];
        }
    };

    /** Credential rule looked up from the app configuration by this setting's key.*/
    public final CredentialRule credential;
    /** Whether a PIN has been set - only relevant if this is a PIN.*/
    public final PinState pinState;

    private PasswordSetting(final Parcel in)
    {
        super(in);

        // The rule is read with its own class loader, after the base fields and before the PIN
        // state, in the order writeToParcel writes them.
        credential = in.readParcelable(CredentialRule.class.getClassLoader());
        pinState = ParcelUtils.readEnum(in, PinState.class);
    }

    private PasswordSetting(final PasswordSetting copy)
    {
        super(copy);

        this.credential = copy.credential;
        this.pinState = copy.pinState;
    }

    public PasswordSetting(final UserSetting setting, final CredentialRule credential, final PinState pinState)
    {
        super(setting);

        this.credential = credential;
        this.pinState = pinState;
    }

    @Override public final String getValueText()
    {
        return "";
    }

    @Override public final Setting withValue(final String newValue)
    {
        return new PasswordSetting(this);
    }

    @Override public final void writeToParcel(final Parcel dest, final int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeParcelable(credential, flags);
        ParcelUtils.writeEnum(dest, pinState);
    }
}
