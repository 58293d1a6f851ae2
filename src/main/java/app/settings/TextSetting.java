/*
 * Pairs a fixed text with a selectable value held in ValuedSetting. Instances come only from a
 * Parcel or from copying an existing one, and every copy keeps the text, maxLength and base fields
 * while replacing only the value. The text is written after ValuedSetting's fields and read back
 * last.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextSetting extends ValuedSetting
{
    public final static Parcelable.Creator<TextSetting> CREATOR = new Parcelable.Creator<TextSetting>()
    {
        @Override public final TextSetting createFromParcel(final Parcel in)
        {
            return new TextSetting(in);
        }

        @Override public final TextSetting[] newArray(final int size)
        {
            return new TextSetting[size];
        }
    };

    public final String text;

    /*package*/ TextSetting(final Parcel in)
    {
        super(in);

        text = in.readString();
    }

    /**
     * The ValuedSetting value receives selected here, while text is carried over unchanged.
     */
    private TextSetting(final TextSetting copy, final String text, final String selected)
    {
        super(copy, selected);

        this.text = text;
    }

    public final TextSetting copy(final String newValue)
    {
        return new TextSetting(this, text, newValue);
    }

    @Override public final ValuedSetting copyWithValue(final String newValue)
    {
        return copy(newValue);
    }

    @Override public final Setting withValue(final String newValue)
    {
        return copy(newValue);
    }

    @Override public final void writeToParcel(final Parcel dest, final int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeString(text);
    }
}
