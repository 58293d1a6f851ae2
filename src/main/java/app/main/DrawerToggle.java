package app.main;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

/**
 * Drawer toggle that reports drawer changes to the handler's MenuCallback.
 */
final class DrawerToggle extends android.support.v7.app.s_2 {

	final DrawerBackHandler backHandler;

	DrawerToggle(DrawerBackHandler backHandler, Activity activity, Toolbar toolbar, DrawerLayout drawer, android.support.v7.app.q_2 arrowDrawable) {
		super(activity, toolbar, drawer, arrowDrawable);
		this.backHandler = backHandler;
	}

	@Override
	public final void a() {
		backHandler.host.onAccept();
	}

	@Override
	public final void a(int slideOffset) {
		// A zero offset reports accept or decline by drawer.d(); any other offset always reports
		// accept.
		if (slideOffset == 0) {
			if (backHandler.drawer.d()) {
				backHandler.host.onAccept();
			} else {
				backHandler.host.onDecline();
			}
		} else {
			backHandler.host.onAccept();
		}
	}

	@Override
	public final void b() {
		backHandler.host.onDecline();
	}

}
