package app.drasafen;

import android.content.Context;

import app.ui.MessageException;

import com.alvavia.android.flowpanama.R;

/**
 * Helper class to validate a profile name.
 */
public final class ProfileValidator {
  private ProfileValidator() {}

  /**
   * A name that is empty or only whitespace is refused.
   */
  public static void validateProfileName(Context context, String name) throws MessageException {
    if (name.trim().length() != 0) return;
    throw new MessageException(name, context.getString(R.string.user_profile_error_empty_profile_name));
  }
}
