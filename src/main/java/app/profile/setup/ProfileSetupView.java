/*
 * Wizard fragment whose five sections are fixed by createSections: PIN entry, avatar grid,
 * parental ratings, progress and a status message. The presenter works with the sections through
 * these methods. Each fetches a section from sections by its index and casts it to its known type,
 * so the indices must match the order in createSections. The argument-less show methods call
 * getSection with their section's index, while the rest read or write a section's fields.
 */
package app.profile.setup;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.AdapterView;

import app.epg.Rating2;
import app.errormap.ErrorMessage;
import app.avatar.AvatarItem;
import app.profile.wizard.AvatarStepFragment;
import app.profile.wizard.ParentalControlFragment;
import app.profile.wizard.PasswordStep;
import app.profile.wizard.ProgressStep;
import app.profile.wizard.StatusStep;

import com.alvavia.android.flowpanama.R;

import fragments.WizardFragment;
import fragments.WizardSection;

import app.util.StringUtils;

public class ProfileSetupView extends WizardFragment {

  //##################################################
  //# ~MADLIB
  //##################################################
  final void showProgressView(final int lengthRequirement) {
    // Sets the length requirement on the PIN section at index 0.
    final PasswordStep pinStep = (PasswordStep) this.sections[0];
    pinStep.setLengthRequirement(lengthRequirement);
  }

  final void showAvatarPage(final int rowWidth, final int gridItemSize,
                            final AdapterView.OnItemClickListener clickListener) {
    final AvatarStepFragment avatarFragment = (AvatarStepFragment) this.sections[1];
    avatarFragment.configureGrid(rowWidth, gridItemSize, clickListener);
  }

  final void showUpdateError(final ErrorMessage errorMessage) {
    final Context context = this.getContext();
    // Returns without showing anything when there is no context.
    if (context == null)
      return;

    final String title = context.getString(R.string.user_profile_error_updating);
    final String message = this.formatMessage(errorMessage, 0);
    // Joins the error title and the formatted detail with a line separator and shows the result in
    // the status section.
    final String statusMessage = StringUtils.joinNonEmpty(StringUtils.LINE_SEPARATOR, title, message);
    this.showCompletionMessage(statusMessage);
  }

  final void showPinError(final String message) {
    final PasswordStep pinStep = (PasswordStep) this.sections[0];
    pinStep.setFirstError(message);
  }

  final void showParentalRatings(final Rating2[] ratings, final int ratingIndex) {
    final ParentalControlFragment parentalFragment = (ParentalControlFragment) this.sections[2];
    parentalFragment.setRatings(ratings);
    parentalFragment.setSelectedPosition(ratingIndex);
  }

  final void showAvatarItems(final AvatarItem[] avatarItems, final int index) {
    final AvatarStepFragment avatarFragment = (AvatarStepFragment) this.sections[1];
    avatarFragment.setAvatars(avatarItems, index);
  }

  //##################################################
  //# WizardFragment
  //##################################################
  @Override
  protected final WizardSection[] createSections() {
    // This order defines the indices used throughout the class: 0 PIN, 1 avatar, 2 parental, 3
    // progress, 4 status. Reordering would make the casts fail.
    return new WizardSection[] {
            new PasswordStep(), // PIN
            new AvatarStepFragment(), // AVATAR
            new ParentalControlFragment(), // Parental Controls
            new ProgressStep(R.string.setting_updating_user),
            new StatusStep() // Completion Message
    };
  }

  //##################################################
  //# ~PIN
  //##################################################
  final void setPinConfirmation(final String message) {
    final PasswordStep pinStep = (PasswordStep) this.sections[0];
    // Writes the message as the confirmation field's error. The presenter passes an empty string
    // to clear it.
    pinStep.setSecondError(message);
  }

  final void showPinStep() {
    this.getSection(0);
  }

  //##################################################
  //# ~MESSAGE
  //##################################################
  final void showCompletionMessage(final String message) {
    this.getSection(4);
    // Calls getSection(4) before writing the status text into that section.
    final StatusStep statusStep = (StatusStep) this.sections[4];
    statusStep.setStatus(message);
  }

  //##################################################
  //# GETTERS | SETTERS
  //##################################################
  final void clearPinFields() {
    final PasswordStep pinStep = (PasswordStep) this.sections[0];
    pinStep.clear();
  }

  final String getPin() {
    final PasswordStep pinStep = (PasswordStep) this.sections[0];
    return pinStep.getPasswordFirst();
  }

  final String getPinConfirmation() {
    final PasswordStep pinStep = (PasswordStep) this.sections[0];
    return pinStep.getPasswordSecond();
  }

  final int getAvatarColumns() {
    final AvatarStepFragment avatarStep = (AvatarStepFragment) this.sections[1];
    // Returns the grid's width, which the presenter divides by the cell size to get a column
    // count.
    return avatarStep.getAvatarGridWidth();
  }

  final void showAvatarStep() {
    this.getSection(1);
  }

  final String getAvatarUrl() {
    final AvatarStepFragment avatarStep = (AvatarStepFragment) this.sections[1];
    // The selected avatar's id, which the presenter submits as the avatar URL.
    return avatarStep.getSelectedAvatarId();
  }

  final Bitmap getAvatarBitmap() {
    final AvatarStepFragment avatarStep = (AvatarStepFragment) this.sections[1];
    return avatarStep.getSelectedAvatarBitmap();
  }

  final void showParentalStep() {
    this.getSection(2);
  }

  final int getSelectedParentalRating() {
    final ParentalControlFragment parentalStep = (ParentalControlFragment) this.sections[2];
    // The presenter treats -1 as no rating selected.
    return parentalStep.getSelectedPosition();
  }

  final void showProgressStep() {
    this.getSection(3);
  }

}
