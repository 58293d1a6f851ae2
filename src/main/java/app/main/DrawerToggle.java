package app.main;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alvavia.android.flowpanama.R;

/**
 * Drawer toggle that reports drawer changes to the handler's MenuCallback.
 */
final class DrawerToggle extends android.support.v7.app.ActionBarDrawerToggle {

	final DrawerBackHandler backHandler;

	DrawerToggle(DrawerBackHandler backHandler, Activity activity, Toolbar toolbar, DrawerLayout drawer, android.support.v7.app.NavigationIconDrawable arrowDrawable) {
		super(activity, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
		setDrawerArrowDrawable(arrowDrawable);
		this.backHandler = backHandler;
	}

	@Override
	public final void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		backHandler.host.onAccept();
	}

	@Override
	public final void onDrawerStateChanged(int slideOffset) {
		super.onDrawerStateChanged(slideOffset);
		// An idle drawer (state 0) reports accept when open and decline when closed; any other state always reports
		// accept.
		if (slideOffset == 0) {
			if (backHandler.drawerLayout.isDrawerOpen(GravityCompat.START)) {
				backHandler.host.onAccept();
			} else {
				backHandler.host.onDecline();
			}
		} else {
			backHandler.host.onAccept();
		}
	}

	@Override
	public final void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		backHandler.host.onDecline();
	}

}
