/*
 * Maps framework distribution-scope values onto a local enum; fromValue searches the constants
 * linearly and returns NULL when no constant wraps the given value.
 */
package alert;

import com.alvavia.mint.console.framework.bms.eas.AlertScope;

/**
 * The code denoting the intended distribution of the alert
 */
public enum Scope2 {
	PUBLIC(AlertScope.Value.Public),
	RESTRICTED(AlertScope.Value.Restricted),
	PRIVATE(AlertScope.Value.Private),
	NULL(AlertScope.Value.Null);

	private final AlertScope.Value value;

	private Scope2(final AlertScope.Value value) {
		this.value = value;
	}

	public static Scope2 fromValue(final AlertScope.Value value) {
		for(final Scope2 s : Scope2.values()) {
			if(s.value == value) {
				return s;
			}
		}
		return NULL;
	}
}
