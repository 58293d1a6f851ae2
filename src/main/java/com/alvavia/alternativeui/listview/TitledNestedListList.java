/*
 * A vertical list that shows a NestedListAdapter's groups as title rows, each followed by its
 * nested list, keeping the adapter's per-group states in step with the data and routing clicks
 * inside nested lists. setAdapter seeds the adapter's ItemState array and installs the child click
 * listeners; onLayout refreshes the groups when the group count has changed; onDetachedFromWindow
 * saves each shown nested list's scroll state into its group's state. The generic listener and
 * adapter setters throw, so callers must use the typed setters instead.
 */
package com.alvavia.alternativeui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

public class TitledNestedListList extends VerticalListView {
    private final AdapterView.OnItemClickListener itemClickForwarder = new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View view, int listPosition, long id) {
            if (listPosition % 2 > 0 || titleClickListener != null) {}
        }
    };
    private OnTitleClickListener titleClickListener;

    public static interface OnTitleClickListener {}

    private final AdapterView.OnItemLongClickListener itemLongClickForwarder = new AdapterView.OnItemLongClickListener() {
        @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int listPosition, long id) {
            return listPosition % 2 <= 0 && titleLongClickListener != null;
        }
    };
    private OnTitleLongClickListener titleLongClickListener;

    public static interface OnTitleLongClickListener {}

    private final AdapterView.OnItemClickListener childItemClickListener = new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
            // The nested list's adapter is the ChildAdapter set up by NestedListAdapter.getView,
            // so its groupState gives the group index at click time.
            NestedListAdapter.ChildAdapter adapter = (NestedListAdapter.ChildAdapter) parent.getAdapter();
            int position = adapter.groupState.position;
            // Clicks inside a group that has disappeared (position -1) are dropped.
            if (position != -1 && nestedItemClickListener != null) {
                // The cast relies on the nested list being a direct child of this view, as
                // onDetachedFromWindow also assumes.
                TitledNestedListList nestedListList = (TitledNestedListList) parent.getParent();
                nestedItemClickListener.onNestedItemClick(nestedListList, position, childPosition);
            }
        }
    };
    private OnNestedItemClickListener nestedItemClickListener;

    public static interface OnNestedItemClickListener {
        void onNestedItemClick(TitledNestedListList parent, int titlePosition, int itemPosition);
    }

    private final AdapterView.OnItemLongClickListener childItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int childPosition, long id) {
            NestedListAdapter.ChildAdapter adapter = (NestedListAdapter.ChildAdapter) parent.getAdapter();
            // A long click is consumed only when the group still exists and a nested long-click
            // listener is set.
            if (adapter.groupState.position == -1 || nestedItemLongClickListener == null) {
                return false;
            }
            parent.getParent();
            return true;
        }
    };
    private OnNestedItemLongClickListener nestedItemLongClickListener;

    public static interface OnNestedItemLongClickListener {}

    /**
     * Rebinds the visible rows whose adapter item still equals the item they were built for,
     * passing the existing view back to getView so it is refreshed in place; rows holding a nested
     * list are skipped. The loop stops at the visible row count or the adapter's end, whichever
     * comes first: with 5 visible rows, firstPosition 8 and 10 items, only rows 8 and 9 are
     * visited.
     */
    @Override protected final void init() {
        int last = visibleItems.size();
        Adapter adapter = getAdapter();
        int itemCount = adapter.getCount();
        for (int positionIncrement = 0; positionIncrement < last && firstPosition + positionIncrement < itemCount;
             ++positionIncrement) {
            VerticalListItem listItem = (VerticalListItem) visibleItems.get(positionIncrement);
            Object item = adapter.getItem(firstPosition + positionIncrement);
            // Rows with no item, or whose data no longer matches, are left alone.
            if (item == null || !item.equals(listItem.getItem2())) {
                continue;
            }
            View view0 = listItem.view;
            if (view0 instanceof NestedListView) {
                continue;
            }
            adapter.getView(firstPosition + positionIncrement, view0, this);
        }
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        NestedListAdapter adapter = getAdapter();
        // Only a change in group count is detected here; a change in group contents that keeps the
        // same count is not.
        if (adapter != null && adapter.getGroupCount() != adapter.groupStates.length) {
            // Refreshing before super.onLayout means this layout pass already reads the new
            // groupStates.
            adapter.refreshGroups();
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override protected void onDetachedFromWindow() {
        NestedListAdapter adapter = getAdapter();
        if (adapter != null) {
            // Only nested lists currently attached as children are saved; each state is looked up
            // by its group object, so a group that has since disappeared gets nothing saved.
            for (int i = 0, count = getChildCount(); i < count; ++i) {
                View childAt = getChildAt(i);
                if (childAt instanceof NestedListView) {
                    NestedListView nestedListView = (NestedListView) childAt;
                    NestedListAdapter.ChildAdapter childAdapter = (NestedListAdapter.ChildAdapter) nestedListView.getAdapter();
                    NestedListAdapter.ItemState state = NestedListAdapter.findState(childAdapter.groupState.item, adapter.groupStates);
                    if (state != null) {
                        state.listState = nestedListView.getListState();
                    }
                }
            }
        }
        super.onDetachedFromWindow();
    }

    // each title occupies two list rows: the title itself and its nested list
    @Override public final View getViewAt(int position) {
        // Takes a group index: group 3 maps to row 6, its title row.
        return super.getViewAt(position * 2);
    }

    @Override public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        throw new UnsupportedOperationException("Method is not supported. To handle click events methods "
                + "public void setOnTitleClickListener(OnTitleClickListener listener) and "
                + "public void setOnListItemClickListener(OnListItemClickListener listener) are supposed to be used.");
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        titleClickListener = listener;
        // The forwarder goes to the parent class's setter, because this class's own
        // setOnItemClickListener throws.
        super.setOnItemClickListener(itemClickForwarder);
    }

    public void setOnTitleLongClickListener(OnTitleLongClickListener listener) {
        titleLongClickListener = listener;
        super.setOnItemLongClickListener(itemLongClickForwarder);
    }

    public void setOnNestedListItemClickListener(OnNestedItemClickListener listener) {
        nestedItemClickListener = listener;
    }

    @Override public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener l) {
        throw new UnsupportedOperationException("Method is not supported. To handle click events methods "
                + "public void setOnTitleLongClickListener(OnTitleLongClickListener listener) and "
                + "public void setOnListItemLongClickListener(OnListItemLongClickListener listener) are "
                + "supposed to be used.");
    }

    public void setOnNestedListItemLongClickListener(OnNestedItemLongClickListener listener) {
        nestedItemLongClickListener = listener;
    }

    /**
     * Uses the same matching as refreshGroups but sends no notifications: existing states are
     * reused for groups equal to earlier ones, so reattaching the same adapter keeps scroll
     * states. Clearing childAdapters first drops adapters left from a previous attachment. The
     * child listeners are set before super.setAdapter so that nested lists created in the first
     * layout receive them.
     */
    public void setAdapter(NestedListAdapter adapter) {
        adapter.childAdapters.clear();
        int groupCount = adapter.getGroupCount();
        NestedListAdapter.ItemState[] itemStates = new NestedListAdapter.ItemState[groupCount];
        for (int i = 0; i < groupCount; ++i) {
            Object group = adapter.getGroup(i);
            NestedListAdapter.ItemState state = NestedListAdapter.findState(group, adapter.groupStates);
            if (state == null) {
                state = new NestedListAdapter.ItemState(group, (byte) 0);
            }
            state.position = i;
            itemStates[i] = state;
        }
        adapter.groupStates = itemStates;
        adapter.itemClickListener = childItemClickListener;
        adapter.itemLongClickListener = childItemLongClickListener;
        super.setAdapter(adapter);
    }

    @Override public void setAdapter(Adapter adapter) {
        throw new UnsupportedOperationException("Another setAdapter method: public void setAdapter("
                + "TitledNestedListListAdapter adapter) is expected to be used.");
    }

    @Override public NestedListAdapter getAdapter() {
        // The cast holds because the only setAdapter that does not throw takes a
        // NestedListAdapter.
        return (NestedListAdapter) super.getAdapter();
    }

    public TitledNestedListList(Context context) {
        super(context);
    }

    public TitledNestedListList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitledNestedListList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
