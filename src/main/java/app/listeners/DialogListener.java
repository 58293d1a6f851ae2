package app.listeners;

import android.content.Context;

/**
 * A dialog to show once a context is available; fragments queue these while they are paused.
 */
public interface DialogListener {
    void execute(Context context);
}
