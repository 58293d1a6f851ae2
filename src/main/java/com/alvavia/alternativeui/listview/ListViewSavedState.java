/*
 * Carries a list view's scroll position, the index of the first shown item and its offset, through
 * Android's saved-state mechanism, layered on top of the parent view's own state. writeToParcel
 * appends the two ints after the superclass data, and the Parcel constructor reads them back in
 * the same order, so the write and read sequences must stay in step.
 */
package com.alvavia.alternativeui.listview;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ListViewSavedState extends View.BaseSavedState {
    public int firstItemIndex, firstItemOffset;

    public ListViewSavedState(Parcelable superState) {
        super(superState);
    }

    @Override public int describeContents() {
        return super.describeContents();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(firstItemIndex);
        dest.writeInt(firstItemOffset);
    }

    // required field that makes Parcelables from a Parcel
    public static final Creator<ListViewSavedState> CREATOR =
            new Creator<ListViewSavedState>() {
                public ListViewSavedState createFromParcel(Parcel in) {
                    return new ListViewSavedState(in);
                }

                public ListViewSavedState[] newArray(int size) {
                    return new ListViewSavedState[size];
                }
            };

    @Override public String toString() {
        return super.toString() + " First Item Index: " + firstItemIndex
                + " First Item Offset: " + firstItemOffset;
    }

    /**
     * The no-argument form wraps EMPTY_STATE, so a state can be built without a parent state to
     * chain to.
     */
    public ListViewSavedState() {
        super(EMPTY_STATE);
    }

    protected ListViewSavedState(Parcel in) {
        super(in);
        firstItemIndex = in.readInt();
        firstItemOffset = in.readInt();
    }
}
