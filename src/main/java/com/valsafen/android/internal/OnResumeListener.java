package com.valsafen.android.internal;

/**
 * Told when the activity that shows the player resumes.
 */
public interface OnResumeListener {
    void onTPVActivityResume();
}
