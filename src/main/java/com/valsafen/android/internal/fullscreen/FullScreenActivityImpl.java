/*
 * Hosts a player's web view container full screen. onCreate finds the player by the intent's id in
 * the shared context, moves the container into its own root layout, records itself as the current
 * full-screen activity and tells the player's full-screen manager. Back presses and finish also go
 * through that manager.
 */
package com.valsafen.android.internal.fullscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valsafen.android.internal.InternalValsaFenDestroyedException;
import com.valsafen.android.internal.ValsaFenViewHolder;

/**
 * Shows the player named by the intent's "tpvID" in full screen: its web view container moves in
 * here while the activity lives, and moves back when the player's own activity resumes.
 */
public class FullScreenActivityImpl extends Activity {

    public static final int LAYOUT_PARAMS_MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    private ValsaFenViewHolder valsaFenViewHolder;
    private FullScreenManagerImpl fullScreenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ids are handed out from 1, so the -1 fallback for a missing extra finds no player.
        int tpvId = getIntent().getIntExtra("tpvID", -1);
        valsaFenViewHolder = FullScreenSharedContext.fullScreenSharedContext().getTPVforID(tpvId);
        if (valsaFenViewHolder == null) {
            // The finish override then runs with fullScreenManager still null, so only the shared
            // context is cleared.
            finish();
            return;
        }
        try {
            fullScreenManager = valsaFenViewHolder.getFullScreenManager();
        } catch (InternalValsaFenDestroyedException e) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        ViewGroup webViewContainer = fullScreenManager.getWebViewContainer();
        if (webViewContainer != null) {
            // A view can have only one parent; adding it while it is still attached elsewhere
            // would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) webViewContainer.getParent();
            if (parent != null) {
                parent.removeView(webViewContainer);
            }
            root.addView(webViewContainer, LAYOUT_PARAMS_MATCH, LAYOUT_PARAMS_MATCH);
        }
        FullScreenSharedContext.fullScreenSharedContext().setCurrentFullScreenActivity(this);
        fullScreenManager.onFullScreenActivityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when onCreate finished early.
        if (fullScreenManager != null) {
            fullScreenManager.onFullScreenActivityResume();
        }
    }

    @Override
    public void onBackPressed() {
        if (fullScreenManager != null) {
            // Back leaves full screen through the manager instead of the default finish.
            fullScreenManager.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the shared record only if it still names this activity, so a newer full-screen
        // activity stays recorded.
        FullScreenSharedContext.fullScreenSharedContext().clearCurrentFullScreenActivity(this);
        if (fullScreenManager != null) {
            fullScreenManager.onFSActivityFinish();
        }
    }

    public ValsaFenViewHolder getValsaFenViewHolder() {
        return valsaFenViewHolder;
    }
}
