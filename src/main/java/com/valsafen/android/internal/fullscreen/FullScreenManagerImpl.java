/*
 * Coordinates one player view holder's switch between inline and fullscreen presentation, linking
 * API calls, the web player and a separate fullscreen activity. requestFullScreen and
 * exitFullScreen record the wanted state and, unless a toggle is already in progress, send a
 * JavaScript presentation-mode request. onEnterFullScreenView and onExitFullScreenView then start
 * or finish the fullscreen activity, and onFullScreenActivityStarted or onTPVActivityResume
 * complete the toggle. Completion fires the change listeners and, through indicateReadyState,
 * resends the latest wanted state if it changed meanwhile. Three flags together define "in
 * progress": a sent JavaScript request with no view switch yet, a pending activity switch, and a
 * web view that has not finished loading.
 */
package com.valsafen.android.internal.fullscreen;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.valsafen.android.api.ValsaFenView;
import com.valsafen.android.api.fullscreen.FullScreenActivity;
import com.valsafen.android.api.fullscreen.FullScreenChangeListener;
import com.valsafen.android.api.fullscreen.FullScreenManager;
import com.valsafen.android.api.fullscreen.IntentCreationListener;
import com.valsafen.android.internal.InternalValsaFenDestroyedException;
import com.valsafen.android.internal.OnResumeListener;
import com.valsafen.android.internal.ValsaFenViewHolder;
import com.valsafen.android.internal.player.PresentationMode;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.webview.CustomWebView;
import com.valsafen.android.internal.webview.OnLoadStoppedListener;

import java.util.ArrayList;
import java.util.List;

public class FullScreenManagerImpl implements FullScreenManager, OnResumeListener
{
    /**
     * Debug logging throughout is gated on Log.isLoggable for this tag, so messages only appear
     * when the tag's level allows DEBUG.
     */
    private static String FULLSCREEN_DBG_TAG = "FULLSCREEN";

    private final ValsaFenViewHolder tpv;
    private CustomWebView webView;
    private JavaScript javaScript;
    /**
     * Listeners are kept in insertion order and may appear more than once. Callbacks iterate the
     * list directly, so adding or removing a listener from inside a callback makes the for-each
     * throw ConcurrentModificationException.
     */
    private final List<FullScreenChangeListener> fullScreenChangeListeners = new ArrayList<>();
    private final List<IntentCreationListener> fullScreenIntentCreationListeners = new ArrayList<>();

    /*
    States/flags
     */
    private boolean webViewIsFullScreen = false;
    /**
     * Set when a presentation-mode request goes to the web player, and cleared by
     * onEnterFullScreenView or onExitFullScreenView.
     */
    private boolean jsFullScreenSwitchSentButNoViewSwitchYet = false;
    /**
     * Target of the most recent requestFullScreen (true) or exitFullScreen (false) call.
     */
    private boolean latestWantedState = false;
    /**
     * Stays false until the web view's load-stopped event. Until then every request is held back,
     * because the toggle counts as in progress.
     */
    private boolean webViewLoadFinished = false;
    /**
     * The fullscreen state recorded at the last completed toggle or load. API calls compare
     * against it to decide whether anything needs doing.
     */
    private boolean lastFSstateBeforeInProgress = false;
    /**
     * False while an API request is recorded but the toggle has not yet settled on its target.
     * indicateReadyState uses it to resend the request.
     */
    private boolean fulfilledLatestApiRequest = true;
    /**
     * Set when the fullscreen activity is started or finished, and cleared when the toggle is
     * reported complete.
     */
    private boolean activitySwitchStartedFromViewSwitchButActivityNotResumedYet = false;
    private Class<? extends FullScreenActivity> fullscreenActivityClass = FullScreenActivity.class;

    public FullScreenManagerImpl(ValsaFenViewHolder tpv)
    {
        this.tpv = tpv;
    }

    private void callFullScreenIntentCreationListeners(Intent intent)
    {
        for (IntentCreationListener listener : fullScreenIntentCreationListeners)
        {
            listener.onCreateIntent(intent);
        }
    }

