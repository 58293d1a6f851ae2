/*
 * Copies the username and password out of a DigestAuthentification object into final public fields
 * when constructed.
 */
package profile;

import com.alvavia.mint.console.framework.login.DigestAuthentification;

public final class DigestCredentials {
  public final String username;
  public final String password;

  public DigestCredentials(DigestAuthentification credentials) {
    this.username = credentials.getUsername();
    this.password = credentials.getPassword();
  }
}
