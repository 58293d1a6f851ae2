/*
 * Abstract base for platform-specific behaviour: building a launch Bundle from parameters,
 * supplying an instance id, naming the platform and its version, and creating a PlayerController
 * for an activity.
 */
package app.content;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.player.PlayerController;

import java.util.Map;

public abstract class PlatformAdapter {

	private final Application application;

	public PlatformAdapter(final Application application) {
		this.application = application;
	}

	public abstract Bundle buildLaunchBundle(final Map<String, String> parameters, final boolean isChannel);

	public abstract String getInstanceId(final Context context);

	/**
	 * Default device type; ConaxPlatform overrides it to tell tablets from phones.
	 */
	public String getDeviceType(final Context context) {
		return "Android";
	}

	public abstract String getPlatformName();

	public abstract String getPlatformVersion();

	public abstract PlayerController createPlayer(final Activity activity);
}
