/*
 * Maps a profile role key to a role, falling back to UNKNOWN, and parcels a role as its ordinal.
 */
package app.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public enum UserRole implements Parcelable {
  OWNER("mint.role.primary"),
  ADMIN("mint.role.admin"),
  REGULAR("mint.role.user"),
  UNKNOWN("");

  public static final Parcelable.Creator<UserRole> CREATOR =
      new Parcelable.Creator<UserRole>() {

        @Override
        public final UserRole createFromParcel(Parcel in) {
          // Reads the ordinal written by writeToParcel, so reordering or inserting constants
          // changes how existing parcel data is read.
          return values()[in.readInt()];
        }

        @Override
        public final UserRole[] newArray(int size) {
          return new UserRole[size];
        }
      };

  private static final Map<String, UserRole> byKey = new HashMap<>();

  static {
    for (UserRole type : values()) {
      byKey.put(type.key, type);
    }
  }

  public final String key;

  UserRole(String key) {
    this.key = key;
  }

  public static UserRole fromKey(String key) {
    UserRole userRole = byKey.get(key);
    return userRole == null ? UNKNOWN : userRole;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.ordinal());
  }
}
