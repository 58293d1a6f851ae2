package app.parentalcontrol;

import android.content.DialogInterface;

import app.challenge.ChallengeInfo;

/**
 * A click listener that passes the user's entered password to its
 * {@link UnlockController.UnblockTask} when the ok button is pressed, so the task can retry
 * unlocking the content.
 */
final class UnlockClickListener implements DialogInterface.OnClickListener {

    private final UnlockController.UnblockTask task;

    private final ChallengeInfo ratingInfo;

    /**
     * The entity id from the callback that asked for the PIN, sent back unchanged on retry.
     */
    private final long contentId;

    private final boolean restricted;

    /**
     * @param task Used to retry unlocking the content at {@code contentId} after
     *             {@code ratingInfo} is confirmed.
     * @param ratingInfo Used to confirm the user's entered password, if the confirm button
     *                   is pressed.
     * @param contentId The internal id of the content being unblocked.
     * @param restricted The restricted flag from the callback that asked for the PIN.
     */
    UnlockClickListener(
            UnlockController.UnblockTask task,
            ChallengeInfo ratingInfo,
            long contentId,
            boolean restricted) {
        this.task = task;
        this.ratingInfo = ratingInfo;
        this.contentId = contentId;
        this.restricted = restricted;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored; showUnlockDialog attaches this listener only to the OK
        // button.
        task.onUnlockConfirmed(ratingInfo, contentId, restricted, dialog);
    }

}
