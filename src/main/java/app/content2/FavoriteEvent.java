/*
 * Bus event published when an asset's favorite flag is confirmed, carrying the asset and the new
 * value.
 */
package app.content2;

import app.config.Event2;
import vod.VodAsset;

public final class FavoriteEvent extends Event2 {
    private final VodAsset asset;
    private final boolean favorite;

    public FavoriteEvent(VodAsset asset, boolean favorite) {
        this.asset = asset;
        this.favorite = favorite;
    }
}
