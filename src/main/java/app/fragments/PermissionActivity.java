/*
 * Owns one PermissionRequester for this activity and passes each permission result to it after the
 * framework's own handling.
 */
package app.fragments;

import android.support.v7.app.AppCompatActivity;

/** Bare activity with permission request/result support.
 */
public abstract class PermissionActivity extends AppCompatActivity implements PermissionRequester.PermissionHost {
	
	protected final PermissionRequester permissions = new PermissionRequester(this);

	@Override
	public final PermissionRequester getPermissionRequester() {
		return permissions;
	}
	
	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The parameter named permissions shadows the field, hence this.permissions.
        this.permissions.handlePermissionResult(requestCode, permissions, grantResults);
	}

}
