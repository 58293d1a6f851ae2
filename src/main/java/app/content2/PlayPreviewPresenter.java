/*
 * Plays an asset or its preview inside the details screen, using a PlaybackFragment built around
 * the module registry's player. A click calls loadVod or loadPreview, which removes the clicked
 * button, resets the fragment, records mode and starts playback with callbacks that restore the
 * button on error. mode is the type actually started, pendingMode is the button last requested,
 * and playState is the session handle that release closes. The presenter subscribes to the event
 * bus when it is built so it can react to PurchaseCompleted, and it unsubscribes in release.
 */
package app.content2;

import android.app.Activity;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics.ChangeReason;
import app.analytics.EntityType;
import app.MintApplication;
import app.assets.MediaPlaybackManager;
import app.config.BaseApplication;
import app.contentdetails.DetailAction;
import app.player.PlayerController;
import app.details.ContentDetailsView;
import app.fragments.RootNavigationManager;
import app.model.ResultSummary;
import app.model2.TypedContentRef;
import player.PlaybackCallbacks;
import player.PlaybackFragment;
import player.PlaybackType;
import vod.VodAsset;

import net.engio.mbassy.listener.Handler;

final class PlayPreviewPresenter extends AssetActionPresenter {
    /**
     * The last value passed to setMode; attach replays it, and null removes the play button.
     */
    private PlaybackType pendingMode;
    final PlaybackFragment playback;

    /**
     * Limits the restriction analytics to one send per presenter.
     */
    private boolean started;
    private TypedContentRef playState = TypedContentRef.UNKNOWN;

    /**
     * The type of the last playback started. It stays null until loadVod or loadPreview runs, and
     * playPreview and showPreview test for that null.
     */
    PlaybackType mode;

