/*
 * A fixed asset plus a mutable, possibly null, current asset that presenters read.
 */
package app.content2;

import vod.VodAsset;

final class AssetState {
    final VodAsset asset;
    VodAsset current;

    AssetState(VodAsset asset) {
        this.asset = asset;
    }
}
