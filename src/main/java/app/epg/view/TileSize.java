/*
 * Ties each screen section to width and height dimension resources for its grid tiles, and derives
 * pixel sizes, aspect ratio and how many tiles fit across a given or full display width.
 */
package app.epg.view;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.alvavia.android.flowpanama.R;

public enum TileSize {
    EPG(R.dimen.epgGridItemWidth, R.dimen.epgGridItemHeight), PVR(R.dimen.epgGridItemWidth,
            R.dimen.epgGridItemHeight),

    VOD(R.dimen.vod_asset_grid_tile_width, R.dimen.vod_asset_grid_tile_height),
    SVOD(R.dimen.vod_asset_grid_tile_width, R.dimen.vod_asset_grid_tile_height);

    private final int widthRes;
    private final int heightRes;

    private TileSize(int widthRes, int heightRes) {
        this.widthRes = widthRes;
        this.heightRes = heightRes;
    }

    public final int getWidth(Resources resources) {
        return resources.getDimensionPixelSize(widthRes);
    }

    /**
     * Counts whole tiles and adds one more when the leftover is at least half a tile. With 240px
     * tiles, 1000px gives 4 with 40 left, so 4; 1100px gives 4 with 140 left, which is at least
     * 120, so 5.
     */
    public final int tilesFor(Resources resources, int totalWidthPixels) {
        final int tileWidth = getWidth(resources);
        final int tilesBase = totalWidthPixels / tileWidth;
        final boolean addHalfTile = (totalWidthPixels % tileWidth) >= (tileWidth / 2);
        return tilesBase + (addHalfTile ? 1 : 0);
    }

    public final int getHeight(Resources resources) {
        return resources.getDimensionPixelSize(heightRes);
    }

    /**
     * Multiplying by 1.0f first makes the division floating-point rather than integer.
     */
    public final float getAspectRatio(Resources resources) {
        // Aspect = W/H.
        return 1.0f * getWidth(resources) / getHeight(resources);
    }

    /**
     * Uses the full display width, not the width of any containing view.
     */
    public final int getColumnCount(Resources resources) {
        final DisplayMetrics dm = resources.getDisplayMetrics();
        return tilesFor(resources, dm.widthPixels);
    }

}
