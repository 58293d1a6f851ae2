/*
 * Maps a profile-switch authentication string to a type, ignoring case; null or any unknown string
 * yields NONE.
 */
package app.user;

public enum AuthType {
  PASSWORD("password"),
  PIN("pin"),
  NONE("");

  private final String value;

  AuthType(String value) {
    this.value = value;
  }

  public static AuthType fromValue(String value) {
    for (AuthType authType : values()) {
      if (authType.value.equalsIgnoreCase(value)) {
        return authType;
      }
    }

    return AuthType.NONE;
  }
}
