/*
 * Turns a user account into a form that can cross a Parcel, together with its settings and named
 * attributes. It is built from a framework User, in which case fromUser also builds the Setting
 * array through Setting.createSettings. It can also be built from a stored UserProfile, which has
 * no role and no settings, or from a Parcel. Accounts compare equal by userId alone, and the
 * lookup helpers search by that same id.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.config2.AppConfig;
import app.image.ImageSource;
import app.image.UrlImageSource;
import app.model.NameValuePair;
import app.user.AuthType;
import app.user.UserProfile;
import app.user.UserRole;
import app.user.UserType;
import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.settings.User;
import com.alvavia.mint.console.framework.settings.UserVector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings({ "PublicStaticCollectionField", "MethodOnlyUsedFromInnerClass" })
public final class UserAccount implements Parcelable
{
    public final static Parcelable.Creator<UserAccount> CREATOR = new Parcelable.Creator<UserAccount>()
    {
        @Override public final UserAccount createFromParcel(final Parcel in)
        {
            return new UserAccount(in);
        }

        @Override public final UserAccount[] newArray(final int size)
        {
            return new UserAccount[size];
        }
    };

    public final long userId;
    public final String displayName;
    public final String userName;
    public final UserRole role;
    public final UserType accountType;
    public final boolean pinSet;
    private final String avatarUrl;
    // Written as its ordinal and read back by indexing AuthType.values(), so a null value cannot
    // be parceled and both the writer and the reader need the same constant order.
    private final AuthType switchAuth;
    public final Setting[] settings;
    private final Map<String, NameValuePair> attributes;

    private UserAccount(final Parcel in)
    {
        userId = in.readLong();
        displayName = in.readString();
        userName = in.readString();
        role = in.readParcelable(UserRole.class.getClassLoader());
        accountType = ParcelUtils.readEnum(in, UserType.class);
        pinSet = ParcelUtils.readBoolean(in);
        avatarUrl = in.readString();
        switchAuth = AuthType.values()[in.readInt()];
        settings = ParcelUtils.readParcelableArray(in, Setting.class);

        // Attributes are the last fields in the Parcel, matching writeToParcel, and they use
        // NameValuePair's own format.
        attributes = NameValuePair.fromParcel(in);
    }

    public UserAccount(final UserProfile profile)
    {
        super();

        userId = profile.userId;
        displayName = profile.displayName;
        userName = profile.username;
        // A profile carries no role, so UNKNOWN is used and isOwnerOrAdmin returns false for such
        // accounts; the settings array is left empty.
        role = UserRole.UNKNOWN;
        accountType = profile.type;
        pinSet = profile.hasPin;
        avatarUrl = profile.avatarUrl;
        switchAuth = profile.switchAuthType;
        settings = new Setting[0];

        // The values of the profile's attribute map are copied into a list, which NameValuePair
        // turns back into this account's map.
        final List<NameValuePair> attributeList = new ArrayList<>(profile.attributes.values());
        attributes = NameValuePair.fromList(attributeList);
    }

    private UserAccount(final User user, final Setting[] settings)
    {
        super();

        userId = user.getUserId().longValue();
        displayName = user.getName();
        userName = user.getUserName();
        role = UserRole.fromKey(user.getRole());
        accountType = UserType.fromKey(user.getType());
        pinSet = user.hasPin();
        avatarUrl = user.getAvatarUrl();
        switchAuth = AuthType.fromValue(user.getSwitchProfileAuthentication());

        this.settings = settings;

        attributes = NameValuePair.fromAttributeMap(user.getAttributes());
    }

    public static UserAccount fromUser(final User source, final AppConfig config, final UserProfile profile)
    {
        // The profile passed here decides whether createSettings leaves out the remove-PIN
        // setting.
        final Setting[] settings = Setting.createSettings(source, source.getSettings(), config, profile);

        return new UserAccount(source, settings);
    }

    // A linear search that returns the first account with the given id, or null; the array form
    // below works the same way.
    public static final UserAccount findById(final List<UserAccount> accounts, final long userId)
    {
        for (int i = 0, count = accounts.size(); i < count; i++)
        {
            final UserAccount account = accounts.get(i);

            if (account.userId == userId)
                return account;
        }

        return null;
    }

    public static final UserAccount findById(final UserAccount[] accounts, final long userId)
    {
        for (final UserAccount account : accounts)
            if (account.userId == userId)
                return account;

        return null;
    }

    public static final UserAccount[] fromVector(
        final UserVector users,
        final AppConfig config,
        final UserProfile profile)
    {
        // Every user is converted with the same config and profile, and the result keeps the
        // vector's order.
        final int count = (int)users.size();

        final UserAccount[] result = new UserAccount[count];

        for (int i = 0; i < count; i++)
            result[i] = fromUser(users.get(i), config, profile);

        return result;
    }

    public final ImageSource getAvatar()
    {
        // A new image source is created on each call.
        return new UrlImageSource(avatarUrl);
    }

    public final boolean isAnonymous()
    {
        return accountType == UserType.ANONYMOUS;
    }

    public final boolean usesPassword()
    {
        return switchAuth == AuthType.PASSWORD;
    }

    public final boolean isOwnerOrAdmin()
    {
        return role == UserRole.OWNER || role == UserRole.ADMIN;
    }

    @Override public final int describeContents()
    {
        return 0;
    }

    @Override public final boolean equals(final Object o)
    {
        if (this == o)
            return true;

        if (!(o instanceof UserAccount))
            return false;

        final UserAccount that = (UserAccount)o;

        // Only userId is compared, so two accounts with different names or settings but the same
        // id are equal.
        return userId == that.userId;
    }

    @Override public final int hashCode()
    {
        // Folds the 64-bit id into 32 bits in the same way as Long.hashCode. For example, id
        // 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, which truncates to 3.
        return (int)(userId ^ (userId >>> 32));
    }

    @Override public final void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeLong(userId);
        dest.writeString(displayName);
        dest.writeString(userName);
        dest.writeParcelable(role, flags);
        ParcelUtils.writeEnum(dest, accountType);
        ParcelUtils.writeBoolean(dest, pinSet);
        dest.writeString(avatarUrl);
        dest.writeInt(switchAuth.ordinal());
        dest.writeParcelableArray(settings, flags);

        NameValuePair.writeMapToParcel(dest, flags, attributes);
    }
}
