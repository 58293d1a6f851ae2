/*
 * Flattens groups into one outer Adapter where each group takes two rows: an even row for the
 * title view, and an odd row holding either a single-item view or a NestedListView fed by a
 * ChildAdapter. Per-group ItemState objects are matched to groups by equals and hold the group's
 * current index and its nested list's saved scroll state, so that state follows a group when
 * groups are reordered. refreshGroups rebuilds those states from the abstract group methods, marks
 * vanished groups with position -1, then notifies the live child adapters and the outer observers.
 * groupStates must be filled before rows are requested, since getView and getItemViewType index
 * into it.
 */
package com.alvavia.alternativeui.listview;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.HashSet;
import java.util.Set;

/**
 * Adapter that shows every group as two rows: a title row followed by a row holding
 * the group's nested list.
 */
public abstract class NestedListAdapter implements Adapter {
    private final DataSetObservable dataSetObservable = new DataSetObservable();
    /**
     * Holds every ChildAdapter handed out by getView; refreshGroups walks this set to notify
     * nested lists whose group still exists, and it does not remove entries.
     */
    final Set<NestedListAdapter.ChildAdapter> childAdapters = new HashSet<>();
    AdapterView.OnItemClickListener itemClickListener;
    AdapterView.OnItemLongClickListener itemLongClickListener;
    /**
     * One entry per group, in group order; it starts empty, so any row request before it is filled
     * fails on the array index.
     */
    ItemState[] groupStates = new ItemState[0];

    public abstract int getGroupCount();

    public abstract Object getGroup(int position);

    public abstract int getChildCount(int position);

    public abstract Object getChild(int groupPosition, int childPosition);

    public abstract int getGroupType(int position);

    public abstract int getListType(int position);

    public abstract int getChildType(int position);

    public abstract int getGroupTypeCount();

    public abstract int getListTypeCount();

    public abstract int getChildTypeCount(int position);

    public abstract View getGroupView(int position, View convertView, ViewGroup parent);

    public abstract NestedListView getChildListView(int position, NestedListView convertView, ViewGroup parent);

    public abstract View getChildView(
            int groupPosition, int childPosition, View convertView, ViewGroup parent);

    public abstract View getSingleItemView(View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        // Two rows per group: 3 groups give 6 rows, with rows 4 and 5 belonging to group 2.
        return 2 * getGroupCount();
    }

