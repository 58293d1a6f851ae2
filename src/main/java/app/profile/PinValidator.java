/*
 * Checks a profile PIN's trimmed length against the profilePIN rule in the front-end config; an
 * empty PIN passes, and lengths from minLength to maxLength inclusive pass.
 */
package app.profile;

import android.content.Context;

import app.config.BaseApplication;

import app.config2.CredentialRule;

import app.ui.MessageException;

import com.alvavia.android.flowpanama.R;

/**
 * Helper class to validate profile PIN.
 */
 public final class PinValidator {
  public static void validate(Context context, String pin) throws MessageException {
    BaseApplication application = (BaseApplication) context.getApplicationContext();
    CredentialRule rule = application.frontEndConfig.getInputValue("profilePIN");
    int minLength = rule.minLength;
    int maxLength = rule.maxLength;

    int length = pin.trim().length();
    if (length == 0) return;
    if (length >= minLength && length <= maxLength) return;
    // Otherwise throws: with min 4 and max 4, "12" (length 2) gets the single-length message
    // naming 4; with min 4 and max 6 it gets the range message.
    String message = minLength == maxLength
        ? context.getString(R.string.user_profile_error_incorrect_pin_length, minLength)
        : context.getString(R.string.user_profile_error_incorrect_pin_length_range, minLength, maxLength);
    throw new MessageException(pin, message);
  }
}
