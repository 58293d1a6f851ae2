/*
 * Avatar grid cell that reacts to a click, given the presenter.
 */
package app.profile.setup;

public interface ProfileItemAction {

    void onSelect(ProfileSetupPresenter presenter);

}
