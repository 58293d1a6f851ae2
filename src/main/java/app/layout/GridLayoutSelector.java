package app.layout;

import tiles.ShapeChooser;
import tiles.TileShape;

/**
 * Selects a tile shape for a program row from its item count.
 */
public final class GridLayoutSelector implements ShapeChooser {
  @Override
  public final TileShape choose(int tileNum, int maxNum) {
    // An empty row gets no shape at all, so callers receive null.
    if ( tileNum == 0 )
      return null;
    // prefer one tile for few items
    if ( tileNum <= 4 )
      return TileShape.SINGLE;
    // pick the shape from the share of the maximum count
    final float ratio = ( 1f * tileNum ) / maxNum;
    // The ratio is the row's share of the largest count. For example, 8 of 10 gives 0.8 and a
    // large tile, and 5 of 10 gives 0.5 and a double tile. A maxNum of zero gives an infinite
    // ratio and takes this branch.
    if ( ratio > 0.7f ) {
      return TileShape.randomChoice() ? TileShape.SENARY : TileShape.QUADRUPLE;
    } else if ( ratio <= 0.7f && ratio > 0.3f ) {
      return TileShape.randomChoice() ? TileShape.DOUBLE_HORIZONTAL : TileShape.DOUBLE_VERTICAL;
    } else {
      return TileShape.SINGLE;
    }
  }
}
