/*
 * Play and preview actions that start playback through MediaPlaybackManager, with a GUIDE change
 * reason and a PlaybackDialogs handler. The base refresh decides which button appears, and
 * playPreview and showPreview only bind these listeners.
 */
package app.content2;

import android.app.Activity;
import android.view.View;

import app.analytics.ChangeReason;
import app.assets.MediaPlaybackManager;
import app.contentdetails.DetailAction;
import app.details.ContentDetailsView;
import app.player.ui.PlaybackDialogs;
import vod.VodAsset;

final class GuidePresenter extends AssetActionPresenter {
    private View.OnClickListener guideListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Read at click time, so the button plays whatever asset is current when it is tapped.
            VodAsset asset = assetState.current;
            MediaPlaybackManager playback = MediaPlaybackManager.getInstance();
            playback.playAsset(asset, ChangeReason.GUIDE, true, new PlaybackDialogs(activity));
        }
    };

    private View.OnClickListener guideOnlyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VodAsset asset = assetState.current;
            MediaPlaybackManager playback = MediaPlaybackManager.getInstance();
            // Preview path: uses the plain playAssetPreview.
            playback.playAssetPreview(asset, ChangeReason.GUIDE, new PlaybackDialogs(activity));
        }
    };

    GuidePresenter(ContentDetailsView viewInterface, Activity activity, AssetState assetState) {
        super(viewInterface, activity, assetState);
    }

    @Override
    void attach() {
        // Attaching just redraws from the current asset state.
        refresh();
    }

    @Override
    protected void playPreview() {
        // Reached only for purchased assets, so this button starts full playback.
        viewInterface.showActionButton(DetailAction.PLAY_ASSET, guideListener);
    }

    @Override
    protected void showPreview() {
        viewInterface.addActionButton(DetailAction.PREVIEW_ASSET, guideOnlyListener);
    }
}