    final View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Redraws the button for the last started mode (null removes play), then loadVod
            // removes play and switches mode to VOD.
            setMode(mode);
            loadVod();
        }
    };

    final View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setMode(mode);
            loadPreview();
        }
    };

    final View.OnClickListener guideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hidePreview();
            playback.onRestartAction();
        }
    };

    PlayPreviewPresenter(ContentDetailsView viewInterface, Activity activity, final AssetState assetState, RootNavigationManager.RootNavigationHost vodPurchase) {
        super(viewInterface, activity, assetState);
        BaseApplication application = (MintApplication) activity.getApplication();
        PlayerController controller = application.moduleRegistry.createPlayer(activity);
        // The anonymous subclass hooks completion, restart and error so the action buttons follow
        // the player.
        playback = new PlaybackFragment(viewInterface, vodPurchase, controller, activity) {
            @Override
            protected void onPlaybackComplete(TypedContentRef contentRef, boolean ready) {
                super.onPlaybackComplete(contentRef, ready);
                // In preview mode, the PREVIEW_ASSET slot is reused for guideClickListener once
                // playback completes.
                if (mode == PlaybackType.VOD_PREVIEW)
                    viewInterface.addActionButton(DetailAction.PREVIEW_ASSET, guideClickListener);
            }

            @Override
            public void onRestartAction() {
                // Removes the preview button before the restart is handled.
                hidePreview();
                super.onRestartAction();
            }

            @Override
            protected void onErrorShown() {
                super.onErrorShown();
                // The load methods removed the mode's button, so onErrorShown puts it back.
                restoreActionButtons();
            }
        };
        // Registers the @Handler method for PurchaseCompleted; release undoes it.
        application.eventBus.subscribe(this);
    }

    @Handler
    public void handleMessage(PurchaseCompleted event) {
        VodAsset asset = event.asset;
        // Purchases of other assets are ignored; the match is against the fixed asset, not
        // current.
        if (asset.assetId != assetState.asset.assetId) return;
        // After a matching purchase, full playback starts at once and the preview button is
        // offered.
        loadVod();
        setMode(PlaybackType.VOD_PREVIEW);
    }

    @Override
    public void release() {
        MintApplication application = (MintApplication) activity.getApplication();
        application.eventBus.unsubscribe(this);
        playback.close();
        // Closes the playback session, at position zero, for the item last started by loadVod or loadPreview.
        MediaPlaybackManager.getInstance().closePlayback(playState, 0L);
    }

    @Override
    protected void startDownload(VodAsset asset, String[] regions) {
        // Example: the region "North Zone" is sent as "North_Zone", because every space becomes an
        // underscore.
        if (started) return;
        started = true;
        int count = regions.length;
        String[] formatted = new String[count];
        for (int i = 0; i < count; i++) {
            formatted[i] = regions[i].replaceAll(" ", "_");
        }
        AnalyticsTracker.getInstance().sendContentRestriction(EntityType.ON_DEMAND, asset.assetId, asset.title, "", formatted);
    }

    /**
     * VOD binds play, VOD_PREVIEW binds preview, and any other value, null included, removes play.
     */
    void setMode(PlaybackType mode) {
        pendingMode = mode;
        if (mode == PlaybackType.VOD) {
            viewInterface.addActionButton(DetailAction.PLAY_ASSET, playClickListener);
        } else if (mode == PlaybackType.VOD_PREVIEW) {
            viewInterface.addActionButton(DetailAction.PREVIEW_ASSET, previewClickListener);
        } else {
            viewInterface.removeActionButton(DetailAction.PLAY_ASSET);
        }
    }

    @Override
    public void attach() {
        playback.start();
        setMode(pendingMode);
    }

    @Override
    public void detach() {
        playback.stop();
    }

    /**
     * Re-adds the button for the mode that was playing; with mode null, nothing is added.
     */
    void restoreActionButtons() {
        if (mode == PlaybackType.VOD)
            viewInterface.addActionButton(DetailAction.PLAY_ASSET, playClickListener);
        if (mode == PlaybackType.VOD_PREVIEW)
            viewInterface.addActionButton(DetailAction.PREVIEW_ASSET, previewClickListener);
    }

    void loadVod() {
        // The clicked button stays hidden while loading; the error callback below and
        // restoreActionButtons put it back.
        viewInterface.removeActionButton(DetailAction.PLAY_ASSET);
        playback.reset();
        // Set before the callbacks are built, because they are given this mode.
        mode = PlaybackType.VOD;
        PlaybackCallbacks callbacks = new PlaybackCallbacks(viewInterface, playback, mode) {
            @Override
            public void onErrorAsset(ResultSummary result) {
                super.onErrorAsset(result);
                viewInterface.addActionButton(DetailAction.PLAY_ASSET, playClickListener);
            }
        };
        MediaPlaybackManager playback = MediaPlaybackManager.getInstance();
        // Kept so release can close this item's playback session.
        this.playState = playback.playAsset(assetState.current, ChangeReason.GUIDE, true, callbacks);
    }

    void loadPreview() {
        viewInterface.removeActionButton(DetailAction.PREVIEW_ASSET);
        playback.reset();
        mode = PlaybackType.VOD_PREVIEW;
        PlaybackCallbacks callbacks = new PlaybackCallbacks(viewInterface, playback, mode) {
            @Override
            public void onErrorPreview(ResultSummary result) {
                super.onErrorPreview(result);
                viewInterface.addActionButton(DetailAction.PREVIEW_ASSET, previewClickListener);
            }
        };
        MediaPlaybackManager playback = MediaPlaybackManager.getInstance();
        // Replaces the handle, so release closes the preview session rather than an earlier one.
        playState = playback.playAssetPreview(assetState.current, ChangeReason.GUIDE, callbacks);
    }

    @Override
    protected void playPreview() {
        // Full playback starts only the first time; the preview button is offered in every case.
        if (mode == null) loadVod();
        setMode(PlaybackType.VOD_PREVIEW);
    }

    @Override
    protected void showPreview() {
        // Before anything has played, the description is cleared; the preview button is added
        // either way.
        if (mode == null) showIdle();
        viewInterface.addActionButton(DetailAction.PREVIEW_ASSET, previewClickListener);
    }

    void hidePreview() {
        if (mode != PlaybackType.VOD_PREVIEW) return;
        viewInterface.removeActionButton(DetailAction.PREVIEW_ASSET);
    }
}
