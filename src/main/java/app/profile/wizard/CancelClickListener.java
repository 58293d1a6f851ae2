/*
 * Click handler for the wizard's close button; it asks the presenter to confirm closing in a
 * dialog.
 */
package app.profile.wizard;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
  private final ProfileCreationPresenter presenter;

  CancelClickListener(ProfileCreationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    presenter.onCloseRequested();
  }
}
