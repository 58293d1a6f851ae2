/*
 * Serves as the base for the user settings: each one holds a schema key, a category, an update
 * token, a SettingName type and a read-only flag. createSettings walks the framework's setting
 * vector, picks a SettingKind by value range and lets that kind build the matching subclass. It
 * drops settings with an unknown range, and also drops the remove-PIN setting when the profile is
 * an owner or admin. Each subclass calls the Parcel constructor here first and appends its own
 * fields after writeToParcel here, so fields are read back in the order they were written.
 */
package app.settings;

import android.os.Parcel;

import app.config2.AppConfig;
import app.config2.CredentialRule;
import app.settings2.SettingKey;
import app.settings2.SettingName;
import app.user.UserProfile;
import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.settings.SettingVector;
import com.alvavia.mint.console.framework.settings.User;
import com.alvavia.mint.console.framework.settings.UserSetting;
import com.alvavia.mint.console.framework.settings.ValueRange;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("FinalPrivateMethod")
public abstract class Setting implements CategorizedItem
{
    protected final String key;
    protected final String category;
    /**
     * indexOfKey matches settings on this token; when it is null, indexOfKey reports no match.
     */
    protected final String updateToken;
    protected final SettingName type;
    protected final boolean readOnly;

    @SuppressWarnings("ResultOfObjectAllocationIgnored")
    protected Setting(final Parcel in)
    {
        this.key = in.readString();
        this.category = in.readString();
        this.updateToken = in.readString();
        this.type = ParcelUtils.readEnum(in, SettingName.class);
        this.readOnly = ParcelUtils.readBoolean(in);
    }

    protected Setting(final Setting original)
    {
        this.key = original.key;
        this.category = original.category;
        this.updateToken = original.updateToken;
        this.type = original.type;
        this.readOnly = original.readOnly;
    }

    protected Setting(final UserSetting setting)
    {
        final String category = setting.getCategory();
        final String sub = setting.getDisplayName();

        // Spaces are removed from the display name. For example, category "userProfile" and name
        // "Profile PIN" give "com.alvavia.mint.user.schema.userProfile.ProfilePIN".
        this.key = buildKey(category, sub);
        this.category = category;
        this.updateToken = setting.getUpdateToken();
        // The type is looked up from the full built key, so it depends on both the category and
        // the display name.
        this.type = SettingName.fromName(key);
        this.readOnly = setting.getReadOnly();
    }

    /**
     * Used for settings created in code rather than from the framework; the callers pass the user
     * name as the category and an empty update token.
     */
    protected Setting(final String key, final String category, final String updateToken, final SettingName type, final boolean readOnly)
    {
        super();

        this.key = key;
        this.category = category;
        this.updateToken = updateToken;
        this.type = type;
        this.readOnly = readOnly;
    }

    /**
     * Matches on update token rather than key: returns the index of the first Setting in items
     * whose token equals find's token. A null token in find gives -1 without scanning.
     */
    public static final int indexOfKey(final CategorizedItem[] items, final Setting find)
    {
        final String updateToken = find.updateToken;

        return updateToken == null ? -1 : indexOfKeyImpl(items, updateToken);
    }

    private static final int indexOfKeyImpl(final CategorizedItem[] items, final String updateToken)
    {
        final int count = items.length;

        for (int i = 0; i < count; i++)
        {
            final CategorizedItem current = items[i];

            // Non-Setting items, such as SettingGroup entries, are skipped but still count toward
            // the returned index.
            if (current instanceof Setting)
            {
                final Setting setting = (Setting)current;

                if (updateToken.equals(setting.updateToken))
                    return i;
            }
        }

        return -1;
    }

    public static final Setting findByKeyFragment(final Setting[] items, final String find)
    {
        // The match ignores case, because both sides are lowercased and dots are first removed
        // from the key. For example, find "ProfilePin" becomes "profilepin", which is found in a
        // key ending in userProfile.ProfilePIN once that key becomes "...userprofileprofilepin".
        // The first match in array order wins, and null is returned if nothing matches.
        final String fragment = find.toLowerCase();

        for (final Setting setting : items)
        {
            final String key = setting.key.replace(".", "").toLowerCase();

            if (key.contains(fragment))
                return setting;
        }

        return null;
    }

    /*package*/ final static String buildKey(final String category, final String sub)
    {
        // Only space characters are removed, and only from sub; the category is used as it is.
        return "com.alvavia.mint.user.schema." + category + '.' + sub.replaceAll(" ", "");
    }

