/*
 * Hosts a full-screen emergency alert screen: onCreate prepares the window before calling the base
 * class, fixes the orientation from the current configuration, then pushes one EasAlertFragment
 * onto the back stack carrying the notification from the launching intent's "EASNotification"
 * extra.
 */
package app.alert;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import alert.AlertNotification;

import app.fragments.NavigationActivity;

public abstract class EasActivity extends NavigationActivity {

	@Override
	protected final int getLayoutId() {
		return android.R.id.content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The feature request comes before super.onCreate because Android rejects window feature
		// requests once content has been added.
		supportRequestWindowFeature(1);
		// Full-screen window
		Window window = getWindow();
		window.setFlags(1024, 1024);
		
		super.onCreate(savedInstanceState);
		// Keep the current orientation, letting the sensor flip it
		int orientation = 6;
		Configuration config = getResources().getConfiguration();
		if (1 == config.orientation) {
			orientation = 7;
		}
		setRequestedOrientation(orientation);
		Intent intent = getIntent();
		AlertNotification notification = (AlertNotification) intent.getParcelableExtra("EASNotification");
		EasAlertFragment.Factory factory = new EasAlertFragment.Factory();
		factory.putParcelable("EASNotification", notification);
		this.backStack.push(factory.build());
	}
}
