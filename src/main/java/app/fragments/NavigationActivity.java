/*
 * Activity base with a plain RootNavigationManager and a permission requester but no toolbar
 * handling. onCreate attaches the manager to the support fragment manager, using the id from
 * getLayoutId as the fragment container, and onDestroy detaches it. Back presses, configuration
 * changes and pause/resume state go to the manager. Activity results are published on the
 * application's event bus, and analytics tracking starts on resume and stops on pause.
 */
package app.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.MintApplication;
import app.analytics.AnalyticsTracker;

public abstract class NavigationActivity extends AppCompatActivity
		implements PermissionRequester.PermissionHost, RootNavigationManager.RootNavigationHost {
	
	protected final RootNavigationManager backStack = new RootNavigationManager();
	private final PermissionRequester permissions = new PermissionRequester(this);

	@Override
	public final PermissionRequester getPermissionRequester() {
		return permissions;
	}

	@Override
	public final RootNavigationManager getRootNavigationManager() {
		return backStack;
	}
	
	protected abstract int getLayoutId();

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		final ActivityResultEvent event = new ActivityResultEvent(requestCode, resultCode, data);
		((MintApplication)getApplication()).eventBus.publish(event);		
	}
	
	@Override
	public void onBackPressed() {
		// The activity finishes only when the manager did not consume the press.
		if (backStack.onBackPressed2()) return;
		finish();
	}
	
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		backStack.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// getLayoutId is passed as the container id for fragments; this class calls no
		// setContentView.
		super.onCreate(savedInstanceState);
		// initialize fragment manager
		backStack.attach(getSupportFragmentManager(), getLayoutId());
	}

	@Override
	protected void onDestroy() {
		backStack.detach();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		AnalyticsTracker.getInstance().onStop();
		backStack.resumed = false;
		super.onPause();
	}
	
	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.permissions.handlePermissionResult(requestCode, permissions, grantResults);
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Runs after super.onResume and before analytics tracking starts.
		backStack.flushPending();
		AnalyticsTracker.getInstance().onStart();
	}

}
