/*
 * Carries an updated user account to event bus subscribers.
 */
package app.profile;

import app.config.Event2;

import app.settings.UserAccount;

 @SuppressWarnings("PublicField")
 public final class AccountUpdateEvent extends Event2 {
  public final UserAccount account;

  public AccountUpdateEvent(UserAccount account) {
    this.account = account;
  }
}
