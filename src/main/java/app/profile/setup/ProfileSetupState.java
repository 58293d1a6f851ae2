/*
 * One wizard screen: three show methods draw it, goNext and goBack handle the buttons.
 */
package app.profile.setup;

interface ProfileSetupState {

    void showTitle(ProfileSetupPresenter presenter);

    void showContent(ProfileSetupPresenter presenter);

    void showButtons(ProfileSetupPresenter presenter);

    void goNext(ProfileSetupPresenter presenter);

    void goBack(ProfileSetupPresenter presenter);

}
