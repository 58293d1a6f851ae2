/*
 * Interface a platform player implements: listener registration, its view, fullscreen mode, start
 * and stop, pause and resume, seeking to live, state restore and release.
 */
package app.player;

import android.os.Bundle;
import android.view.View;

public interface PlayerController {

	void setListener(PlayerListener listener);

	void setPlaybackListener(PlaybackListener listener);

	View getView();

	void setFullscreen(final boolean isFullscreen);

	void start();

	void stop();

	void seekToLive();

	void restoreState(Bundle state);

	void pause();

	void resume();

	void release();
}
