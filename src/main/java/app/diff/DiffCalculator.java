package app.diff;

import android.widget.Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Computes the difference between the elements inside an Adapter and an internal data set.
 */
public final class DiffCalculator {

    private final ArrayList<DiffAtom> atoms;
    private final Object[] sourceItems;
    private final Object selectedItem;

    /**
     * Both are outputs of calculateDiff. matchStart stays -1 until the first call.
     */
    public int selectedPosition;
    public int matchStart;



    public DiffCalculator(Object[] sourceItems, Object selectedItem) {
        this.sourceItems = sourceItems;
        this.selectedItem = selectedItem;
        matchStart = -1;
        atoms = new ArrayList<>();
    }


    /**
     * Returns the first index at or after start whose item equals the given one, or -1. Source
     * items must be non-null, and a duplicate always resolves to its earliest copy.
     */
    private int indexOfFrom(int start, Object item) {
        Object[] items = sourceItems;
        int end = items.length;
        for (int i = start; i < end; i++) {
            if (items[i].equals(item)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Records the shortest list of {@link DiffAtom}s that turns the internal list into the
     * contents of the adapter, and looks up the position of the selected item in the adapter.
     */
    public final void calculateDiff(Adapter adapter) {
        atoms.clear();
        Object[] original = sourceItems;
        int size = original.length;
        final int currentSize = adapter.getCount();

        int maxChain = 0;
        ArrayList<Integer> startLocations = new ArrayList<>();
        // For each adapter position, count how many later adapter items can be matched in order
        // against the source. The starts of the longest chains become candidates.
        for (int a = 0, am = adapter.getCount(), bm = sourceItems.length; a < am; ++a) {

            // Find first match in our source data set
            int b = indexOfFrom(0, adapter.getItem(a));
            if (b == -1) {
                // Not found, continue
                continue;
            }
            b++;
            int count = 1;

            // Count the following items that appear in the same order in our source data set
            for (int c = a + 1; b < bm && c - a < bm && c < am; ++c) {
                int d = indexOfFrom(b, adapter.getItem(c));
                if (d != -1) {
                    b = d + 1;
                    count++;
                }
            }

            // A longer chain drops the earlier candidates. An equal one is kept, so every tied
            // start is scored below.
            if (count > maxChain) {
                startLocations.clear();
                startLocations.add(a);
                maxChain = count;
                continue;
            }

            if (count == maxChain) {
                startLocations.add(a);
            }
        }

        int[] consLocations = new int[startLocations.size()];
        for (int i = 0; i < consLocations.length; ++i) {
            consLocations[i] = startLocations.get(i);
        }

        // No adapter item appears in the source, which includes either side being empty. Every
        // source item is deleted by its original index.
        if (consLocations.length == 0) {
            matchStart = 0;
            for (int i = 0; i < size; ++i) {
                atoms.add(new DeleteAtom(i));
            }
        } else {
            int bestScore = Integer.MAX_VALUE;
            for (int c : consLocations) {
                List<DiffAtom> localModifications = new ArrayList<>();

                // Find start location in our data set
                int index = indexOfFrom(0, adapter.getItem(c));

                // Add deletions before intersection
                for (int i = 0; i < index; ++i) {
                    localModifications.add(new DeleteAtom(i));
                }

                // offset counts the inserts recorded so far. Positions are source indexes shifted
                // by that count, and deletes do not shift them. Source [A,B,C] against adapter
                // [B,X,C] gives Delete(0), then Insert(2, 1).
                int offset = 0;
                int oldPosition = c;
                // Start up forward
                for (int newPosition = c + 1; newPosition < currentSize; ++newPosition) {
                    Object item = adapter.getItem(newPosition);
                    int i = index + 1;
                    int next = indexOfFrom(i, item);
                    if (next != -1) {
                        // Delete the source items skipped before that point
                        for (; i < next; i++) {
                            localModifications.add(new DeleteAtom(i + offset));
                        }

                        // Add all items between those point
                        oldPosition++;
                        for (; oldPosition < newPosition; oldPosition++) {
                            // Each adapter item between two matches is inserted before the matched
                            // source item, together with its adapter position.
                            localModifications.add(new InsertAtom(next + offset, oldPosition));
                            offset++;
                        }

                        index = next;
                        // Move old forward to next spot
                        oldPosition = newPosition;
                    }
                }

                // Make sure everything after the last match is deleted
                while (++index < size) {
                    localModifications.add(new DeleteAtom(index + offset));
                }

                // The strict comparison keeps the earliest candidate among edit lists of equal
                // size.
                if (localModifications.size() < bestScore) {
                    matchStart = c;
                    atoms.clear();
                    atoms.addAll(localModifications);
                    bestScore = localModifications.size();
                }
            }
        }

        selectedPosition = -1;
        // A null selection reports -1 without searching the adapter.
        if (selectedItem == null) {
            return;
        }

        for (int i = 0; i < currentSize; i++) {
            Object o = adapter.getItem(i);
            if (selectedItem.equals(o)) {
                selectedPosition = i;
                return;
            }
        }
    }


    public final DiffAtom[] getAtoms() {
        return atoms.toArray(new DiffAtom[atoms.size()]);
    }

}
