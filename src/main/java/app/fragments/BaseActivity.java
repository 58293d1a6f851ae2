/*
 * Base activity that connects a toolbar helper, a back-stack navigator and a permission requester
 * to the activity lifecycle. onCreate sets the layout and action bar, then attaches the navigator
 * to the support fragment manager. onPostCreate fills the toolbar helper with the toolbar, the
 * progress animator and the navigation icon, and onDestroy detaches the navigator and releases
 * those references. Back presses go to the navigator first, activity results are republished on
 * the application's event bus, and permission results are passed to the requester.
 */
package app.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.NavigationIconDrawable;
import android.support.v7.widget.Toolbar;
import android.view.Window;

import app.MintApplication;
import app.analytics.AnalyticsTracker;
import com.alvavia.alternativeui.widget.ToolbarProgressView;
import com.alvavia.android.flowpanama.R;

public abstract class BaseActivity extends AppCompatActivity
		implements ToolbarHelper.ToolbarHost, PermissionRequester.PermissionHost,
		BackStackNavigator.BackStackListener {
	
	final ToolbarHelper navState = new ToolbarHelper();
	public final BackStackNavigator backStack;
	
	private final PermissionRequester permissions = new PermissionRequester(this);
	
	public BaseActivity() {
		super();

		// The navigator's constructor reads host.navState, which works because that field's
		// initializer has already run before the constructor body.
		backStack = new BackStackNavigator(this);
	}

	@Override
	public final ToolbarHelper getToolbarHelper() {
		return navState;
	}

	@Override
	public final PermissionRequester getPermissionRequester() {
		return permissions;
	}

	@Override
	public final RootNavigationManager getRootNavigationManager() {
		return backStack;
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		final ActivityResultEvent event = new ActivityResultEvent(requestCode, resultCode, data);
		((MintApplication)getApplication()).eventBus.publish(event);		
	}
	
	@Override
	public void onBackPressed() {
		// A true result means the navigator consumed the press; only otherwise does the activity
		// finish.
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
		// initialize activity window flags
		supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		// The window feature request above has to come before super.onCreate and setContentView,
		// because Android rejects feature requests once content has been added.
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.activity_main);
		// initialize fragment manager
		final Toolbar toolbar = (Toolbar)findViewById(R.id.Toolbar);
		getDelegate().setSupportActionBar(toolbar);
		// Attached after setContentView so that the FragmentAnchor container exists in the
		// inflated layout when fragments are committed into it.
		backStack.attach(getSupportFragmentManager(), R.id.FragmentAnchor);
	}

	@Override
	protected void onDestroy() {
		backStack.detach();
		// These fields are cleared after the navigator is detached, so the helper no longer points
		// at this activity, its animator or its icon drawable.
		navState.activity = null;
		navState.toolbarAnimator = null;
		navState.navigationIconHost = null;
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		AnalyticsTracker.getInstance().onStop();
		// Set to false before super.onPause; onResume restores activity through flushPending,
		// which runs after super.onResume.
		backStack.resumed = false;
		super.onPause();
	}
	
	@Override
	protected void onPostCreate(final Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// initialize action bar views
		final Toolbar toolbar = (Toolbar)findViewById(R.id.Toolbar);
		final ToolbarProgressView progressView = (ToolbarProgressView)findViewById(R.id.FragmentProgress);
		navState.activity = this;
		navState.toolbar = toolbar;
		// The animator is created only when the layout contains the FragmentProgress view;
		// otherwise the helper gets null.
		navState.toolbarAnimator = (progressView == null)
				? null : new ToolbarProgressAnimator(progressView);
		// Assumes the toolbar's navigation icon is a NavigationIconDrawable. Any other drawable type throws
		// ClassCastException, and a null icon stays null.
		navState.navigationIconHost = (toolbar == null) ? null
				: (NavigationIconDrawable)toolbar.getNavigationIcon();
	}
	
	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The framework handles the result first, then the requester receives the same arguments.
        this.permissions.handlePermissionResult(requestCode, permissions, grantResults);
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		backStack.flushPending();
		AnalyticsTracker.getInstance().onStart();
	}

}
