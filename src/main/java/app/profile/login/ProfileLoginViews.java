/*
 * Holds a progress dialog and a login activity reference in package-visible fields.
 */
package app.profile.login;

import app.dialog2.ProgressDialog;

public final class ProfileLoginViews
{
	ProgressDialog navigator;
	LoginActivity dialog;
}
