/*
 * Wraps framework severity values in a local enum whose ordinals AlertInfo2 parcels.
 */
package alert;

import com.alvavia.mint.console.framework.bms.eas.AlertInfoSeverity;

/**
 * The code denoting the severity of the subject event of the alert
 */
public enum Severity {
	EXTREME(AlertInfoSeverity.Value.Extreme),
	SEVERE(AlertInfoSeverity.Value.Severe),
	MODERATE(AlertInfoSeverity.Value.Moderate),
	MINOR(AlertInfoSeverity.Value.Minor),
	UNKNOWN(AlertInfoSeverity.Value.Unknown);

	private final AlertInfoSeverity.Value value;

	private Severity(final AlertInfoSeverity.Value value) {
		this.value = value;
	}

	/**
	 * Linear search over the constants; values with no matching constant map to UNKNOWN.
	 */
	public static Severity fromValue(final AlertInfoSeverity.Value value) {
		for(final Severity s : Severity.values()) {
			if(s.value == value) {
				return s;
			}
		}
		return Severity.UNKNOWN;
	}
}
