package com.valsafen.android.api.fullscreen;

/**
 * Full screen of one player: the player moves into a full-screen activity and back.
 */
public interface FullScreenManager {

    void requestFullScreen();

    void exitFullScreen();

    boolean isFullScreen();

    boolean isFullScreenToggleInProgress();

    void addFullScreenChangeListener(FullScreenChangeListener listener);

    void removeFullScreenChangeListener(FullScreenChangeListener listener);

    void addFullScreenIntentCreationListener(IntentCreationListener intentCreationListener);

    void removeFullScreenIntentCreationListener(IntentCreationListener intentCreationListener);

    Class<? extends FullScreenActivity> getFullscreenActivity();

    /**
     * @param aClass the activity started for full screen; it must extend FullScreenActivity.
     */
    void setFullscreenActivity(Class<? extends FullScreenActivity> aClass);

    /**
     * To be called when the activity that holds the player resumes, so the player moves back.
     */
    void onTPVActivityResume();
}
