/*
 * Click handler that closes the profile wizard through the presenter's closeFragment, with no
 * confirmation dialog.
 */
package app.profile.wizard;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
  private final ProfileCreationPresenter presenter;

  ActionClickListener(ProfileCreationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    presenter.closeFragment();
  }
}
