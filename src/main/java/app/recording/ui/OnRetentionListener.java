/*
 * Callback for when the user picks a retention policy for the chosen rule.
 */
package app.recording.ui;

import app.config2.RetentionPolicy;

public interface OnRetentionListener {

    void onRetentionSelected(final RetentionPolicy retention);
}
