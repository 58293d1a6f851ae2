/*
 * Picks the shape of the next tile from the number of tiles remaining and how that number compares
 * with the total area, using random choices so that layouts vary.
 */
package app.home.grid;

import tiles.ShapeChooser;
import tiles.TileShape;

public final class SlotSizeChooser implements ShapeChooser {

    @Override
    public final TileShape choose(int shapesRemaining, int totalArea) {
        // Zero remaining returns null; 1 to 3 remaining always give a single tile; exactly 4 gives
        // a random double.
        if (shapesRemaining == 0) {
            return null;
        } else if (shapesRemaining <= 3) {
            return TileShape.SINGLE;
        } else if (shapesRemaining <= 4) {
            return pickDoubleDirection();
        } else if (1.f * shapesRemaining / totalArea > 0.7f) {
            return TileShape.randomChoice() ? TileShape.QUADRUPLE : pickDoubleDirection();
        } else if (1.f * shapesRemaining / totalArea <= 0.7f
                && 1.f * shapesRemaining / totalArea > 0.3f) {
            return pickDoubleDirection();
        } else {
            return TileShape.SINGLE;
        }
    }

    private static TileShape pickDoubleDirection() {
        return TileShape.randomChoice() ? TileShape.DOUBLE_HORIZONTAL : TileShape.DOUBLE_VERTICAL;
    }
}
