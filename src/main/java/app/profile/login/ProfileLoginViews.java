package app.profile.login;

import app.dialog.ProfileDialog;

public final class ProfileLoginViews
{
	/**
	 * Both fields start as null; nothing here sets them.
	 */
	android.support.v7.app.e_2 navigator;
	ProfileDialog dialog;
}
