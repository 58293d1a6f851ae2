/*
 * Supplies the dialog texts for changing one kind of secret: each constant pairs a credential
 * identity key with its own current, new and confirm hints and with too-short, empty and mismatch
 * labels. fromSetting picks the constant through a lookup table that is built from the keys when
 * the enum class initializes, and falls back to the profile password texts. The three PIN kinds
 * share the generic PIN labels and differ only in their hints, while the profile password uses
 * password wording throughout.
 */
package settings2;

import android.content.Context;

import com.alvavia.android.flowpanama.R;

import app.config2.CredentialRule;

import java.util.HashMap;
import java.util.Map;

enum PasswordDialogStrings {
    /**
     * Also used as the fallback for a null rule or an unknown identity.
     */
    PROFILE_PASSWORD("profilePassword") {
        @Override
        String getCurrentHint(Context context) {
            return context.getString(R.string.password_dialog_hint_current_profile_password);
        }

        @Override
        String getTooShortLabel(Context context, CredentialRule rule) {
            // The rule's minimum length is formatted into the label, so the message shows the
            // limit of the rule in use rather than a fixed number.
            return context.getString(R.string.password_dialog_label_password_too_short, rule.minLength);
        }

        @Override
        String getNewHint(Context context) {
            return context.getString(R.string.password_dialog_hint_new_profile_password);
        }

        @Override
        String getConfirmHint(Context context) {
            return context.getString(R.string.password_dialog_hint_confirm_profile_password);
        }

        @Override
        String getEmptyNotAllowed(Context context) {
            return context.getString(R.string.password_dialog_label_empty_password_not_allowed);
        }

        @Override
        String getMismatchLabel(Context context) {
            return context.getString(R.string.password_dialog_label_passwords_must_match);
        }
    },
    PROFILE_PIN("profilePIN") {
        @Override
        String getCurrentHint(Context context) {
            return context.getString(R.string.password_dialog_hint_current_profile_pin);
        }

        @Override
        String getTooShortLabel(Context context, CredentialRule rule) {
            return context.getString(R.string.password_dialog_label_pin_too_short, rule.minLength);
        }

        @Override
        String getNewHint(Context context) {
            return context.getString(R.string.password_dialog_hint_new_profile_pin);
        }

        @Override
        String getConfirmHint(Context context) {
            return context.getString(R.string.password_dialog_hint_confirm_profile_pin);
        }

        @Override
        String getEmptyNotAllowed(Context context) {
            return context.getString(R.string.password_dialog_label_empty_pin_not_allowed);
        }

        @Override
        String getMismatchLabel(Context context) {
            return context.getString(R.string.password_dialog_label_pins_must_match);
        }
    },
    PURCHASE_PIN("purchasePIN") {
        @Override
        String getCurrentHint(Context context) {
            return context.getString(R.string.password_dialog_hint_current_purchase_pin);
        }

        @Override
        String getTooShortLabel(Context context, CredentialRule rule) {
            return context.getString(R.string.password_dialog_label_pin_too_short, rule.minLength);
        }

        @Override
        String getNewHint(Context context) {
            return context.getString(R.string.password_dialog_hint_new_purchase_pin);
        }

        @Override
        String getConfirmHint(Context context) {
            return context.getString(R.string.password_dialog_hint_confirm_purchase_pin);
        }

        @Override
        String getEmptyNotAllowed(Context context) {
            return context.getString(R.string.password_dialog_label_empty_pin_not_allowed);
        }

        @Override
        String getMismatchLabel(Context context) {
            return context.getString(R.string.password_dialog_label_pins_must_match);
        }
    },
    PARENTAL_PIN("parentalPIN") {
        @Override
        String getCurrentHint(Context context) {
            return context.getString(R.string.password_dialog_hint_current_parental_pin);
        }

        @Override
        String getTooShortLabel(Context context, CredentialRule rule) {
            return context.getString(R.string.password_dialog_label_pin_too_short, rule.minLength);
        }

        @Override
        String getNewHint(Context context) {
            return context.getString(R.string.password_dialog_hint_new_parental_pin);
        }

        @Override
        String getConfirmHint(Context context) {
            return context.getString(R.string.password_dialog_hint_confirm_parental_pin);
        }

        @Override
        String getEmptyNotAllowed(Context context) {
            return context.getString(R.string.password_dialog_label_empty_pin_not_allowed);
        }

        @Override
        String getMismatchLabel(Context context) {
            return context.getString(R.string.password_dialog_label_pins_must_match);
        }
    };

    /**
     * Keyed by each constant's identity string and filled once by the static block below, which
     * runs after all constants exist, because Java initializes enum constants before later static
     * initializers.
     */
    private static final Map<String, PasswordDialogStrings> byKey = new HashMap<>();

    static {
        for (PasswordDialogStrings value : values()) {
            byKey.put(value.key, value);
        }
    }

    private final String key;

    PasswordDialogStrings(String key) {
        this.key = key;
    }

    static PasswordDialogStrings fromSetting(CredentialRule item) {
        if (item == null) {
            return PROFILE_PASSWORD;
        }
        // Matching is exact on the identity string: a rule whose identity is "parentalPIN" gets
        // PARENTAL_PIN, while any other value, including a different letter case, gets
        // PROFILE_PASSWORD.
        final PasswordDialogStrings res = byKey.get(item.identity);
        return res == null ? PROFILE_PASSWORD : res;
    }

    /**
     * Formats the given text into the new-password prompt; the result does not depend on any
     * constant.
     */
    static String enterNewPasswordText(Context context, CharSequence arg) {
        return context.getString(R.string.enter_new_password, arg);
    }

    /**
     * Each constant answers the six text queries from its own string resources. A new constant
     * must supply all six and a distinct key, since a repeated key would replace the earlier entry
     * in the lookup table.
     */
    abstract String getCurrentHint(Context context);

    abstract String getTooShortLabel(Context context, CredentialRule rule);

    abstract String getNewHint(Context context);

    abstract String getConfirmHint(Context context);

    abstract String getEmptyNotAllowed(Context context);

    abstract String getMismatchLabel(Context context);
}
