package app.diff;

/**
 * One step of the edit list that DiffCalculator records: an InsertAtom or a DeleteAtom.
 */
public interface DiffAtom {
}
