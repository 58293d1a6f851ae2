package app.avatar;

import app.config.Event2;

/**
 * Posted when the avatar editor fragment is cancelled.
 */
public final class AvatarEditCancelledEvent extends Event2 {
}
