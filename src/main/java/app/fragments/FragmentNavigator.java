/*
 * Keeps a stack of fragments in one container of a FragmentManager. Each entry goes on the back
 * stack under the same tag as its fragment, so the top fragment can be found again from the
 * entry's name. Callers attach a manager and container id, then show, substitute, overlay or pop;
 * while detached the navigation methods return false. Until flushPending has run, operations queue
 * a Runnable that repeats the call later instead of touching the manager. After a change,
 * onFragmentShown is posted to the handler so subclasses can react.
 */
package app.fragments;

import android.content.res.Configuration;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class FragmentNavigator<F extends android.support.v4.app.Fragment> {

		/**
		 * A Handler built without a Looper argument binds to the constructing thread's looper, so
		 * the navigator must be created on a looper thread, and posted callbacks run there.
		 */
		private final Handler handler = new Handler();

        private android.support.v4.app.FragmentManager fragmentManager;
        private int containerId;

        /**
         * Looks the fragment up by its back stack entry's name, which works because every
         * transaction here passes the same tag to add and addToBackStack. Index 0 is the bottom
         * entry and count - 1 is the top.
         */
        protected final F fragmentAt(int index) {
                final var entry = fragmentManager.getBackStackEntryAt(index);
                return (F) fragmentManager.findFragmentByTag(entry.getName());
        }

        /**
         * Must be called before navigating; containerId is the view id that every add targets.
         */
        public void attach(android.support.v4.app.FragmentManager fragmentManager, int containerId) {
                this.fragmentManager = fragmentManager;
                this.containerId = containerId;
        }

        /**
         * After this call the navigation methods return false, and a posted pop callback skips
         * onFragmentShown; queued pending actions are kept.
         */
        public void detach() {
                fragmentManager = null;
                containerId = 0;
        }

        //-----------

        public void onConfigurationChanged(Configuration newConfig) {
        }

        //-----------
        boolean resumed = false;
        // actions postponed until flushPending() is called
        private final List<Runnable> pendingActions = new ArrayList<>();

        /**
         * Queued actions run in insertion order when flushPending is called.
         */
        protected final void postWhenResumed(Runnable action) {
                pendingActions.add(action);
        }

        /**
         * resumed is set before the queue runs, so each replayed call sees it true and acts on the
         * manager. Otherwise the call would add itself back to the list being iterated, which
         * would throw ConcurrentModificationException. For example, a popBackStack queued while
         * paused runs once here and pops one entry.
         */
        public final void flushPending() {
                resumed = true;

                for (var action : pendingActions) {
                        action.run();
                }
                pendingActions.clear();
        }

        //-----------

        /**
         * Shows the fragment over the current top, under its default tag (see showOver); on an
         * empty stack it becomes the root (see showOnly).
         */
        public final boolean push(F fragment) {
                // When detached, this skips the empty-stack branch and falls to showOverByTag,
                // which also returns false.
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() == 0) return showOnlyByTag(fragment);
                return showOverByTag(fragment);
        }

        /**
         * This overload always goes through showOver, so unlike push(F) it throws on an empty
         * stack.
         */
        public final boolean push(F fragment, String tag) {
                return showOver(fragment, tag);
        }

        /**
         * Throws IllegalArgumentException on an empty stack, because showOver refuses to show over
         * nothing.
         */
        public final boolean navigateTo(F fragment) {
                return showOverByTag(fragment);
        }

        /**
         * Makes the fragment the only entry of the stack; see showOnly.
         */
        public final boolean showRoot(F fragment, String tag) {
                return showOnly(fragment, tag);
        }

        public final boolean goBack() {
                return popBackStack();
        }

        //-----------

        public final boolean onBackPressed2() {
                if (fragmentManager == null) return false;

                final int count = fragmentManager.getBackStackEntryCount();
                if (count == 0) return false;

                // While paused, the press is replayed after flushPending and false is returned
                // now, so the caller treats it as unhandled.
                if (!resumed) {
                        postWhenResumed(new BackPressRunnable(this));
                        return false;
                }

                // A BaseFragment on top gets the first chance to consume the press; otherwise the
                // stack pops, which returns false when only one entry is left.
                final var topFragment = this.fragmentAt(count - 1);
                if (topFragment instanceof BaseFragment) {
                        if (((BaseFragment) topFragment).onBackPressed()) {
                                return true;
                        }
                }

                return this.popBackStack();
        }

        //-----------

        protected static final class BackPressRunnable<F extends android.support.v4.app.Fragment> implements Runnable {
                private final FragmentNavigator<F> nav;

                public BackPressRunnable(FragmentNavigator<F> nav) {
                        this.nav = nav;
                }

                @Override
                public final void run() {
                        nav.onBackPressed2();
                }
        }

        //-----------

        public final boolean canGoBack2() {
                if (fragmentManager == null) return false;
                final var count = fragmentManager.getBackStackEntryCount();
                // With two or more entries a pop is possible. With exactly one, only a
                // BaseFragment on top can report that it goes back itself, so count 1 with another
                // fragment type gives false.
                if (count > 1) return true;
                if (count == 0) return false;

                final var f = fragmentAt(count - 1);
                if (!(f instanceof BaseFragment)) return false;

                return ((BaseFragment) f).canGoBack();
        }

        //-----------

        public boolean popBackStack() {
	        if (fragmentManager == null) return false;

	        if (fragmentManager.getBackStackEntryCount() <= 1) {
		        return false; // the root fragment is never popped
	        }

	        if (!resumed) {
		        postWhenResumed(new PopBackRunnable(this));
		        return false;
	        }

	        // FragmentManager.popBackStack is asynchronous, so the new top is read in a callback
	        // posted to the handler rather than here. The callback rechecks fragmentManager in
	        // case detach ran in between; with entries A and B it reports A.
	        fragmentManager.popBackStack();

			handler.post(() -> {
				if (fragmentManager == null) return;
				final var count = fragmentManager.getBackStackEntryCount();
				// A count of 0 passes null, so overrides of onFragmentShown must accept null.
				var f = (count == 0) ? null : fragmentAt(count - 1);
				onFragmentShown(f);
			});

	        return true;
        }

        //-----------

        protected static final class PopBackRunnable<F extends android.support.v4.app.Fragment> implements Runnable {
                private final FragmentNavigator<F> nav;

                public PopBackRunnable(FragmentNavigator<F> nav) {
                        this.nav = nav;
                }

                @Override
                public final void run() {
                        nav.popBackStack();
                }
        }

        //-----------

        public final boolean popToRoot() {
                if (fragmentManager == null) return false;

                if (fragmentManager.getBackStackEntryCount() == 0) return false;

		        if (!resumed) {
		                postWhenResumed(new PopToRootRunnable(this));
		                return false;
		        }

		        // pop the whole back stack
		        fragmentManager.popBackStack(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
		        // Unlike popBackStack and the show methods, this posts no onFragmentShown callback
		        // after clearing the stack.
		        return true;
		}

        //-----------

        protected static final class PopToRootRunnable<F extends android.support.v4.app.Fragment> implements Runnable {
                private final FragmentNavigator<F> nav;

                public PopToRootRunnable(FragmentNavigator<F> nav) {
                        this.nav = nav;
                }

                @Override
                public final void run() {
                        nav.popToRoot();
                }
        }

        //-----------

        protected String defaultTagOf(F fragment) {
                // The class name serves as the tag, so two instances of one class shown with
                // default tags share a tag; subclasses may override this.
                return fragment.getClass().getName();
        }

		//-----------

		public final boolean substituteTopByTag(F fragment) {
	        return substituteTop(fragment, defaultTagOf(fragment));
        }

        public boolean substituteTop(F fragment, String tag) {
                if (fragmentManager == null) return false;

	        if (tag == null || tag.length() == 0) {
		        throw new IllegalArgumentException("Null or empty tag is not allowed.");
	        }

	        if (!resumed) {
		        postWhenResumed(new ShowRunnable(this, fragment, tag, TransactionType.SUBSTITUTE_TOP));
		        return false;
	        }

	        // popBackStack() is called only when the count is positive; with a count of 0, only the
	        // transaction below runs.
	        if (fragmentManager.getBackStackEntryCount() > 0) {
		        fragmentManager.popBackStack();
	        }

			// The previous top is being popped, so nothing is hidden here; stack A, B becomes A,
			// C, and an empty stack becomes C.
			fragmentManager.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit();

			handler.post(() -> onFragmentShown(fragment));

	        return true;
        }

		//-----------

        protected void onFragmentShown(F fragment) {
                // default: do nothing
        }

        //-----------

        protected static final class ShowRunnable<F extends android.support.v4.app.Fragment> implements Runnable {
            private final FragmentNavigator<F> nav;
            private final F fragment;
            private final String tag;
            private final TransactionType type;

            public ShowRunnable(FragmentNavigator<F> nav, F fragment, String tag, TransactionType type) {
                this.nav = nav;
                this.fragment = fragment;
                this.tag = tag;
                this.type = type;
            }

            @Override
            public final void run() {
                // Replays the show call with the captured tag, so the deferred call passes the
                // detached and empty-stack checks again when flushed.
                type.apply(nav, fragment, tag);
            }
        }

        /**
         * Maps each kind of show to its navigator method: apply takes an explicit tag and serves
         * ShowRunnable, while applyDefaultTag uses defaultTagOf.
         */
        public enum TransactionType {
            ONLY {
                @Override public final <F extends android.support.v4.app.Fragment> boolean applyDefaultTag(FragmentNavigator<F> nav, F fragment) {
                    return nav.showOnlyByTag(fragment);
                }

                @Override
                final <F extends android.support.v4.app.Fragment> boolean apply(FragmentNavigator<F> nav, F fragment, String tag) {
                    return nav.showOnly(fragment, tag);
                }

            }, OVER {
                @Override public final <F extends android.support.v4.app.Fragment> boolean applyDefaultTag(FragmentNavigator<F> nav, F fragment) {
                    return nav.showOverByTag(fragment);
                }

                @Override
                final <F extends android.support.v4.app.Fragment> boolean apply(FragmentNavigator<F> nav, F fragment, String tag) {
                    return nav.showOver(fragment, tag);
                }

            }, OVERLAP {
                @Override public final <F extends android.support.v4.app.Fragment> boolean applyDefaultTag(FragmentNavigator<F> nav, F fragment) {
                    return nav.showOverlapByTag(fragment);
                }

                @Override
                final <F extends android.support.v4.app.Fragment> boolean apply(FragmentNavigator<F> nav, F fragment, String tag) {
                    return nav.showOverlap(fragment, tag);
                }

            }, SUBSTITUTE_TOP {
                @Override public final <F extends android.support.v4.app.Fragment> boolean applyDefaultTag(FragmentNavigator<F> nav, F fragment) {
                    return nav.substituteTopByTag(fragment);
                }

                @Override
                final <F extends android.support.v4.app.Fragment> boolean apply(FragmentNavigator<F> nav, F fragment, String tag) {
                    return nav.substituteTop(fragment, tag);
                }
            };

            abstract <F extends android.support.v4.app.Fragment> boolean apply(FragmentNavigator<F> nav, F fragment, String tag);

            public abstract <F extends android.support.v4.app.Fragment> boolean applyDefaultTag(FragmentNavigator<F> nav, F fragment);
        }

        //-----------

        public final boolean showOnlyByTag(F fragment) {
	        return showOnly(fragment, defaultTagOf(fragment));
        }

        public boolean showOnly(F fragment, String tag) {
	        if (fragmentManager == null) return false;

	        if (tag == null || tag.length() == 0) {
		        throw new IllegalArgumentException("Null or empty tag is not allowed.");
	        }

	        if (!resumed) {
		        postWhenResumed(new ShowRunnable(this, fragment, tag, TransactionType.ONLY));
		        return false;
	        }

	        // pop the whole back stack
	        fragmentManager.popBackStack(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);

			// After the clear, the fragment becomes the single entry, with tag as both its
			// fragment tag and its back stack name.
			fragmentManager.beginTransaction()
					.add(containerId, fragment, tag)
					.addToBackStack(tag)
					.commit();

			handler.post(() -> onFragmentShown(fragment));

	        return true;
        }

        //-----------

	    public final boolean showOverByTag(F fragment) {
		    return showOver(fragment, defaultTagOf(fragment));
	    }

	    public boolean showOver(F fragment, String tag) {
            if (fragmentManager == null) return false;

            if (tag == null || tag.length() == 0) {
                throw new IllegalArgumentException("Null or empty tag is not allowed.");
            }

            // The empty-stack check comes before the resumed check, so it throws at once instead
            // of being queued.
            final int count = fragmentManager.getBackStackEntryCount();
            if (count == 0) {
                throw new IllegalArgumentException("This method is supposed to be used to show a fragment over another one");
            }

            if (!resumed) {
                postWhenResumed(new ShowRunnable(this, fragment, tag, TransactionType.OVER));
                return false;
            }

            final var lastFragment = fragmentAt(count - 1);

            // The previous top is hidden rather than removed, so it keeps its state; popping this
            // entry reverses both the hide and the add, making it visible again.
            fragmentManager.beginTransaction().hide(lastFragment).add(containerId, fragment, tag).addToBackStack(tag).commit();

            handler.post(() -> onFragmentShown(fragment));

            return true;
        }

        //-----------

        public final boolean showOverlapByTag(F fragment) {
	        return showOverlap(fragment, defaultTagOf(fragment));
        }

	    public boolean showOverlap(F fragment, String tag) {
            if (fragmentManager == null) return false;

            if (tag == null || tag.length() == 0) {
		        throw new IllegalArgumentException("Null or empty tag is not allowed.");
	        }

	        if (fragmentManager.getBackStackEntryCount() == 0) {
		        throw new IllegalArgumentException("This method is supposed to be used to show a fragment over another one");
	        }

	        if (!resumed) {
		        postWhenResumed(new ShowRunnable(this, fragment, tag, TransactionType.OVERLAP));
		        return false;
	        }

	        // The current top stays visible, so the new fragment is drawn over it in the same
	        // container, and popping removes only the new one.
	        fragmentManager.beginTransaction()
			        .add(containerId, fragment, tag)
			        .addToBackStack(tag).commit();

			handler.post(() -> onFragmentShown(fragment));

	        return true;
        }

        //-----------
}
