/*
 * Assembles the profile-creation wizard as a fixed array of seven sections and exposes typed
 * accessors for driving each step. Every accessor reaches its step through a hard-coded index into
 * sections, cast to the type placed there: 0 name, 1 e-mail, 2 administrator yes/no, 3
 * parental-control selection, 4 PIN, 5 progress, 6 status. The show methods pass the same indexes
 * to getSection. The error helpers format an ErrorMessage before handing the text to the matching
 * step.
 */
package app.profile.wizard;

import app.epg.Rating2;
import app.errormap.ErrorMessage;

import com.alvavia.android.flowpanama.R;

import fragments.WizardFragment;
import fragments.WizardSection;

public class ProfileWizard extends WizardFragment {

    @Override
    protected final WizardSection[] createSections() {
        // This order is the contract behind every index and cast below; reordering or inserting a
        // section makes the casts throw ClassCastException or reach the wrong step. The name field
        // is capped at 100 characters.
        return new WizardSection[] {
                new SingleEditStep(
                        R.string.user_profile_creation_message_profile_name,
                        R.string.user_profile_creation_hint_enter_profile_name,
                        100
                ), new EmailStep(), new YesNoStep(), new ParentalControlFragment(),
                new PasswordStep(), new ProgressStep(R.string.setting_creating_user),
                new StatusStep()
        };
    }

    @SuppressWarnings("SameParameterValue")
    final void setNameError(String message) {
        final SingleEditStep step = (SingleEditStep) sections[0];
        step.setError(message);
    }

    final String getName() {
        final SingleEditStep step = (SingleEditStep) sections[0];
        return step.getInput();
    }

    final void showNameStep() {
        getSection(0);
    }

    final void setEmailOptional(boolean optional) {
        final EmailStep step = (EmailStep) sections[1];
        step.setEmailOptional(optional);
    }

    final void setName(String name) {
        final SingleEditStep step = (SingleEditStep) sections[0];
        step.setInput(name);
    }

    /**
     * Formats the message with args, passing the generic creation-error resource along with them,
     * and puts the result in the name step's error label.
     */
    final void showNameError(ErrorMessage message, Object... args) {
        final String formatted = formatMessage(message, R.string.user_profile_error_creation, args);
        setNameError(formatted);
    }

    final void setEmailErrorResource(int messageResId) {
        // EmailStep extends SingleEditStep, so casting index 1 to the base type reaches the same
        // inherited methods.
        final SingleEditStep step = (SingleEditStep) sections[1];
        step.setErrorResource(messageResId);
    }

    final void showEmailStep() {
        getSection(1);
    }

    final String getEmail() {
        return ((SingleEditStep) sections[1])
                .getInput();
    }

    final void setEmail(String email) {
        ((SingleEditStep) sections[1])
                .setInput(email);
    }

    /**
     * Blanks the error label rather than hiding it, since SingleEditStep has no visibility control
     * for it.
     */
    final void clearEmailError() {
        final SingleEditStep step = (SingleEditStep) sections[1];
        step.setError("");
    }

    final void showEmailError(ErrorMessage message, Object... args) {
        final String formatted = formatMessage(message, R.string.user_profile_error_creation, args);
        setEmailError(formatted);
    }

    @SuppressWarnings("SameParameterValue")
    final void setEmailError(String message) {
        final SingleEditStep step = (SingleEditStep) sections[1];
        step.setError(message);
    }

    final void setAdministrator(boolean administrator) {
        final YesNoStep step = (YesNoStep) sections[2];
        step.setAdministrator(administrator);
    }

    final void showAdministratorStep() {
        getSection(2);
    }

    final boolean isAdministrator() {
        final YesNoStep step = (YesNoStep) sections[2];
        return step.isYes();
    }

    final void showSelectionStep() {
        getSection(3);
    }

    final void setChoices(Rating2[] choices) {
        final ParentalControlFragment step = (ParentalControlFragment) sections[3];
        step.setRatings(choices);
    }

    final void setSelection(int selection) {
        final ParentalControlFragment step = (ParentalControlFragment) sections[3];
        step.setSelectedPosition(selection);
    }

    final int getSelection() {
        final ParentalControlFragment step = (ParentalControlFragment) sections[3];
        return step.getSelectedPosition();
    }

    final void showPasswordStep() {
        getSection(4);
    }

    /**
     * PasswordStep uses this count both in its message and as the length filter on both PIN
     * fields.
     */
    final void setPasswordLength(int numberOfCharacters) {
        final PasswordStep step = (PasswordStep) sections[4];
        step.setLengthRequirement(numberOfCharacters);
    }

    final void clearPassword() {
        final PasswordStep step = (PasswordStep) sections[4];
        step.clear();
    }

    /**
     * Yields an empty string when the PIN toggle is off, because PasswordStep reads only visible
     * fields.
     */
    final String getPasswordFirst() {
        final PasswordStep step = (PasswordStep) sections[4];
        return step.getPasswordFirst();
    }

    final void setPasswordFirstError(@SuppressWarnings("SameParameterValue") String message) {
        final PasswordStep step = (PasswordStep) sections[4];
        step.setFirstError(message);
    }

    /**
     * The formatted text goes to the second PIN error label, which setSecondError also makes
     * visible.
     */
    final void showPasswordError(ErrorMessage message, Object... args) {
        final String formatted = formatMessage(message, R.string.user_profile_error_creation, args);
        setPasswordSecondError(formatted);
    }

    final String getPasswordSecond() {
        final PasswordStep step = (PasswordStep) sections[4];
        return step.getPasswordSecond();
    }

    final void setPasswordSecondError(@SuppressWarnings("SameParameterValue") String message) {
        final PasswordStep step = (PasswordStep) sections[4];
        step.setSecondError(message);
    }

    final void showProgressStep() {
        getSection(5);
    }

    /**
     * Section 6 is selected before the text is written; StatusStep.setStatus does nothing while
     * its view is null.
     */
    final void showStatus(String status) {
        getSection(6);

        final StatusStep step = (StatusStep) sections[6];
        step.setStatus(status);
    }
}
