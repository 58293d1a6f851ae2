package app.packing;

/**
 * A block placed on a GridPacker grid: its top-left cell and its size in cells.
 */
public final class Placement {

    public final int row;
    public final int column;
    public final int rowSpan;
    public final int columnSpan;

    public Placement(int row, int column, int rowSpan, int columnSpan) {
        this.row = row;
        this.column = column;
        this.rowSpan = rowSpan;
        this.columnSpan = columnSpan;
    }

    @Override
    public final String toString() {
        return "Placement { row = " + row + ", column = " + column
                + ", rowSpan = " + rowSpan + ", columnSpan = " + columnSpan + " }";
    }
}