    private void callFullScreenListeners(boolean wantedEnterFullScreen)
    {
        if (wantedEnterFullScreen)
        {
            for (FullScreenChangeListener listener : fullScreenChangeListeners)
            {
                listener.onEnterFullScreen();
            }
        }
        else
        {
            for (FullScreenChangeListener listener : fullScreenChangeListeners)
            {
                listener.onExitFullScreen();
            }
        }
    }

    /**
     * Marks an activity switch as pending, then finishes the shared current fullscreen activity
     * only if it belongs to this holder. If the activity belongs to another holder, nothing is
     * finished and the pending flag stays set here.
     */
    private void finishFullscreenActivity()
    {
        activitySwitchStartedFromViewSwitchButActivityNotResumedYet = true;

        FullScreenActivityImpl normalFSActivity = FullScreenSharedContext.fullScreenSharedContext().getCurrentFullScreenActivity();
        if (normalFSActivity != null && normalFSActivity.getValsaFenViewHolder() == tpv)
        {
            normalFSActivity.finish();
        }
        if (normalFSActivity == null) // no fullscreen activity to finish, so the toggle is complete right away
        {
            indicateFullScreenToggleCompleted(false);
        }
    }

    /**
     * Builds a label for log lines. It uses the resource name of the internal view's id, a fixed
     * text once the holder is destroyed, or getTHEOid when the lookup fails for any other reason,
     * such as a view whose id has no resource name.
     */
    private String getTPVString(ValsaFenViewHolder tpv)
    {
        try
        {
            int tpvInternalIdFromXML = tpv.getInternalView().getId();
            return tpv.getResources().getResourceName(tpvInternalIdFromXML);
        }
        catch (InternalValsaFenDestroyedException e)
        {
            return "Destroyed valsafen";
        }
        catch (Exception ignore)
        {
            return tpv.getTHEOid() + "";
        }
    }

    /**
     * Ends a toggle by clearing the pending activity switch. It then fires the enter or exit
     * listeners before indicateReadyState, so listeners see the finished state before any
     * follow-up request is sent.
     */
    private void indicateFullScreenToggleCompleted(boolean isFullscreen)
    {
        boolean debug = Log.isLoggable(FULLSCREEN_DBG_TAG,Log.DEBUG);
        if (debug)
        {
            Log.d(FULLSCREEN_DBG_TAG, "[" + getTPVString(tpv) + "] " + "indicateFullScreenToggleCompleted fullscreen [" + isFullscreen + "]");
        }

        activitySwitchStartedFromViewSwitchButActivityNotResumedYet = false;

        callFullScreenListeners(isFullscreen);
        indicateReadyState(isFullscreen);
    }

    private void indicateReadyState(boolean fs)
    {   // if the latest API request has not reached the wanted state yet, request it again
        // Example: requestFullScreen during a toggle sets latestWantedState to true. When that
        // toggle completes inline with fs false, the request is unfulfilled and true differs from
        // false, so a fullscreen request is sent. When fs already equals the wanted state, the
        // request is marked fulfilled instead.
        lastFSstateBeforeInProgress = fs;
        if (!fulfilledLatestApiRequest && latestWantedState != fs)
        {
            requestJsFullScreenState(latestWantedState);
        }
        else
        {
            fulfilledLatestApiRequest = true;
        }
    }

