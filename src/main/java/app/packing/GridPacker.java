/*
 * Places rectangular blocks at random free positions on a fixed grid of cells. Each cell holds -1
 * when empty or the index of the placement covering it, so a cell maps straight to its entry in
 * placements. placeBlock lists every top-left position where the block fits and passes the chosen
 * IntersectionCheck, picks one uniformly at random, stamps the placement index into the grid and
 * adds the block's area to filledArea. Placements are never removed once made.
 */
package app.packing;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Utility used to pack elements inside a rectangular 2D grid
 */
public final class GridPacker {


    /**
     * Rules deciding whether a candidate position is rejected; overlaps returning true means the
     * position cannot be used.
     */
    public enum IntersectionCheck {

        NO_INTERSECTION {
            @Override
            final boolean overlaps(GridPacker packer, int row, int column, int rowSpan, int columnSpan) {
                return packer.isOccupied(row, column, rowSpan, columnSpan);
            }
        },
        /**
         * Besides rejecting occupied cells, rejects a multi-cell block touching a same-sized block
         * that is aligned with it, so equal blocks do not line up side by side or stacked.
         * Example: with a 2x2 block at row 0, column 0, a 2x2 candidate at row 0, column 2 finds
         * index 0 in the cell to its left, with matching row and spans, and is rejected. The same
         * candidate at row 1, column 2 sees that block's row as 0, not 1, and is allowed.
         */
        NO_INTERSECTION_IRREGULAR {
            @Override
            final boolean overlaps(GridPacker packer, int row, int column, int rowSpan, int columnSpan) {
                // Reject positions overlapping an existing block
                boolean occupied = packer.isOccupied(row, column, rowSpan, columnSpan);
                if (occupied) {
                    return true;
                }

                // Single cells never conflict with their neighbors
                if (rowSpan == 1 && columnSpan == 1) {
                    return false;
                }


                // Check sides matching our span and position
                boolean hasOverlappingNeighbor = false;
                // Only the cell next to the candidate's top-left corner is inspected on the left
                // and right sides, and only the left column above and below.
                int leftPlacementPosition = column == 0 ? -1 : packer.grid[row][column - 1];
                if (leftPlacementPosition != -1) {
                    Placement placement = packer.placements.get(leftPlacementPosition);
                    hasOverlappingNeighbor = placement.row == row
                            && placement.rowSpan == rowSpan
                            && placement.columnSpan == columnSpan;
                }
                if (!hasOverlappingNeighbor) {
                    // A block ending on the last column has no right neighbour; this also keeps
                    // the index inside the row.
                    int rightPlacementPosition = column + columnSpan == packer.grid[row].length
                            ? -1
                            : packer.grid[row][column + columnSpan];
                    if (rightPlacementPosition != -1) {
                        Placement placement = packer.placements.get(rightPlacementPosition);
                        hasOverlappingNeighbor = placement.row == row
                                && placement.rowSpan == rowSpan
                                && placement.columnSpan == columnSpan;
                    }
                }
                if (!hasOverlappingNeighbor) {
                    int upPlacementPosition = row == 0 ? -1 : packer.grid[row - 1][column];
                    if (upPlacementPosition != -1) {
                        Placement placement = packer.placements.get(upPlacementPosition);
                        hasOverlappingNeighbor = placement.column == column
                                && placement.columnSpan == columnSpan
                                && placement.rowSpan == rowSpan;
                    }
                }
                if (!hasOverlappingNeighbor) {
                    // A block ending on the last row has no neighbour below, which keeps the row
                    // index in range.
                    int downPlacementPosition = row + rowSpan == packer.grid.length
                            ? -1
                            : packer.grid[row + rowSpan][column];
                    if (downPlacementPosition != -1) {
                        Placement placement = packer.placements.get(downPlacementPosition);
                        hasOverlappingNeighbor = placement.column == column
                                && placement.columnSpan == columnSpan
                                && placement.rowSpan == rowSpan;
                    }
                }

                // Reject positions next to an aligned block of the same size
                return hasOverlappingNeighbor;
            }
        };

