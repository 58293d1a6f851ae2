package app.player.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a full-screen player activity with the playback extras (MediaIdentity, MediaDescription and
 * the player's settings), which MediaPlayerActivity reads from its intent.
 */
public final class PlayerLauncher {

    private PlayerLauncher() {
    }

    public static void launch(Activity activity, Bundle extras, Class<? extends MediaPlayerActivity> playerActivity) {
        Intent intent = new Intent(activity, playerActivity);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }
}