    /*package*/ static final Setting[] createSettings(
        final User user,
        final SettingVector settings,
        final AppConfig config,
        final UserProfile profile)
    {
        final List<Setting> list = new ArrayList<>();

        final int count = (int)settings.size();

        for (int i = 0; i < count; i++)
        {
            final UserSetting setting = settings.get(i);

            // This is null when no kind has a matching value range, and such settings are skipped.
            final SettingKind kind = SettingKind.fromSetting(setting);

            if (kind != null)
            {
                final Setting userSetting = kind.create(user, setting, config);

                // The remove-PIN setting is left out for owners and admins; for other profiles it
                // is kept.
                final boolean removePin =
                    profile.isOwnerOrAdmin() &&
                    "com.alvavia.mint.user.schema.userProfile.RemovePIN".equals(userSetting.key);

                if (!removePin)
                    list.add(userSetting);
            }
        }

        return list.toArray(new Setting[list.size()]);
    }

    public abstract String getValueText();

    public final String getKey()
    {
        return key;
    }

    public abstract Setting withValue(String newValue);

    @Override public final String getCategory()
    {
        return category;
    }

    public final String getUpdateToken()
    {
        return updateToken;
    }

    @Override public int describeContents()
    {
        return 0;
    }

    public final SettingKey getType()
    {
        return type;
    }

    public final boolean isReadOnly()
    {
        return readOnly;
    }

    /**
     * The field order here must match the Parcel constructor; subclasses call this first and then
     * append their own fields.
     */
    @Override public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeString(key);
        dest.writeString(category);
        dest.writeString(updateToken);
        ParcelUtils.writeEnum(dest, type);
        ParcelUtils.writeBoolean(dest, readOnly);
    }

    /**
     * Maps a framework value range to the Setting subclass that represents it; each constant
     * overrides create.
     */
    private enum SettingKind
    {
        BOOL(ValueRange.Bool)
        {
            @Override public final Setting create(final User user, final UserSetting setting, final AppConfig config)
            {
                return new BoolSetting(setting);
            }
        },
        STRING(ValueRange.FreeField)
        {
            @Override public final Setting create(final User user, final UserSetting setting, final AppConfig config)
            {
                // "email" is checked first, so a display name containing both words, such as
                // "Email Name", yields an EmailSetting. Otherwise a name such as "Display Name" or
                // "Nickname" contains "name" and gets a limit of 100, and any other name gets 0.
                final String name = setting.getDisplayName().toLowerCase();

                if (name.contains("email"))
                    return new EmailSetting(setting);

                final int maxLength = name.contains("name") ? 100 : 0;

                return new LimitedTextSetting(setting, maxLength);
            }
        },
        STATIC_STRING(ValueRange.StaticStringToDisplay)
        {
            @Override public final Setting create(final User user, final UserSetting setting, final AppConfig config)
            {
                return new StaticTextSetting(setting);
            }
        },
        PASSWORD(ValueRange.FreeFieldHidden)
        {
            @Override public final Setting create(final User user, final UserSetting setting, final AppConfig config)
            {
                // Builds the same key the Setting constructor will build, so that the credential
                // rule can be looked up before the object exists.
                final String key = buildKey(setting.getCategory(), setting.getDisplayName());

                final CredentialRule credential = config.getSettingValue(key);

                // Only the profile PIN setting gets a real PIN state from the user; every other
                // hidden field gets UNKNOWN.
                final PinState pinState =
                    "com.alvavia.mint.user.schema.userProfile.ProfilePIN".equals(key) ?
                        (user.hasPin() ? PinState.SET : PinState.UNSET) :
                        PinState.UNKNOWN;

                return new PasswordSetting(setting, credential, pinState);
            }
        },
        LIST(ValueRange.List)
        {
            @Override public final Setting create(final User user, final UserSetting setting, final AppConfig config)
            {
                return new ListSetting(setting);
            }
        },
        AVATAR(ValueRange.Avatar)
        {
            @Override public final Setting create(final User user, final UserSetting setting, final AppConfig config)
            {
                return new AvatarSetting(setting);
            }
        },
        BUTTON(ValueRange.Button)
        {
            @Override public final Setting create(final User user, final UserSetting setting, final AppConfig config)
            {
                return new ButtonSetting(setting);
            }
        };

        private final ValueRange range;

        private SettingKind(final ValueRange range)
        {
            this.range = range;
        }

        public static SettingKind fromSetting(final UserSetting setting)
        {
            final ValueRange range = setting.getValueRange();

            // Returns the first constant, in declaration order, whose range is the same object as
            // the setting's; returns null if there is none.
            for (final SettingKind value : values())
                if (value.range == range)
                    return value;

            return null;
        }

        public abstract Setting create(User user, UserSetting setting, AppConfig config);
    }
}
