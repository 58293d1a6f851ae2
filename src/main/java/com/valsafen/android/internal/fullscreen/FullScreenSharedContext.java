package com.valsafen.android.internal.fullscreen;

import android.graphics.Rect;
import android.util.SparseArray;

import com.valsafen.android.internal.InternalValsaFenDestroyedException;
import com.valsafen.android.internal.ValsaFenViewHolder;
import com.valsafen.android.internal.orientation.OrientationHandler;

/**
 * Full-screen state shared by all players: the ids by which the full-screen activity finds its
 * player, the activity showing now, and which player is most visible.
 */
public class FullScreenSharedContext {

    private static FullScreenSharedContext instance;

    private final SparseArray<ValsaFenViewHolder> players = new SparseArray<>();
    private FullScreenActivityImpl currentFullScreenActivity;
    private int nextId = 1;

    private FullScreenSharedContext() {
    }

    public static synchronized FullScreenSharedContext fullScreenSharedContext() {
        if (instance == null) {
            instance = new FullScreenSharedContext();
        }
        return instance;
    }

    /**
     * @return the id of the player, registering it on first use.
     */
    public int getIDforTPV(ValsaFenViewHolder tpv) {
        int index = players.indexOfValue(tpv);
        if (index >= 0) {
            return players.keyAt(index);
        }
        int id = nextId++;
        players.put(id, tpv);
        return id;
    }

    public ValsaFenViewHolder getTPVforID(int id) {
        return players.get(id);
    }

    public void unregister(ValsaFenViewHolder tpv) {
        int index = players.indexOfValue(tpv);
        if (index >= 0) {
            players.removeAt(index);
        }
    }

    public FullScreenActivityImpl getCurrentFullScreenActivity() {
        return currentFullScreenActivity;
    }

    void setCurrentFullScreenActivity(FullScreenActivityImpl activity) {
        this.currentFullScreenActivity = activity;
    }

    void clearCurrentFullScreenActivity(FullScreenActivityImpl activity) {
        if (currentFullScreenActivity == activity) {
            currentFullScreenActivity = null;
        }
    }

    /**
     * Called before a player asks its page for a full-screen change: a full-screen activity that is
     * already finishing no longer counts as the current one.
     */
    public void onRequestJsFullScreenState() {
        if (currentFullScreenActivity != null && currentFullScreenActivity.isFinishing()) {
            currentFullScreenActivity = null;
        }
    }

    /**
     * @return the registered player with the largest visible area, or null when none shows.
     */
    public ValsaFenViewHolder mostVisibleTpv() {
        ValsaFenViewHolder best = null;
        long bestArea = 0;
        Rect rect = new Rect();
        for (int i = 0; i < players.size(); i++) {
            ValsaFenViewHolder holder = players.valueAt(i);
            try {
                if (holder.getInternalView().getGlobalVisibleRect(rect)) {
                    long area = (long) rect.width() * rect.height();
                    if (area > bestArea) {
                        bestArea = area;
                        best = holder;
                    }
                }
            } catch (InternalValsaFenDestroyedException e) {
                // A destroyed player is not visible.
            }
        }
        return best;
    }

    public OrientationHandler getOrientationHandlerOfMostVisibleTPV() {
        ValsaFenViewHolder holder = mostVisibleTpv();
        return holder == null ? null : holder.getOrientationHandler();
    }
}
