/*
 * Runs UnlockController's parental check for a media item and, once the item is unlocked, builds
 * its fragment and pushes it through a navigator. unblockOnly and unblockOverlapping differ only
 * in the transaction type they pass to unblock. unblock wraps the navigator, fragment loader and
 * shared restriction UI in an UnblockListener.
 */
package app.parentalcontrol;

import android.widget.Toast;

import app.MintApplication;
import app.config.BaseApplication;
import app.epg.view.ItemPresenter;
import app.fragments.BaseFragment;
import app.fragments.BaseView;
import app.fragments.FragmentNavigator;
import app.model2.MediaItem;

import com.alvavia.android.flowpanama.R;

/**
 * Unlocks content and then pushes its fragment through a {@link FragmentNavigator}.
 */
public final class OverlapUnblockController<F extends BaseFragment> extends UnlockController {


    public OverlapUnblockController(
            BaseApplication.ApplicationProvider<MintApplication> application,
            BaseView view) {
        super(application, view);
    }

    public void unblockOnly(
            MediaItem content,
            FragmentNavigator<F> navigator,
            ItemPresenter<? extends F> contentLoader) {
        unblock(content, navigator, contentLoader, FragmentNavigator.TransactionType.ONLY);
    }

    public void unblock(
            MediaItem content,
            FragmentNavigator<F> navigator,
            ItemPresenter<? extends F> contentLoader,
            FragmentNavigator.TransactionType pushType) {
        // checkUnlock may call this listener at once, for unrestricted content or when parental
        // checks are off. Otherwise it calls it later, after the server clears the restriction or
        // accepts a PIN.
        UnblockListener<F> listener =
                new UnblockListener<F>(navigator, contentLoader, ui, pushType);
        checkUnlock(content, listener);
    }

    public void unblockOverlapping(
            MediaItem content,
            FragmentNavigator<F> navigator,
            ItemPresenter<? extends F> contentLoader) {
        unblock(content, navigator, contentLoader, FragmentNavigator.TransactionType.OVERLAP);
    }


    static protected final class UnblockListener<F extends android.support.v4.app.Fragment> implements UnlockListener {

        private final FragmentNavigator<F> target;
        private final ItemPresenter<? extends F> contentLoader;

        private final RestrictionUi ui;
        private final FragmentNavigator.TransactionType mode;

        public UnblockListener(
                FragmentNavigator<F> target,
                ItemPresenter<? extends F> contentLoader,
                RestrictionUi ui,
                FragmentNavigator.TransactionType mode) {
            this.target = target;
            this.contentLoader = contentLoader;
            this.ui = ui;
            this.mode = mode;
        }

        @Override
        public final void onBlocked() {
            // Reached when content is restricted but parental checks are disabled in config, so
            // the item stays locked and only a toast is shown.
            ui.host.showToast(
                    Toast.LENGTH_LONG,
                    R.string.media_restriction_message_parental_blocked);
        }

        @Override
        public final void onUnlocked(MediaItem content) {
            // The fragment is built from the item the unlock path hands back, which for program
            // and recording content is a copy made after the restriction was cleared.
            F fragment = contentLoader.withItem(content).build();
            mode.applyDefaultTag(target, fragment);
        }

    }

}
