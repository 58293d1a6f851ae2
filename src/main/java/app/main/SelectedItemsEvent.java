package app.main;

import app.config.Event2;
import app.settings.UserAccount;

/**
 * Carries the account list and the number of profiles that may still be added, stored as given.
 */
public final class SelectedItemsEvent extends Event2 {

	public final UserAccount[] items;
	public final int remainingProfiles;

	public SelectedItemsEvent(UserAccount[] items, int remainingProfiles) {
		this.items = items;
		this.remainingProfiles = remainingProfiles;
	}

}
