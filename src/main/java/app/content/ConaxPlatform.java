/*
 * Platform adapter that turns launch parameters into a player Bundle, reports the device type,
 * creates a TheoVideoPlayer and supplies a per-install instance id. createPlayer relies on
 * getInstanceId, which caches the id in memory and in shared preferences, so every player made in
 * the process gets the same id.
 */
package app.content;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.logging.AppLog;
import app.player.PlayerController;
import app.playback.PlayerControl;
import app.util.DisplayUtils;
import app.util.StringUtils;

import com.conax.android.player.R;
import com.alvavia.minttheo.TheoVideoPlayer;

import java.util.Map;
import java.util.UUID;

public final class ConaxPlatform extends PlatformAdapter {

	private static final PlayerControl[] SUPPORTED_CONTROLS = new PlayerControl[]{
			PlayerControl.AUDIO_TRACK_CONTROL,
			PlayerControl.REPLACE_MEDIA_URL,
			PlayerControl.RESTART_CONTROL,
			PlayerControl.SEEK_CONTROL,
			PlayerControl.SUBTITLE_CONTROL
	};

	private String instanceId = null;

	public ConaxPlatform(final Application application) {
		super(application);
	}

	@Override
	public Bundle buildLaunchBundle(final Map<String, String> parameters, final boolean isChannel) {
		final Bundle bundle = new Bundle();
		final String url = parameters.get("mint.core.iptv.urls");
		// When the url is rejected, no bundle is built and null is returned, even for channels.
		if (StringUtils.isNotEmpty(url)) {
			bundle.putString("MediaURL", url);
			bundle.putString("token", parameters.get("cubiware.conax.token"));
			if (isChannel) {
				final String timeShift = parameters.get("mint.core.iptv.offset");
				try {
					// The offset parameter is in seconds and is stored in milliseconds: "30"
					// becomes 30000. A missing or non-numeric value throws, is logged, and the
					// bundle is returned without MediaOffsetMillis.
					final long mediaTimeShift = Long.parseLong(timeShift);
					bundle.putLong("MediaOffsetMillis", mediaTimeShift * 1000L);
				} catch (Exception e) {
					AppLog.logException(e);
				}
			}
			return bundle;
		}
		return null;
	}

	@Override
	public String getPlatformName() {
		return "N/A";
	}

	@Override
	public String getDeviceType(final Context context) {
		// Tablets and phones report different device types; the base class default is plain
		// "Android".
		if (DisplayUtils.isTablet(context)) {
			return "AndroidTablet";
		}
		return "AndroidMobile";
	}

	@Override
	public String getPlatformVersion() {
		return "N/A";
	}

	@Override
	public PlayerController createPlayer(final Activity activity) {
		final String instanceId = getInstanceId(activity);
		return new TheoVideoPlayer(activity, instanceId);
	}

	@Override
	public String getInstanceId(final Context context) {
		// Checks the memory cache first, then shared preferences, and only then makes a new random
		// UUID, so the id stays the same across calls and launches.
		if (instanceId != null) {
			return instanceId;
		}
		final SharedPreferences preferences = context.getSharedPreferences(
				context.getString(R.string.shared_preferences_file),
				Context.MODE_PRIVATE);
		instanceId = preferences.getString(context.getString(R.string.pref_key_instance_id), null);
		if (instanceId != null) {
			return instanceId;
		}
		// First launch: generate and persist a new instance id
		instanceId = UUID.randomUUID().toString();
		// apply writes in the background; the field already holds the id, so later calls in this
		// process see it at once.
		preferences.edit().putString(context.getString(R.string.pref_key_instance_id), instanceId).apply();
		return instanceId;
	}
}
