/*
 * A child screen that loads the recording quota before it reports itself done. initialize shows
 * the quota when it is already known; otherwise it shows a loading state, requests the quota and
 * returns false. The load callback then updates the view and tells the container this child is
 * done. Only after that does it register the quota listener for later updates. Back navigation and
 * menu options are declined, and the presenter is on the application event bus only between attach
 * and detach.
 */
package recordings;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import app.config.SessionProvider;
import app.fragments.ToolbarHelper;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingQuota;

final class PendingPresenter extends RecordingsChild {
    RecordingQuota currentQuota;
    final RecordingListener.QuotaResultCallback quotaListener = quota -> {
        this.currentQuota = quota;
        viewInterface.showQuota(quota);
    };

    /**
     * Both outcomes report the child done and register the quota listener; onComplete carries no
     * quota, so the details area is hidden and currentQuota stays null.
     */
    private final RecordingListener.StatusCallback loadCallback = new RecordingListener.StatusCallback() {
        @Override
        public void onComplete() {
            viewInterface.hideQuotaDetails();
            container.onChildDone(PendingPresenter.this);
            SessionProvider.getProfile().addQuotaListener(quotaListener);
        }

        @Override
        public void onQuotaChanged(RecordingQuota quota) {
            currentQuota = quota;
            viewInterface.showQuota(quota);
            viewInterface.showQuotaDetails(quota);
            container.onChildDone(PendingPresenter.this);
            SessionProvider.getProfile().addQuotaListener(quotaListener);
        }
    };

    public PendingPresenter(RecordingsContainer container, ViewInterface viewInterface) {
        super(container, viewInterface);
    }

    @Override
    final boolean canGoBack() {
        return false;
    }

    @Override
    final boolean goBack() {
        return false;
    }

    @Override
    final boolean initialize() {
        // Without a known quota a load starts and false is returned; otherwise the stored quota is
        // shown.
        if (currentQuota == null) {
            viewInterface.showLoading();
            SessionProvider.getProfile().loadQuota(loadCallback);
            return false;
        }
        viewInterface.showQuota(currentQuota);
        return true;
    }

    @Override
    final boolean onOptionSelected(MenuItem item) {
        return false;
    }

    @Override
    final void onOptionUpdate(Menu menu) {}

    @Override
    final void onAttach() {
        container.getApplication().eventBus.subscribe(this);
    }

    @Override
    final void onDetach() {
        container.getApplication().eventBus.unsubscribe(this);
    }

    @Override
    final void updateActionBar(Context context, ToolbarHelper helper) {}
}
