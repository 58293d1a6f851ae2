package app.profile;

import app.config.Event2;

import app.settings.UserAccount;

import app.user.AccountInfo;

 @SuppressWarnings("PublicField")
 public final class ProfileFieldsEvent extends Event2 {
  public final AccountInfo source;
  public final UserAccount[] fields;
  public final int index;

  public ProfileFieldsEvent(AccountInfo source, UserAccount[] fields, int index) {
    this.source = source;
    this.fields = fields;
    this.index = index;
  }

}
