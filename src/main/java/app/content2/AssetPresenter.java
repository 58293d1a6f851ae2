/*
 * Common base for the details-screen presenters: it holds the activity and the shared AssetState
 * and defines the attach, refresh, detach and release lifecycle, where detach and release do
 * nothing unless overridden.
 */
package app.content2;

import android.app.Activity;

import app.details.BaseDetailsHelper;
import app.details.ContentDetailsView;

abstract class AssetPresenter extends BaseDetailsHelper {
    protected final Activity activity;
    protected final AssetState assetState;

    AssetPresenter(ContentDetailsView viewInterface, Activity activity, AssetState assetState) {
        super(activity, viewInterface);
        this.activity = activity;
        this.assetState = assetState;
    }

    abstract void attach();

    void detach() {
    }

    void release() {
    }

    abstract void refresh();
}
