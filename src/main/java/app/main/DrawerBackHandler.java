package app.main;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.AdapterView;

/**
 * Holds the drawer parts and closes the drawer when it is open.
 */
final class DrawerBackHandler {

	final MenuCallback host;
	AdapterView.OnItemClickListener itemClickListener;

	DrawerLayout drawer;
	android.support.v7.app.s_2 toggle;
	Toolbar toolbar;
	DockingMenuAdapter navigator;

	DrawerBackHandler(MenuCallback host, AdapterView.OnItemClickListener itemClickListener) {
		super();

		this.host = host;
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Returns false when no drawer is set or d() is false; otherwise calls c() and returns true.
	 */
	final boolean closeDrawerIfOpen() {
		if (drawer == null) {
			return false;
		}

		if (!drawer.d()) {
			return false;
		}

		drawer.c();
		return true;
	}

}
