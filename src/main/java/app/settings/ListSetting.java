/*
 * Models a choice setting whose options and current selection are ContentRatingSetting constants.
 * The framework setting's available values and current value are each mapped through
 * ContentRatingSetting.fromValue, and withValue maps a new string the same way while keeping the
 * option list. In a Parcel the selection is written before the options, after the base fields, and
 * read back in that order.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.settings2.ContentRatingSetting;
import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.settings.UserSetting;

public final class ListSetting extends Setting
{
    public final static Parcelable.Creator<ListSetting> CREATOR = new Parcelable.Creator<ListSetting>()
    {
        @Override public final ListSetting createFromParcel(final Parcel in)
        {
            return new ListSetting(in);
        }

        @Override public final ListSetting[] newArray(final int size)
        {
            return new ListSetting[size];
        }
    };

    public ContentRatingSetting selected;
    /**
     * withValue passes this same array to the copy, so all copies share one options array.
     */
    public final ContentRatingSetting[] options;

    private ListSetting(final Parcel in)
    {
        super(in);

        selected = ParcelUtils.readEnum(in, ContentRatingSetting.class);
        options = ParcelUtils.readEnumArray(in, ContentRatingSetting.class);
    }

    private ListSetting(
        final ListSetting copy,
        final ContentRatingSetting selected,
        final ContentRatingSetting[] options)
    {
        super(copy);

        this.selected = selected;
        this.options = options;
    }

    public ListSetting(final UserSetting setting)
    {
        super(setting);

        final StringVector vector = setting.getAvailableValues();

        // The framework reports the size as a long, which is cast to int for the array length.
        options = new ContentRatingSetting[(int)vector.size()];

        for (int i = 0; i < options.length; i++)
            options[i] = ContentRatingSetting.fromValue(vector.get(i));

        selected = ContentRatingSetting.fromValue(setting.getCurrentValue());
    }

    @Override public final String getValueText()
    {
        // selected must be non-null here, otherwise this throws a NullPointerException.
        return selected.value;
    }

    @Override public final Setting withValue(final String newValue)
    {
        return new ListSetting(this, ContentRatingSetting.fromValue(newValue), options);
    }

    @Override public final void writeToParcel(final Parcel dest, final int flags)
    {
        super.writeToParcel(dest, flags);

        ParcelUtils.writeEnum(dest, selected);

        ParcelUtils.writeEnumArray(dest, options);
    }
}
