/*
 * Maps framework alert status values onto a local enum; fromValue scans the constants in order and
 * returns NULL for any value none of them wraps.
 */
package alert;

import com.alvavia.mint.console.framework.bms.eas.AlertStatus;

/**
 * The code denoting the appropriate handling of the alert message
 */
public enum Status2 {
	ACTUAL(AlertStatus.Value.Actual),
	EXERCISE(AlertStatus.Value.Exercise),
	SYSTEM(AlertStatus.Value.System),
	TEST(AlertStatus.Value.Test),
	DRAFT(AlertStatus.Value.Draft),
	NULL(AlertStatus.Value.Null);

	private final AlertStatus.Value value;

	private Status2(final AlertStatus.Value value) {
		this.value = value;
	}

	public static Status2 fromValue(final AlertStatus.Value value) {
		for(final Status2 s : Status2.values()) {
			if(s.value == value) {
				return s;
			}
		}
		return NULL;
	}
}
