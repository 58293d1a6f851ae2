package app.main;

import tutorial.TutorialFragment;

final class SyncRunnable implements Runnable {
    private final NavigationController host;

    SyncRunnable(NavigationController host) {
        this.host = host;
    }


    /**
     * Builds a tutorial fragment and pushes it on the activity's back stack.
     */
    @Override
    public final void run() {

        NavigationController controller = host;

        // show the tutorial
        TutorialFragment tutorialFragment = new TutorialFragment.TutorialFragmentBuilder().build();

        controller.activity.backStack.push(tutorialFragment);
        // The tutorial listens from its onCreate: it must be there when the profile list it asks
        // for (showInitialPage) arrives, to add the profile introduction page.
        controller.activity.getSupportFragmentManager().executePendingTransactions();
    }
}
