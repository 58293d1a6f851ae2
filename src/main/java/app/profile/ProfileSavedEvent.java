/*
 * Carries the saved user account to event bus subscribers.
 */
package app.profile;

import app.config.Event2;

import app.settings.UserAccount;

 @SuppressWarnings("PublicField")
 public final class ProfileSavedEvent extends Event2 {
  public final UserAccount profile;

  public ProfileSavedEvent(UserAccount profile) {
    this.profile = profile;
  }
}
