/*
 * Runs page navigation inside a nested container, so every fragment it handles must be a
 * PageFragment. It keeps the FragmentManager passed to attach in currentBackStack and clears it on
 * detach. Each show call first lets the NestedNavigationHost prepare. Each pop first notifies the
 * host. When this stack cannot pop, the pop is handed to the root navigator. After popToTag, a
 * runnable posted on the handler reports the new top page once the FragmentManager has applied the
 * pop.
 */
package app.fragments;

import android.content.Context;
import android.os.Handler;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class NestedNavigationManager extends FragmentNavigator {

    /**
     * Parent that is told before every show and pop, and that supplies the root navigator for
     * fallback pops.
     */
    private final NestedNavigationHost host;
    private final Handler handler;
    /**
     * Non-null only between attach and detach; every method checks it before touching the stack.
     */
    FragmentManager currentBackStack;

    public NestedNavigationManager(NestedNavigationHost host) {
        this.handler = new Handler();
        this.host = host;
    }

    /**
     * Walks the back stack from the top down and returns the first non-null page title. For
     * example, if the top page returns null and the one below returns "Details", the result is
     * "Details". Returns null when detached or when no page has a title.
     */
    final String getTitle(Context context) {
        if (currentBackStack == null) return null;

        for (int i = currentBackStack.getBackStackEntryCount() - 1; i >= 0; i--) {
            PageFragment pageFragment = (PageFragment) fragmentAt(i);
            if (pageFragment == null) continue;

            String title = pageFragment.getTitle(context);
            if (title != null) {
                return title;
            }
        }

        return null;
    }

    @Override
    public final void attach(FragmentManager fragmentManager, int containerId) {
        super.attach(fragmentManager, containerId);
        // Set after super.attach, so the stack is only recorded once the base navigator is
        // attached.
        this.currentBackStack = fragmentManager;
    }

    @Override
    public final void detach() {
        // Cleared before super.detach, so runnables posted earlier find null and do nothing.
        currentBackStack = null;
        super.detach();
    }

    /**
     * The base class is notified even for null; only a non-null page reports its shown event.
     */
    protected final void onFragmentShown(PageFragment fragment) {
        super.onFragmentShown(fragment);
        if (fragment == null) return;

        fragment.reportFragmentShownEvent();
    }

    @Override
    protected final void onFragmentShown(Fragment fragment) {
        onFragmentShown((PageFragment) fragment);
    }

    /**
     * Pops back to the topmost entry whose name equals tag, keeping that entry.
     */
    public final void popToTag(String tag) {
        if (currentBackStack == null) return;

        int index = -1;
        FragmentManager fragmentManager = currentBackStack;
        // The search runs from the top, so with duplicate names the highest matching entry is
        // chosen.
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
            if (entry.getName().equals(tag)) {
                index = i;
                break;
            }
        }

        int stackSize = currentBackStack.getBackStackEntryCount();
        // Nothing happens when the tag is absent or already on top. For stack [a, b, c], tag "c"
        // gives index 2 = size - 1, so it returns. Tag "a" gives index 0, so it pops b and c.
        if (index == -1 || index == stackSize - 1) return;

        if (resumed == false) {
            // While not resumed, a SelectRunnable is queued; when it runs it repeats the whole
            // search against the stack as it is then.
            postWhenResumed(new SelectRunnable(this, tag));
        } else {
            fragmentAt(index + 1);
            host.onPopBackStack();
            // Flag 0 pops the entries above the named one and keeps the named entry itself.
            currentBackStack.popBackStack(tag, 0);
            // The pop is applied later by the FragmentManager, so the new top is read in a posted
            // runnable.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    // The manager may have been detached before this runs.
                    if (currentBackStack == null) return;
                    int newStackSize = currentBackStack.getBackStackEntryCount();
                    PageFragment newTopFragment = (PageFragment) fragmentAt(newStackSize - 1);
                    onFragmentShown(newTopFragment);
                }
            });
        }
    }

    /**
     * The host prepares before the base navigator replaces the content.
     */
    public final boolean showOnly(PageFragment fragment, String tag) {
        host.prepareShow();
        return super.showOnly(fragment, tag);
    }

    @Override
    public final boolean showOnly(Fragment fragment, String tag) {
        return showOnly((PageFragment) fragment, tag);
    }

    @Override
    protected final String defaultTagOf(Fragment fragment) {
        PageFragment pageFragment = (PageFragment) fragment;
        // Appends "_" and the instance hash code to the base tag, so two pages of the same kind
        // usually get different tags.
        return super.defaultTagOf(pageFragment) + "_" + pageFragment.hashCode();
    }

    /**
     * Each adding transaction (showOver, showOverlap, substituteTop) calls prepareTransaction
     * before delegating to the base navigator.
     */
    public final boolean showOver(PageFragment fragment, String tag) {
        host.prepareTransaction();
        return super.showOver(fragment, tag);
    }

    @Override
    public final boolean showOver(Fragment fragment, String tag) {
        return showOver((PageFragment) fragment, tag);
    }

    @Override
    public final boolean showOverlap(Fragment fragment, String tag) {
        PageFragment pageFragment = (PageFragment) fragment;
        host.prepareTransaction();
        return super.showOverlap(pageFragment, tag);
    }

    @Override
    public final boolean substituteTop(Fragment fragment, String tag) {
        PageFragment pageFragment = (PageFragment) fragment;
        host.prepareTransaction();
        return super.substituteTop(pageFragment, tag);
    }

    @Override
    public final boolean popBackStack() {
        // A detached manager reports nothing popped and does not fall back to the root navigator.
        if (currentBackStack == null) return false;

        int stackSize = currentBackStack.getBackStackEntryCount();
        // The host is told only when there is an entry to pop.
        if (stackSize > 0) {
            fragmentAt(stackSize - 1);
            host.onPopBackStack();
        }
        // When the nested stack cannot pop, the root navigator tries instead, and its result
        // becomes this method's result.
        if (super.popBackStack() == false) {
            RootNavigationManager rootNavigationManager = host.getRootNavigationManager();
            if (rootNavigationManager.popBackStack()) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Holds a manager and tag so popToTag can be retried once the manager is resumed.
     */
    protected final class SelectRunnable implements Runnable {
        private final NestedNavigationManager manager;
        private final String tag;

        public SelectRunnable(NestedNavigationManager manager, String tag) {
            this.manager = manager;
            this.tag = tag;
        }

        @Override
        public final void run() {
            manager.popToTag(tag);
        }
    }

    /**
     * Implemented by the parent of nested pages; PageFragment.getNestedNavigationManager casts its
     * parent fragment to this type.
     */
    public interface NestedNavigationHost {
        void prepareShow();
        void prepareTransaction();
        NestedNavigationManager getNestedNavigationManager();
        RootNavigationManager getRootNavigationManager();
        void onPopBackStack();
    }
}