    /**
     * Marks the JavaScript switch as pending before sending, so isFullScreenToggleInProgress
     * reports true until a view callback clears the flag. It then informs the shared context and
     * asks the web player for FULLSCREEN or INLINE mode.
     */
    private void requestJsFullScreenState(boolean wantedFullScreenState)
    {
        boolean debug = Log.isLoggable(FULLSCREEN_DBG_TAG,Log.DEBUG);
        if (debug)
        {
            Log.d(FULLSCREEN_DBG_TAG, "[" + getTPVString(tpv) + "] " + "onRequestJsFullScreenState -  wantedFullScreenState [" + wantedFullScreenState + " ] inProgress [" + isFullScreenToggleInProgress() + "] lastFSstateBeforeInProgress [" + lastFSstateBeforeInProgress + "]");
        }
        jsFullScreenSwitchSentButNoViewSwitchYet = true;

        FullScreenSharedContext.fullScreenSharedContext().onRequestJsFullScreenState();

        PresentationMode presentationMode = wantedFullScreenState ? PresentationMode.FULLSCREEN : PresentationMode.INLINE;
        javaScript.executeUsingLoadUrl("player.presentation.requestMode('" + presentationMode.getMode() + "')");
    }

    /**
     * Sets the pending flag first so the toggle counts as in progress while the activity launches;
     * a destroyed holder returns with that flag still set. The holder id is put under "tpvID"
     * after the intent listeners run, so it overrides any value they set for that key.
     */
    private void startFullscreenActivity()
    {
        activitySwitchStartedFromViewSwitchButActivityNotResumedYet = true;

        Context context = null;
        try
        {
            context = tpv.getContext();
        }
        catch (InternalValsaFenDestroyedException e)
        {
            // no need to enter fullscreen if the TPV is destroyed
            return;
        }

        Intent startFullScreenActivityIntent = new Intent(context, getFullscreenActivity());
        callFullScreenIntentCreationListeners(startFullScreenActivityIntent);
        int packedTPVidevt = FullScreenSharedContext.fullScreenSharedContext().getIDforTPV(tpv);
        startFullScreenActivityIntent.putExtra("tpvID", packedTPVidevt);

        if (Log.isLoggable(FULLSCREEN_DBG_TAG,Log.DEBUG))
            Log.d(FULLSCREEN_DBG_TAG, "[" + getTPVString(tpv) + "] " + "FullscreenActStart context.startActivity(startFullScreenActivityIntent)");
        context.startActivity(startFullScreenActivityIntent);
    }

    @Override
    public void addFullScreenChangeListener(FullScreenChangeListener listener)
    {
        fullScreenChangeListeners.add(listener);
    }

    @Override
    public void addFullScreenIntentCreationListener(IntentCreationListener intentCreationListener)
    {
        fullScreenIntentCreationListeners.add(intentCreationListener);
    }

    @Override
    public void exitFullScreen()
    {
        if (Log.isLoggable(FULLSCREEN_DBG_TAG, Log.DEBUG))
        {
            Log.d(FULLSCREEN_DBG_TAG, "[" + getTPVString(tpv) + "] " + "exitFullScreen - inProgress [" + isFullScreenToggleInProgress() + "] lastFSstateBeforeInProgress [" + lastFSstateBeforeInProgress + "]");
        }

        latestWantedState = false;
        // Does nothing when already inline with no toggle running. Otherwise the request is marked
        // unfulfilled. It is sent now only if idle; otherwise indicateReadyState sends it when the
        // running toggle completes or the web view finishes loading.
        if (latestWantedState!=lastFSstateBeforeInProgress || isFullScreenToggleInProgress()){
            fulfilledLatestApiRequest = false;
            if (!isFullScreenToggleInProgress())
            {
                requestJsFullScreenState(false);
            }
        }
    }

    @Override
    public Class<? extends FullScreenActivity> getFullscreenActivity()
    {
        return fullscreenActivityClass;
    }

    /**
     * Returns the web view's parent, which onTPVActivityResume moves back into the inline view.
     * Returns null once the holder is destroyed.
     */
    public ViewGroup getWebViewContainer()
    {
        try
        {
            View webView = this.webView.getAsView();
            return (ViewGroup) webView.getParent();
        }
        catch (InternalValsaFenDestroyedException e)
        {
            return null;
        }
    }

