package app.main;

import app.config.Event2;
import app.settings.UserAccount;

/**
 * Carries the account list and the selected index, stored as given.
 */
public final class SelectedItemsEvent extends Event2 {

	public final UserAccount[] items;
	public final int selectedIndex;

	public SelectedItemsEvent(UserAccount[] items, int selectedIndex) {
		this.items = items;
		this.selectedIndex = selectedIndex;
	}

}
