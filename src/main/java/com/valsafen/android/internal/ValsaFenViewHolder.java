/*
 * Ties a player view to the full-screen manager and orientation handler that are built for it and
 * can outlive it. Callers reach the view, its context and the full-screen manager through getters
 * that throw InternalValsaFenDestroyedException once destroy has cleared the view. Resources, the
 * id and the orientation handler stay reachable after destroy.
 */
package com.valsafen.android.internal;

import android.content.Context;
import android.content.res.Resources;

import com.valsafen.android.api.ValsaFenView;
import com.valsafen.android.internal.fullscreen.FullScreenManagerImpl;
import com.valsafen.android.internal.fullscreen.FullScreenSharedContext;
import com.valsafen.android.internal.orientation.DefaultOrientationHandler;
import com.valsafen.android.internal.orientation.OrientationHandler;

/**
 * Holds a player view for the parts that outlive it (full screen, orientation); once the view is
 * destroyed they get InternalValsaFenDestroyedException instead of the view.
 */
public class ValsaFenViewHolder {

    /**
     * Shared by all holders in the process, so ids go 1, 2, 3 in order of construction.
     */
    private static int nextId = 1;

    private final int theoId;
    /**
     * Taken from the view up front, so getResources still works after destroy has dropped the
     * view.
     */
    private final Resources resources;
    private final FullScreenManagerImpl fullScreenManager;
    private final OrientationHandler orientationHandler;
    private ValsaFenView view;

    public ValsaFenViewHolder(ValsaFenView view) {
        this.view = view;
        this.theoId = nextId++;
        this.resources = view.getResources();
        // The manager must be built before the handler, because the orientation handler is given
        // it.
        this.fullScreenManager = new FullScreenManagerImpl(this);
        this.orientationHandler = new DefaultOrientationHandler(fullScreenManager);
    }

    public ValsaFenView getInternalView() throws InternalValsaFenDestroyedException {
        if (view == null) {
            throw new InternalValsaFenDestroyedException();
        }
        return view;
    }

    public Context getContext() throws InternalValsaFenDestroyedException {
        return getInternalView().getContext();
    }

    public Resources getResources() {
        return resources;
    }

    /**
     * @return the number of this player view, unique in the process.
     */
    public int getTHEOid() {
        return theoId;
    }

    public FullScreenManagerImpl getFullScreenManager() throws InternalValsaFenDestroyedException {
        // Called only for its check, so a destroyed holder throws here instead of handing out its
        // manager.
        getInternalView();
        return fullScreenManager;
    }

    public OrientationHandler getOrientationHandler() {
        return orientationHandler;
    }

    /**
     * The orientation handler and the shared full-screen context are told first, while the view is
     * still set. Nulling it last makes every later guarded getter throw.
     */
    public void destroy() {
        orientationHandler.onDestroy();
        FullScreenSharedContext.fullScreenSharedContext().unregister(this);
        view = null;
    }
}
