/*
 * Wraps framework urgency values in a local enum whose ordinals AlertInfo2 writes to parcels.
 */
package alert;

import com.alvavia.mint.console.framework.bms.eas.AlertInfoUrgency;

/**
 * The code denoting the urgency of the subject event of the alert
 */
public enum Urgency {
	IMMEDIATE(AlertInfoUrgency.Value.Immediate),
	EXPECTED(AlertInfoUrgency.Value.Expected),
	FUTURE(AlertInfoUrgency.Value.Future),
	PAST(AlertInfoUrgency.Value.Past),
	UNKNOWN(AlertInfoUrgency.Value.Unknown);

	private final AlertInfoUrgency.Value value;

	private Urgency(final AlertInfoUrgency.Value value) {
		this.value = value;
	}

	/**
	 * Returns the matching constant by linear search, or UNKNOWN when none matches.
	 */
	public static Urgency fromValue(final AlertInfoUrgency.Value value) {
		for(final Urgency u : Urgency.values()) {
			if(u.value == value) {
				return u;
			}
		}
		return UNKNOWN;
	}
}