    /**
     * Hands fullscreen over to another holder. The JavaScript flag is set first so the toggle
     * stays in progress. The toggle is then completed as fullscreen, and a request for inline mode
     * follows.
     */
    public void indicateNewerTPVTookFullScreen()
    {
        if (Log.isLoggable(FULLSCREEN_DBG_TAG,Log.DEBUG))
        {
            Log.d(FULLSCREEN_DBG_TAG, "[" + getTPVString(tpv) + "] " + "indicateNewerTPVTookFullScreen - jsFullScreenSwitchSentButNoViewSwitchYet [" + jsFullScreenSwitchSentButNoViewSwitchYet + "]");
        }
        jsFullScreenSwitchSentButNoViewSwitchYet = true;
        indicateFullScreenToggleCompleted(true);
        requestJsFullScreenState(false);
    }

    @Override
    public boolean isFullScreen()
    {
        return webViewIsFullScreen;
    }

    /**
     * FS is in progress if:
     * - a FS request is made and the webview is not done loading
     * - a FS request is made and the viewswitch from W->FS or FS->W has not been completed
     *
     * @return whether or not the webview switch between fullscreen states is in progress
     */
    @Override
    public boolean isFullScreenToggleInProgress()
    {
        if (Log.isLoggable(FULLSCREEN_DBG_TAG,Log.DEBUG))
        {
            Log.d(FULLSCREEN_DBG_TAG, "[" + getTPVString(tpv) + "] " + "isFullScreenToggleInProgress start: jsFullScreenSwitchSentButNoViewSwitchYet [" + jsFullScreenSwitchSentButNoViewSwitchYet + "] activitySwitchStartedFromViewSwitchButActivityNotResumedYet [" + activitySwitchStartedFromViewSwitchButActivityNotResumedYet + "] !webViewLoadFinished [" + !webViewLoadFinished + "]");
        }
        // A pending activity start or finish also counts, and any single flag is enough.
        return (jsFullScreenSwitchSentButNoViewSwitchYet || activitySwitchStartedFromViewSwitchButActivityNotResumedYet || !webViewLoadFinished);
    }

    public void onEnterFullScreenView()
    {
        if (Log.isLoggable(FULLSCREEN_DBG_TAG,Log.DEBUG))
        {
            Log.d(FULLSCREEN_DBG_TAG, "[" + getTPVString(tpv) + "] " + "onEnterFullScreenView - inProgress [" + jsFullScreenSwitchSentButNoViewSwitchYet + "] lastFSstateBeforeInProgress [" + lastFSstateBeforeInProgress + "]");
        }

        // Records the web view switch and clears the JavaScript flag before launching the
        // activity. Completion is reported later by onFullScreenActivityStarted.
        webViewIsFullScreen = true;
        jsFullScreenSwitchSentButNoViewSwitchYet = false;
        startFullscreenActivity();
    }

    public void onExitFullScreenView()
    {
        if (Log.isLoggable(FULLSCREEN_DBG_TAG,Log.DEBUG))
        {
            Log.d(FULLSCREEN_DBG_TAG, " [" + getTPVString(tpv) + "] " + "onExitFullScreenView - inProgress [" + isFullScreenToggleInProgress() + "] lastFSstateBeforeInProgress [" + lastFSstateBeforeInProgress + "]");
        }

        // Clearing webViewIsFullScreen before finishing the activity stops onFSActivityFinish from
        // treating this finish as a takeover by another holder.
        webViewIsFullScreen = false;
        jsFullScreenSwitchSentButNoViewSwitchYet = false;
        finishFullscreenActivity();
    }

    public void onFSActivityFinish()
    {
        // Still being fullscreen here means the activity finished without onExitFullScreenView
        // running first, so the holder is reset toward inline.
        if (webViewIsFullScreen)
        {
            indicateNewerTPVTookFullScreen(); // include a indicateFullScreenToggleCompleted
        }
    }

    public void onFullScreenActivityResume()
    {
        if (this.webView != null)
            webView.onResume();
    }

    public void onFullScreenActivityStarted(FullScreenActivityImpl fsActivity)
    {
        if (Log.isLoggable(FULLSCREEN_DBG_TAG,Log.DEBUG))
        {
            Log.d(FULLSCREEN_DBG_TAG, "[" + getTPVString(tpv) + "] " + "FullscreenActStart onCreateFullScreenActivity ");
        }
        indicateFullScreenToggleCompleted(true);
    }

