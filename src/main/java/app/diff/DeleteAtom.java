package app.diff;

/**
 * Diff step that removes the item at listPosition; its position is fixed once built.
 */
public final class DeleteAtom implements DiffAtom {

    public final int listPosition;


    /**
     * Public constructor
     *
     * @param listPosition position of the item to delete in the list
     */
    public DeleteAtom(int listPosition) {
        this.listPosition = listPosition;
    }

    @Override
    public final String toString() {
        return "DeleteDiffAtom { mListPosition = " + listPosition + "}";
    }

}
