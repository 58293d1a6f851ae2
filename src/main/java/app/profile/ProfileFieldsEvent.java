package app.profile;

import app.config.Event2;

import app.settings.UserAccount;

import app.user.AccountInfo;

 @SuppressWarnings("PublicField")
 public final class ProfileFieldsEvent extends Event2 {
  public final AccountInfo profile;
  public final UserAccount[] profiles;
  public final int index;

  public ProfileFieldsEvent(AccountInfo profile, UserAccount[] profiles, int index) {
    this.profile = profile;
    this.profiles = profiles;
    this.index = index;
  }

}
