package app.diff;

/**
 * Diff step that inserts the adapter item at sourceIndex at listPosition of the list.
 */
public final class InsertAtom implements DiffAtom {

    public final int listPosition;
    public final int sourceIndex;

    /**
     * @param listPosition position in the list where the item goes
     * @param sourceIndex position of the item in the adapter
     */
    public InsertAtom(int listPosition, int sourceIndex) {
        this.listPosition = listPosition;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public final String toString() {
        return "InsertDiffAtom { mListPosition = " + listPosition + ", mSourceIndex = " + sourceIndex + "}";
    }

}
