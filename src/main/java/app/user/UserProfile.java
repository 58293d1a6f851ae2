/*
 * Snapshot of a user and one of their profiles that can be passed in a Parcel. It is built either
 * from a framework User or from a Parcel written by writeToParcel. When built from a User, raw
 * keys are mapped to enums and the first-login flag is resolved against the app config. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. Attributes are kept
 * in a map by name, and lookup helpers such as the parental rating read from it.
 */
package app.user;

import android.os.Parcel;
import android.os.Parcelable;

import app.config2.AppConfig;
import app.logging.AppLog;
import app.model.EntityKey;
import app.model.NameValuePair;
import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.profile.User;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

public final class UserProfile implements Parcelable {

  public static final Parcelable.Creator<UserProfile> CREATOR =
      new Parcelable.Creator<UserProfile>() {

        @Override
        public final UserProfile createFromParcel(Parcel in) {
          return new UserProfile(in);
        }

        @Override
        public final UserProfile[] newArray(int size) {
          return new UserProfile[size];
        }
      };

  public final long userId;
  public final long profileId;
  public final String displayName;
  public final String username;
  public final String avatarUrl;
  public final String emailAddress;
  public final UserType type;
  public final boolean hasPin;
  public final boolean firstLogin;
  public final Map<String, NameValuePair> attributes;

  private final String status;
  private final UserRole role;
  private final EntityKey entityId;
  public final AuthType switchAuthType;

  protected UserProfile(Parcel in) {
    this.userId = in.readLong();
    this.profileId = in.readLong();
    this.displayName = in.readString();
    this.username = in.readString();
    this.status = in.readString();
    this.avatarUrl = in.readString();
    this.emailAddress = in.readString();
    this.type = ParcelUtils.readEnum(in, UserType.class);
    this.role = ParcelUtils.readEnum(in, UserRole.class);
    this.hasPin = ParcelUtils.readBoolean(in);
    this.firstLogin = ParcelUtils.readBoolean(in);
    this.switchAuthType = ParcelUtils.readEnum(in, AuthType.class);

    // A null array leaves attributes empty; if two entries share a name, the later one wins.
    NameValuePair[] attrs = ParcelUtils.readParcelableArray(in, NameValuePair.class);
    Map<String, NameValuePair> map = new HashMap<>();
    if (attrs != null) {
      for (NameValuePair kvp : attrs) {
        map.put(kvp.name, kvp);
      }
    }
    this.attributes = map;
    this.entityId = in.readParcelable(EntityKey.class.getClassLoader());
  }

  public UserProfile(User user, long profileId, AppConfig config) {
    this.userId = user.getUserId().longValue();
    this.profileId = profileId;
    this.displayName = user.getDisplayName();
    this.username = user.getUsername();
    this.status = user.getStatus();
    this.avatarUrl = user.getAvatarUrl();
    this.emailAddress = user.getEmailAddress();
    this.type = UserType.fromKey(user.getType());
    // The role is looked up for this profile id, and an unknown key becomes UNKNOWN, while an
    // unknown type key above becomes STANDARD.
    this.role = UserRole.fromKey(user.getRole(BigInteger.valueOf(profileId)));
    this.hasPin = user.hasPin();
    this.switchAuthType = AuthType.fromValue(user.getSwitchProfileAuthentication());
    this.attributes = NameValuePair.fromAttributeMap(user.getAttributes());

    NameValuePair attr = attributes.get("com.alvavia.mint.user.FirstLogin");
    // The attribute, when present, wins over the config default. For example, "TRUE" gives true,
    // while "yes" or "1" gives false, since parseBoolean accepts only true in any letter case.
    this.firstLogin =
        attr == null
            ? config.features.firstTimeLogin
            : Boolean.parseBoolean(attr.value);
    this.entityId = new EntityKey(user.getEntityIdentifier());
  }

  public final NameValuePair getAttribute(String key) {
    return attributes.get(key);
  }

  public final boolean isAnonymous() {
    return type == UserType.ANONYMOUS;
  }

  /**
   * A role of UNKNOWN or REGULAR gives false.
   */
  public final boolean isOwnerOrAdmin() {
    return role == UserRole.OWNER || role == UserRole.ADMIN;
  }

  /**
   * Only PASSWORD counts; PIN and NONE both give false.
   */
  public final boolean isPasswordAuth() {
    return switchAuthType == AuthType.PASSWORD;
  }

  /**
   * Returns 0 both when the attribute is missing and when it is not a number. For example, "12"
   * gives 12, but "PG" logs the error and gives 0.
   */
  public final long getParentalRating() {
    NameValuePair value =
        getAttribute("com.alvavia.mint.videos.user.ParentalRatingId");
    if (value == null) {
      return 0;
    }
    try {
      return Long.parseLong(value.value);
    } catch (NumberFormatException e) {
      AppLog.errorWithCause("Caught exception retrieving user's Parental Control level", e);
      return 0;
    }
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.userId);
    dest.writeLong(this.profileId);
    dest.writeString(this.displayName);
    dest.writeString(this.username);
    dest.writeString(this.status);
    dest.writeString(this.avatarUrl);
    dest.writeString(this.emailAddress);
    ParcelUtils.writeEnum(dest, this.type);
    ParcelUtils.writeEnum(dest, this.role);
    ParcelUtils.writeBoolean(dest, this.hasPin);
    ParcelUtils.writeBoolean(dest, this.firstLogin);
    ParcelUtils.writeEnum(dest, this.switchAuthType);
    // Attributes go out as an array of the map's values in whatever order the HashMap yields. The
    // reader rebuilds the map by name, so order does not matter.
    dest.writeParcelableArray(
        attributes.values().toArray(new NameValuePair[attributes.size()]), flags);
    dest.writeParcelable(entityId, flags);
  }
}
