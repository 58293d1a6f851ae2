package app.main;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.AdapterView;

/**
 * Holds the drawer parts and closes the drawer when it is open.
 */
final class DrawerBackHandler {

	final MenuCallback host;
	AdapterView.OnItemClickListener itemClickListener;

	DrawerLayout drawerLayout;
	android.support.v7.app.ActionBarDrawerToggle toggle;
	Toolbar toolbar;
	DockingMenuAdapter navigator;

	DrawerBackHandler(MenuCallback host, AdapterView.OnItemClickListener itemClickListener) {
		super();

		this.host = host;
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Returns false when no drawer is set or it is closed; otherwise closes it and returns true.
	 */
	final boolean closeDrawerIfOpen() {
		if (drawerLayout == null) {
			return false;
		}

		if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
			return false;
		}

		drawerLayout.closeDrawer(GravityCompat.START);
		return true;
	}

}
