package com.alvavia.alternativeui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A list that sits in a row of an outer list (TitledNestedListList). The outer list saves each
 * nested list's scroll state while its row is recycled and gives it back when the row returns.
 */
public abstract class NestedListView extends AdapterView<Adapter> {

    protected NestedListView(final Context context) {
        super(context);
    }

    protected NestedListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    protected NestedListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract ListViewSavedState getListState();

    /**
     * Takes effect on the next layout.
     */
    public abstract void setListState(ListViewSavedState state);
}
