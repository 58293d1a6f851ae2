/*
 * Maps a user-type key to a type, treating an unknown or null key as STANDARD, and gives each type
 * its matching analytics kind.
 */
package app.user;

import java.util.HashMap;
import java.util.Map;

public enum UserType {
  ANONYMOUS("com.alvavia.mint.user.AnonymousUser") {
    @Override
    public final app.analytics.UserType getUserKind() {
      return app.analytics.UserType.ANONYMOUS;
    }
  },
  GUEST("com.alvavia.mint.user.GuestUser") {
    @Override
    public final app.analytics.UserType getUserKind() {
      return app.analytics.UserType.GUEST;
    }
  },
  STANDARD("com.alvavia.mint.user.RegularUser") {
    @Override
    public final app.analytics.UserType getUserKind() {
      return app.analytics.UserType.STANDARD;
    }
  };

  /**
   * Filled once in the static block below from each constant's key; the keys are distinct, so no
   * entry overwrites another.
   */
  private static final Map<String, UserType> byKey = new HashMap<>();

  static {
    for (UserType type : values()) {
      byKey.put(type.key, type);
    }
  }

  public final String key;

  UserType(String key) {
    this.key = key;
  }

  public static UserType fromKey(String key) {
    UserType userType = byKey.get(key);
    return userType == null ? STANDARD : userType;
  }

  /**
   * Each constant overrides this, so adding a constant without a body fails to compile.
   */
  public abstract app.analytics.UserType getUserKind();
}
