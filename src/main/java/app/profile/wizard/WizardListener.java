/*
 * Callbacks for wizard navigation and outcome events, each receiving the ProfileCreationPresenter
 * that drives the flow.
 */
package app.profile.wizard;

interface WizardListener {

    void onNext(ProfileCreationPresenter presenter);

    void onBack(ProfileCreationPresenter presenter);

    void onFinish(ProfileCreationPresenter presenter);

    void onCancel(ProfileCreationPresenter presenter);

    void onError(ProfileCreationPresenter presenter);
}
