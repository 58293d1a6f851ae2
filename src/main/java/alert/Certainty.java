/*
 * Wraps the framework certainty values in a local enum whose ordinals AlertInfo2 writes to
 * parcels.
 */
package alert;

import com.alvavia.mint.console.framework.bms.eas.AlertInfoCertainty;

/**
 * The code denoting the certainty of the pertinent information
 */
public enum Certainty {
	OBSERVED(AlertInfoCertainty.Value.Observed),
	LIKELY(AlertInfoCertainty.Value.Likely),
	POSSIBLE(AlertInfoCertainty.Value.Possible),
	UNLIKELY(AlertInfoCertainty.Value.Unlikely),
	UNKNOWN(AlertInfoCertainty.Value.Unknown);

	private final AlertInfoCertainty.Value value;

	private Certainty(final AlertInfoCertainty.Value value) {
		this.value = value;
	}

	/**
	 * Returns the constant wrapping the given value by linear search, or UNKNOWN when none
	 * matches.
	 */
	public static Certainty fromValue(final AlertInfoCertainty.Value value) {
		for(final Certainty c : Certainty.values()) {
			if(c.value == value) {
				return c;
			}
		}
		return Certainty.UNKNOWN;
	}
}
