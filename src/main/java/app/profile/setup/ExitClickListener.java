/*
 * Click listener that publishes a new SimpleEvent on the application's event bus. Whatever exiting
 * follows is done by subscribers to that event, not here.
 */
package app.profile.setup;

import android.view.View;

import app.main.SimpleEvent;

final class ExitClickListener implements View.OnClickListener {

    //##################################################
    //# VARIABLES
    //##################################################
    private final ProfileSetupPresenter presenter;

    ExitClickListener(final ProfileSetupPresenter presenter) {
        this.presenter = presenter;
    }

    //##################################################
    //# View.OnClickListener
    //##################################################
    @Override
    public final void onClick(final View view) {
        // A fresh event object is created for each click.
        final SimpleEvent exitEvent = new SimpleEvent();
        presenter.getApplication().eventBus.publish(exitEvent);
    }

}