    @Override
    public void onTPVActivityResume()
    {
        if (Log.isLoggable(FULLSCREEN_DBG_TAG, Log.DEBUG))
        {
            Log.d(FULLSCREEN_DBG_TAG, "[" + getTPVString(tpv) + "] " + "onTPVActivityResume - given TPV [" + getTPVString(tpv) + "]");
        }

        final ValsaFenView internalView;
        try
        {
            internalView = tpv.getInternalView();
        }
        catch (InternalValsaFenDestroyedException e)
        {
            // No need to act if view is destroyed
            return;
        }

        // move the webview container back into the inline view
        View previousWebViewContainer = getWebViewContainer();
        // The container is moved only when its current parent is not the internal view, so
        // repeated resumes leave the hierarchy unchanged.
        ViewGroup inViewHierarchy = (ViewGroup) previousWebViewContainer.getParent();
        if (inViewHierarchy != internalView)
        {
            inViewHierarchy.removeView(previousWebViewContainer);
            internalView.addView(previousWebViewContainer, ViewGroup.LayoutParams.MATCH_PARENT, FullScreenActivityImpl.LAYOUT_PARAMS_MATCH);
        }

        // A pending activity switch ends here. Inline completes as false. If the web view is still
        // fullscreen, the toggle completes as true and exitFullScreen then asks for inline,
        // because the holder's own activity has resumed.
        if (activitySwitchStartedFromViewSwitchButActivityNotResumedYet)
        {
            if (!webViewIsFullScreen)
            {
                indicateFullScreenToggleCompleted(false);
                return;
            }
            indicateFullScreenToggleCompleted(true);
            exitFullScreen();
        }
    }

    @Override
    public void removeFullScreenChangeListener(FullScreenChangeListener listener)
    {
        fullScreenChangeListeners.remove(listener);
    }

    @Override
    public void removeFullScreenIntentCreationListener(IntentCreationListener intentCreationListener)
    {
        fullScreenIntentCreationListeners.remove(intentCreationListener);
    }

    @Override
    public void requestFullScreen()
    {
        if (Log.isLoggable(FULLSCREEN_DBG_TAG, Log.DEBUG))
        {
            Log.d(FULLSCREEN_DBG_TAG, "[" + getTPVString(tpv) + "] " + "requestFullScreen - inProgress [" + isFullScreenToggleInProgress() + "] lastFSstateBeforeInProgress [" + lastFSstateBeforeInProgress + "]");
        }
        latestWantedState = true;
        // Mirrors exitFullScreen with true. Example: before the first load,
        // lastFSstateBeforeInProgress is false and the toggle counts as in progress, so the
        // request is only marked unfulfilled and the load-stopped handler sends it later.
        if (latestWantedState!=lastFSstateBeforeInProgress || isFullScreenToggleInProgress()){
            fulfilledLatestApiRequest = false;

            if (!isFullScreenToggleInProgress())
            {
                requestJsFullScreenState(true);
            }
        }
    }

    @Override
    public void setFullscreenActivity(Class<? extends FullScreenActivity> aClass)
    {
        this.fullscreenActivityClass = aClass;
    }

    /**
     * Must be set before any request is sent, because requestJsFullScreenState uses it without a
     * null check.
     */
    public void setJavaScript(JavaScript javaScript)
    {
        this.javaScript = javaScript;
    }

    public void setWebView(CustomWebView webView)
    {
        this.webView = webView;
        // The load-stopped handler marks the page as loaded and treats the current state as
        // inline, which releases any request recorded before loading finished.
        this.webView.getWebViewHelper().addOnLoadStoppedListener(new OnLoadStoppedListener()
        {
            @Override
            public void handleEvent()
            {
                webViewLoadFinished = true;
                indicateReadyState(false);
            }
        });
    }
}
