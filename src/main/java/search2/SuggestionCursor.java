/*
 * Serves a string array as a one-column cursor for the search suggestions list. SearchController
 * sets count and suggestions directly; only the first count entries are visible, and every row
 * returns its string whatever column is asked.
 */
package search2;

import android.database.AbstractCursor;

public final class SuggestionCursor extends AbstractCursor {
    /**
     * Must not exceed suggestions.length, or getString reads past the array.
     */
    int count;
    String[] suggestions;
    public String query;

    public SuggestionCursor() {
        this.suggestions = new String[0];
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"Column_name"};
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final double getDouble(int column) {
        return 0.0;
    }

    @Override
    public final float getFloat(int column) {
        return 0.0f;
    }

    @Override
    public final int getInt(int column) {
        return 0;
    }

    @Override
    public final long getLong(int column) {
        return 0;
    }

    @Override
    public final short getShort(int column) {
        return 0;
    }

    @Override
    public final String getString(int column) {
        // mPos is the row AbstractCursor moves to; the column argument is ignored.
        return this.suggestions[this.mPos];
    }

    @Override
    public final boolean isNull(int column) {
        return false;
    }

    @Override
    public final int getColumnIndexOrThrow(String columnName) {
        // Returns -1 for any name instead of throwing.
        return -1;
    }
}