    @Override
    public Object getItem(int position) {
        int itemPosition = position / 2;
        // Even rows return the group object itself, odd rows return the group's ItemState.
        if (position % 2 == 0) {
            return getGroup(itemPosition);
        } else {
            return groupStates[itemPosition];
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int listPosition) {
        // View types are laid out as group types first, then list types, then one extra type for
        // the single-item row: with 2 group types and 3 list types, titles use 0–1, nested lists
        // 2–4 and single-item rows 5, matching getViewTypeCount's total of 6.
        int itemPosition = listPosition / 2;
        if (listPosition % 2 == 0) {
            return getGroupType(itemPosition);
        } else {
            ItemState group = groupStates[itemPosition];
            if (!group.expandable) {
                return getGroupTypeCount() + getListTypeCount() + 0;
            } else {
                return getGroupTypeCount() + getListType(itemPosition);
            }
        }
    }

    @Override
    public View getView(int listPosition, View convertView, ViewGroup parent) {
        int position = listPosition / 2;
        ItemState group = groupStates[position];
        if (listPosition % 2 == 0) {
            return getGroupView(position, convertView, parent);
        } else if (!group.expandable) {
            return getSingleItemView(convertView, parent);
        } else {
            // convertView is cast to NestedListView, so the view types must keep nested-list rows
            // from being recycled as any other row kind.
            NestedListView nestedListView = getChildListView(position, (NestedListView) convertView, parent);
            ChildAdapter adapter = (ChildAdapter) nestedListView.getAdapter();
            // A fresh view with no adapter gets its own ChildAdapter and the shared child click
            // listeners; a recycled view keeps its adapter, which is repointed at the new group
            // below.
            if (adapter == null) {
                adapter = new NestedListAdapter.ChildAdapter(this);
                nestedListView.setOnItemClickListener(itemClickListener);
                nestedListView.setOnItemLongClickListener(itemLongClickListener);
            } else {
                // save the scroll state of the group the recycled view showed before
                ItemState state = findState(adapter.groupState.item, groupStates);
                // findState matches by the group object, so the old group's state is found even if
                // that group has since moved to another index.
                if (state != null) {
                    state.listState = nestedListView.getListState();
                }
            }
            adapter.groupState = group;
            // Child count and type count are cached on the adapter so that, if this group later
            // disappears, the nested list still reports the counts it was laid out with.
            int position1 = group.position;
            adapter.childCount = adapter.owner.getChildCount(position1);
            adapter.emptyViewTypeCount = adapter.owner.getChildTypeCount(position1);
            nestedListView.setAdapter(adapter);
            childAdapters.add(adapter);
            // Restoring after setAdapter puts back the scroll position the group had when its view
            // was last recycled or detached.
            ListViewSavedState listState = group.listState;
            if (listState != null) {
                nestedListView.setListState(listState);
            }
            return nestedListView;
        }
    }

    @Override
    public int getViewTypeCount() {
        return getGroupTypeCount() + getListTypeCount() + 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    /**
     * Linear search by equals on the group object; returns null when nothing matches, and the
     * first match wins when several groups compare equal. Each call is linear, so refreshGroups
     * does work quadratic in the group count.
     */
    static ItemState findState(Object titleItem, ItemState[] groupStates) {
        int key = -1;
        for (int i = 0, length = groupStates.length; i < length; ++i) {
            if (groupStates[i].item.equals(titleItem)) {
                key = i;
                break;
            }
        }
        return key == -1 ? null : groupStates[key];
    }

    public final void refreshGroups() {
        int groupCount = getGroupCount();
        ItemState[] states = new ItemState[groupCount];
        for (int i = 0; i < groupCount; ++i) {
            Object group = getGroup(i);
            // A group equal to an earlier one keeps its ItemState, including its saved scroll
            // state, and only gets its new index; a new group gets a fresh state.
            ItemState state = findState(group, groupStates);
            if (state == null) {
                state = new ItemState(group, (byte) 0);
            }
            state.position = i;
            states[i] = state;
        }
        // mark groups that have disappeared
        for (ItemState groupState : groupStates) {
            if (findState(groupState.item, states) == null) {
                // Position -1 makes every ChildAdapter still bound to this state fall back to its
                // cached counts and blank views instead of querying the owner with a stale index.
                groupState.position = -1;
            }
        }
        groupStates = states;
        // Only nested lists whose group still exists are told to reload; those bound to vanished
        // groups keep showing their cached placeholder rows.
        for (NestedListAdapter.ChildAdapter childAdapter : childAdapters) {
            if (childAdapter.groupState.position != -1) {
                childAdapter.dataSetObservable.notifyChanged();
            }
        }
        // Outer observers are notified last, after groupStates already holds the new array.
        dataSetObservable.notifyChanged();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Adapter for one group's nested list; it reads through to the owner using
     * groupState.position, so it follows the group when its index changes, and switches to cached
     * values once that position becomes -1.
     */
    final static class ChildAdapter implements Adapter {
        final NestedListAdapter owner;
        ItemState groupState;
        int childCount;
        int emptyViewTypeCount;
        final DataSetObservable dataSetObservable = new DataSetObservable();

        public ChildAdapter(NestedListAdapter owner) {
            this.owner = owner;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            dataSetObservable.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            dataSetObservable.unregisterObserver(observer);
        }

        public int getCount() {
            int position = groupState.position;
            if (position == -1) {
                //do not compute child count for disappeared item
                return childCount;
            } else {
                return owner.getChildCount(position);
            }
        }

        public Object getItem(int listPosition) {
            int position = groupState.position;
            // Returns null for every child of a group that has disappeared.
            return position == -1 ? null : owner.getChild(position, listPosition);
        }

        public long getItemId(int listPosition) {
            return listPosition;
        }

        public int getItemViewType(int listPosition) {
            int position = groupState.position;
            // getChildType takes only the group index, so all children of one group share one view
            // type; a disappeared group reports -1.
            return position == -1 ? -1 : owner.getChildType(position);
        }

        @Override
        public View getView(int listPosition, View convertView, ViewGroup parent) {
            int position = groupState.position;
            if (position != -1) {
                return owner.getChildView(position, listPosition, convertView, parent);

            } else {
                // For a disappeared group each child row becomes an empty placeholder as wide as
                // the nested list, so the cached child count can still be laid out.
                View view = new View(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        parent.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
                return view;
            }
        }

        public int getViewTypeCount() {
            int position = groupState.position;
            // After disappearance the type count cached in getView is reported, keeping it equal
            // to what the nested list was built with.
            return position == -1 ? emptyViewTypeCount : owner.getChildTypeCount(position);
        }

        public boolean hasStableIds() {
            return false;
        }

        /**
         * Reports non-empty even when the group has zero children.
         */
        public boolean isEmpty() {
            return false;
        }

    }

    /**
     * Per-group record matched through item.equals; hashCode uses only item, and the mutable
     * position and listState are shared between groupStates and any ChildAdapter bound to this
     * state.
     */
    final static class ItemState {
        final Object item;
        final boolean expandable;
        /**
         * -1 means the group is not currently among the adapter's groups.
         */
        int position = -1;
        ListViewSavedState listState;

        private ItemState(Object item) {
            this.item = item;
            expandable = true;
        }

        /**
         * The byte argument is ignored; states built through this constructor are always
         * expandable.
         */
        public ItemState(Object item, byte unused) {
            this(item);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ItemState)) {
                return false;
            }
            ItemState o = (ItemState) obj;
            return item.equals(o.item) && expandable == o.expandable;
        }

        @Override
        public final int hashCode() {
            return item.hashCode();
        }
    }
}
