/*
 * Turns content restrictions into localized user messages. getMessages keeps only restrictions
 * that report themselves restricted in the context. It finds each one's constant by exact class
 * through a map filled at class load, then asks that constant for text. The access-type constant
 * builds its text from the restriction's access modes and the app's access mode names; the others
 * return a fixed string resource, or nothing for unknown types. Empty messages are dropped, so the
 * result holds only non-empty strings, in restriction order.
 */
package app.details;

import android.content.Context;

import app.logging.AppLog;
import app.config.BaseApplication;
import app.ui.LocalizedMessageMap;
import app.util.StringUtils;
import restriction.BaseContentRestriction;
import restriction.DeviceContentRestriction;
import restriction.DrmContentRestriction;
import restriction.FvodAccessTypesContentRestriction;
import restriction.NetworkContentRestriction;
import restriction.SubscriptionContentRestriction;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map used to retrieve formatted error messages translated to the user's preferred locale.
 */
public enum RestrictionMessage {

	DEVICE(DeviceContentRestriction.class) {
		@Override
		public String getMessage(Context context, BaseContentRestriction restriction) {
			return context.getString(R.string.media_blocked_device_restriction);
		}
	},

	DRM(DrmContentRestriction.class) {
		@Override
		public String getMessage(Context context, BaseContentRestriction restriction) {
			return context.getString(R.string.media_blocked_drm_proxy);
		}
	},

	ACCESS_TYPE(FvodAccessTypesContentRestriction.class) {
		@Override
		public String getMessage(Context context, BaseContentRestriction restriction) {
			FvodAccessTypesContentRestriction accessTypesRestriction =
					(FvodAccessTypesContentRestriction) restriction;
			StringBuilder accessTypes = new StringBuilder();
			// A mode is shown under its localized name when the config maps it to a lookup key
			// that has a non-empty translation. Otherwise the raw mode string is kept, so an
			// unrecognized mode still appears in the list.
			for(String accessType : accessTypesRestriction.accessModes) {
				final BaseApplication application =
						(BaseApplication) context.getApplicationContext();
				String lookupKey = application
						.frontEndConfig
						.accessModeNames
						.get(accessType);
				if(lookupKey == null) {
					AppLog.warn("Unrecognized AccessMode:  " + accessType);
				} else {
					String localized = LocalizedMessageMap.getLocalizedMessage(context, lookupKey);
					if(localized.length() == 0) {
						// keep the access mode name as given
						AppLog.warn("No localized display name for " + lookupKey);
					} else {
						accessType = localized;
					}

				}
				if (accessType != null) {
					// Joins with a comma and space: for modes a and b with no translations the
					// text is "a, b", which is then placed into the access types format string.
					if (accessTypes.length() > 0) {
						accessTypes.append(", ");
					}
					accessTypes.append(accessType);
				}
			}
			// No listed modes gives an empty message, which getMessages drops.
			if (accessTypes.length() == 0) {
				return "";
			} else {
				return context.getString(
						R.string.media_blocked_access_types_format, accessTypes.toString());
			}
		}
	},

	SUBSCRIPTION(SubscriptionContentRestriction.class) {
		@Override
		public String getMessage(Context context, BaseContentRestriction restriction) {
			return context.getString(R.string.media_blocked_tv_subscription);
		}
	},
	NETWORK(NetworkContentRestriction.class) {
		@Override
		public String getMessage(Context context, BaseContentRestriction restriction) {
			return context.getString(R.string.media_blocked_network);
		}
	},

	/**
	 * Fallback for restriction classes without their own constant; its empty message means such
	 * restrictions never show text.
	 */
	UNKNOWN(BaseContentRestriction.class) {
		public String getMessage(Context context, BaseContentRestriction restriction) {
			return "";
		}
	};

	/**
	 * Message types by the restriction class they describe.
	 */
	private static final Map<Class<? extends BaseContentRestriction>, RestrictionMessage> messagesByClass =
			new HashMap<Class<? extends BaseContentRestriction>, RestrictionMessage>();

	/**
	 * Gets the non-empty messages of the restrictions that apply in {@code context}.
	 */
	public static String[] getMessages(Context context, BaseContentRestriction[] restrictions) {
		// A null array yields an empty array rather than an exception.
		if(restrictions == null) {
			return new String[0];
		}
		List<String> result = new ArrayList<String>();
		for(BaseContentRestriction restriction : restrictions) {
			if(restriction.isRestricted(context)) {
				Class<? extends BaseContentRestriction> restrictionClass = restriction.getClass();
				RestrictionMessage type = messagesByClass.get(restrictionClass);
				// Exact-class lookup misses subclasses of the listed restriction types, and those
				// fall back to UNKNOWN.
				if(type == null) {
					type = UNKNOWN;
				}
				String restrictionMessage = type.getMessage(context, restriction);
				if(StringUtils.isNotEmpty(restrictionMessage)) {
					result.add(restrictionMessage);
				}
			}
		}
		return result.toArray(new String[result.size()]);
	}


	static {
		for(RestrictionMessage type : values()) {
			messagesByClass.put(type.restrictionClass, type);
		}
	}

	private final Class<? extends BaseContentRestriction> restrictionClass;
	private RestrictionMessage(Class<? extends BaseContentRestriction> restrictionClass) {
		this.restrictionClass = restrictionClass;
	}



	/**
	 * Gets the localized message for a restriction of this type.
	 */
	public abstract String getMessage(Context context, BaseContentRestriction restriction);

}
