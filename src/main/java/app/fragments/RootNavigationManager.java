/*
 * Top-level navigator for RootPage fragments in the activity, working on the FragmentManager
 * recorded at attach. showOnly reuses an existing entry with the same tag by popping down to it
 * instead of pushing a duplicate. Before a page is added or substituted, the current top page
 * hides its options menu. After a pop, the new top page shows its menu from a runnable posted on
 * handler2, which runs once the FragmentManager has applied the pop. Bottom sheets are shown on
 * the same FragmentManager.
 */
package app.fragments;

import android.os.Handler;
import android.support.design.widget.BottomSheetDialogFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class RootNavigationManager extends FragmentNavigator {

    /**
     * Set in attach and cleared in detach; null means the navigator is detached.
     */
    public FragmentManager currentBackStack;
    private final Handler handler2 = new Handler();

    @Override
    public void detach() {
        currentBackStack = null;
        super.detach();
    }

    public final void showBottomSheet(BottomSheetDialogFragment dialog) {
        if (currentBackStack == null) return;

        Class<? extends BottomSheetDialogFragment> aClass = dialog.getClass();
        // The dialog's class name serves as its fragment tag.
        String tag = aClass.getName();

        dialog.show(currentBackStack, tag);
    }

    @Override
    public void attach(FragmentManager fragmentManager, int containerId) {
        super.attach(fragmentManager, containerId);
        currentBackStack = fragmentManager;
    }

    /**
     * The base class is notified even for null; onPageShown runs only for a real page.
     */
    protected void onFragmentShown(RootPage fragment) {
        super.onFragmentShown(fragment);
        if (fragment == null) return;

        fragment.onPageShown();
    }

    @Override
    protected void onFragmentShown(Fragment fragment) {
        onFragmentShown((RootPage) fragment);
    }

    /**
     * Returns true only when the base navigator performs a new show; reaching an existing entry by
     * popping returns false.
     */
    public final boolean showOnly(RootPage fragment, String tag) {
        if (currentBackStack == null) return false;

        String topTag = topTag();
        // Requesting the tag already on top does nothing.
        if (topTag != null && topTag.equals(tag)) {
            // already at top, no need to show anything
            return false;
        }

        if (resumed == false) {
            // While not resumed, the show is queued for later and false is returned now.
            postWhenResumed(new ShowRunnable(this, fragment, tag, TransactionType.ONLY));
            return false;
        }

        boolean found = false;
        int stackSize = currentBackStack.getBackStackEntryCount();
        // The reuse search runs only with at least two entries; otherwise the page is shown
        // through the base navigator.
        if (stackSize > 1) {
            int topIndex = stackSize - 1;
            int i = topIndex;
            for (; i >= 0; i--) {
                FragmentManager.BackStackEntry entry = currentBackStack.getBackStackEntryAt(i);
                if (entry.getName().equals(tag)) {
                    break;
                }
            }
            // The loop leaves i at -1 when no entry matches.
            found = i >= 0;

            if (found) {
                // pop every entry above the one with the tag
                for (; i < topIndex; i++) {
                    currentBackStack.popBackStack();
                }
                // The pops take effect later, so the new top is reported and its menu shown in a
                // posted runnable, provided the navigator is still attached.
                handler2.post(new Runnable() {
                    @Override
                    public void run() {
                        if (currentBackStack == null) return;
                        int stackSize = currentBackStack.getBackStackEntryCount();
                        RootPage page = (RootPage) fragmentAt(stackSize - 1);
                        onFragmentShown(page);
                        showOptionMenuOfTop();
                    }
                });
            }
        }

        if (found)
            return false;
        else
            return super.showOnly(fragment, tag);
    }

    @Override
    public final boolean showOnly(Fragment fragment, String tag) {
        return showOnly((RootPage) fragment, tag);
    }

    @Override
    public final boolean showOver(Fragment fragment, String tag) {
        RootPage rootPage = (RootPage) fragment;
        // The current top's menu is hidden before the new page is added; showOverlap and
        // substituteTop do the same.
        hideOptionMenuOfTop();
        return super.showOver(rootPage, tag);
    }

    @Override
    public final boolean showOverlap(Fragment fragment, String tag) {
        RootPage pageFragment = (RootPage) fragment;
        hideOptionMenuOfTop();
        return super.showOverlap(pageFragment, tag);
    }

    @Override
    public final boolean substituteTop(Fragment fragment, String tag) {
        RootPage pageFragment = (RootPage) fragment;
        hideOptionMenuOfTop();
        return super.substituteTop(pageFragment, tag);
    }

    @Override
    public final boolean popBackStack() {
        boolean popped = super.popBackStack();
        if (popped == false) return false;

        // Only a successful pop schedules showing the new top's menu.
        handler2.post(new Runnable() {
            @Override
            public void run() {
                showOptionMenuOfTop();
            }
        });
        return true;
    }

    /**
     * Does nothing while detached, not resumed, or when the stack is empty or its top is null.
     */
    public final void showOptionMenuOfTop() {
        if (currentBackStack == null) return;
        if (resumed == false) return;

        int stackSize = currentBackStack.getBackStackEntryCount();
        if (stackSize == 0) return;

        RootPage page = (RootPage) fragmentAt(stackSize - 1);
        if (page == null) return;

        page.showOptionMenu();
    }

    public final void hideOptionMenuOfTop() {
        if (currentBackStack == null) return;
        if (resumed == false) return;

        int stackSize = currentBackStack.getBackStackEntryCount();
        if (stackSize == 0) return;

        FragmentManager.BackStackEntry entry = currentBackStack.getBackStackEntryAt(stackSize - 1);
        String fragmentTag = entry.getName();
        // The top fragment is found by its entry name; anything that is not a RootPage, including
        // null, is left alone.
        Fragment topFragment = currentBackStack.findFragmentByTag(fragmentTag);
        if (topFragment instanceof RootPage == false) return;

        RootPage page = (RootPage) topFragment;
        page.hideOptionMenu();
    }

    /**
     * Reads currentBackStack without a null check; showOnly calls it only after its own attach
     * check. Returns null for an empty stack.
     */
    public final String topTag() {
        int stackSize = currentBackStack.getBackStackEntryCount();
        if (stackSize == 0) {
            return null;
        }

        int topIndex = stackSize - 1;
        FragmentManager.BackStackEntry entry = currentBackStack.getBackStackEntryAt(topIndex);
        String topTag = entry.getName();
        return topTag;
    }

    public interface RootNavigationHost {
        RootNavigationManager getRootNavigationManager();
    }
}
