/*
 * Display operations that recording presenters call on their view: loading and empty states,
 * toasts, errors, quota display and the item list.
 */
package recordings;

import app.errormap.ErrorMessage;
import app.pvr.model.RecordingQuota;
import app.recording2.RecordingFilter;
import java.util.Map;
import java.util.Set;
import recordings.item.ItemStatus;
import recordings.item.ListItem;

public interface ViewInterface {
    void showLoading();

    void showToast(int placeholders, int messageResId, Object... args);

    void showToast(int placeholders, CharSequence message);

    void showQuota(RecordingQuota quota);

    void showEmptyFilter(RecordingFilter filterType);

    /**
     * Pending and deleted items arrive as maps from recording id to status; FolderPresenter may
     * pass null action and selection listeners.
     */
    void showItems(
            ListItem[] items,
            Map<Long, ItemStatus> pendingDeletions,
            Map<Long, ItemStatus> deletedItems,
            boolean selectionMode,
            Set<Long> selectedIds,
            RecordingCallback clickListener,
            RecordingCallback actionListener,
            RecordingCallback selectionListener
    );

    void showErrorPage(ErrorMessage message, int messageResId);

    void showError(ErrorMessage message, int messageResId);

    void showQuotaDetails(RecordingQuota quota);

    void clearView();

    void hideQuotaDetails();
}
