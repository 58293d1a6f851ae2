package com.valsafen.android.internal.cast.chromecast;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.valsafen.android.internal.activity.CurrentActivityHelper;

/**
 * Points the volume keys at the cast stream while media plays on a receiver.
 */
public class CastAudioManager {

    private final Context context;

    public CastAudioManager(Context context) {
        this.context = context;
    }

    /**
     * The volume keys of the resumed activity then control the music stream, which the Cast
     * framework routes to the receiver.
     */
    public void setAudioStreamToCast() {
        CurrentActivityHelper helper = CurrentActivityHelper.getInstance();
        Activity activity = helper == null ? null : helper.getLastResumedActivity();
        if (activity != null) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }
}