        abstract boolean overlaps(GridPacker packer, int row, int column, int rowSpan, int columnSpan);
    }



    private final Random random = new Random();
    /**
     * The index of a placement in this list is the value written into every grid cell it covers.
     */
    final List<Placement> placements = new ArrayList<>();
    final int[][] grid;

    public final int rows;
    public final int columns;
    /**
     * Running sum of the areas of all placed blocks; since blocks never overlap under either
     * check, it equals the number of occupied cells.
     */
    public int filledArea;


    public GridPacker(int rowCount, int columnCount) {
        rows = rowCount;
        columns = columnCount;
        grid = new int[rowCount][columnCount];
        clear();
    }

    /**
     * Sets every cell to -1, the empty marker that isOccupied and the neighbour checks rely on,
     * and resets placements and area.
     */
    private void clear() {
        int[][] grids = grid;
        for (int i = 0, m = rows; i < m; i++) {
            for (int c = 0, cm = columns; c < cm; c++) {
                grids[i][c] = -1;
            }
        }
        placements.clear();
        filledArea = 0;
    }


    private void fillRegion(int type, int row, int column, int rowSpan, int columnSpan) {
        int[][] grids = grid;
        for (int rowPos = row; rowPos < row + rowSpan; ++rowPos) {
            for (int columnPos = column; columnPos < column + columnSpan; ++columnPos) {
                grids[rowPos][columnPos] = type;
            }
        }
    }


    /**
     * Places a block at a random position allowed by the given intersection check.
     *
     * @param check    the intersection mode used when trying new position
     * @param rowSpan  the number of rows required to place the item
     * @param colSpan  the number of columns required to place the item
     * @return the {@link Placement} chosen, or null if no valid position exists
     */
    public final Placement placeBlock(
            IntersectionCheck check, int rowSpan, int colSpan) {
        final Random random = this.random;
        final int rows = this.rows;
        final int columns = this.columns;
        // Rejects non-positive spans and any block larger than the grid, before candidate
        // positions are counted.
        if (!(rowSpan > 0 && colSpan > 0 && 0 + rowSpan <= rows && 0 + colSpan <= columns)) {
            return null;
        }

        List<Placement> positions = new ArrayList<>();
        // Bounds keep the whole block inside the grid; with 4 rows and a row span of 2, top rows 0
        // to 2 are tried.
        for (int a = 0, am = rows - rowSpan + 1; a < am; ++a) {
            for (int b = 0, bm = columns - colSpan + 1; b < bm; ++b) {
                if (!check.overlaps(this, a, b, rowSpan, colSpan)) {
                    positions.add(new Placement(a, b, rowSpan, colSpan));
                }
            }
        }

        int mx = positions.size();
        // Failed to find a valid cell
        if (mx == 0) {
            return null;
        }

        // Each valid position is equally likely to be chosen.
        int index = random.nextInt(mx);
        Placement position = positions.get(index);
        // The current list size becomes the new placement's index, so the grid is filled before
        // the add that makes that index valid.
        fillRegion(placements.size(), position.row, position.column, rowSpan, colSpan);
        placements.add(position);
        int area = rowSpan * colSpan;
        filledArea += area;
        return position;
    }


    /**
     * Returns true as soon as any cell in the span holds a placement index; the caller must keep
     * the span within the grid.
     */
    final boolean isOccupied(int row, int column, int rowSpan, int columnSpan) {
        int[][] grids = grid;
        for (int rowPos = row; rowPos < row + rowSpan; ++rowPos) {
            for (int columnPos = column; columnPos < column + columnSpan; ++columnPos) {
                if (grids[rowPos][columnPos] != -1) {
                    return true;
                }
            }
        }
        return false;
    }



}
