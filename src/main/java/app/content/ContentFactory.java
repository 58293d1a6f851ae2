/*
 * Static helpers for the content factories that read a restriction array. One returns the
 * trick-mode commands; the other decides from the application's front-end DRM config whether the
 * content counts as restricted.
 */
package app.content;

import android.content.Context;

import app.config.BaseApplication;
import app.config2.DrmRestrictions;
import app.playback.PlaybackCommand;

import restriction.BaseContentRestriction;
import restriction.DrmContentRestriction;
import restriction.TrickModesContentRestriction;

import java.util.ArrayList;

public class ContentFactory {

	protected static ArrayList<PlaybackCommand> extractItems(final BaseContentRestriction[] restrictions) {
		final TrickModesContentRestriction restriction = BaseContentRestriction.findOfType(restrictions, TrickModesContentRestriction.class);
		if (restriction == null) {
			// Null when no trick-mode restriction is present; ContentItem then substitutes an
			// empty list.
			return null;
		}
		return restriction.trickModes;
	}

	protected static boolean checkRestriction(final Context context, final BaseContentRestriction[] restrictions) {
		final DrmContentRestriction drm = BaseContentRestriction.findOfType(restrictions, DrmContentRestriction.class);
		if (drm != null) {
			// The application context must be a BaseApplication, or the cast throws. Content is
			// restricted if either proxy error is downgraded; with no DRM restriction the result
			// is false.
			final BaseApplication application = (BaseApplication) context.getApplicationContext();
			final DrmRestrictions drmRestrictions = application.frontEndConfig.drmRestrictions;
			return drmRestrictions.isDowngraded(drm.openProxyError) || drmRestrictions.isDowngraded(drm.knownProxyError);
		}
		return false;
	}
}
