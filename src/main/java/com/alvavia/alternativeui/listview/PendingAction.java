package com.alvavia.alternativeui.listview;

/**
 * A call that a list defers while its animation runs and replays when it ends. A list keeps at
 * most one pending action of each kind, so all actions of one class are equal.
 */
abstract class PendingAction {

    public abstract void execute();

    @Override
    public boolean equals(final Object obj) {
        return obj != null && obj.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
