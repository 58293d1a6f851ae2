/*
 * Carries an account info, an array of user accounts and a remainingProfiles count to bus
 * subscribers.
 */
package app.profile;

import app.config.Event2;

import app.settings.UserAccount;

import app.user.AccountInfo;

 @SuppressWarnings("PublicField")
 public final class ProfileFieldsEvent extends Event2 {
  public final AccountInfo profile;
  public final UserAccount[] profiles;
  public final int remainingProfiles;

  public ProfileFieldsEvent(AccountInfo profile, UserAccount[] profiles, int remainingProfiles) {
    this.profile = profile;
    this.profiles = profiles;
    this.remainingProfiles = remainingProfiles;
  }

}
