/*
 * Inflates the profile login introduction layout. The nested listener keeps a root view and an
 * action; on click it looks up the never-ask-again toggle in that view and then runs the action.
 */
package app.profile.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import app.fragments.BaseView;

import com.alvavia.android.flowpanama.R;

/**
 * View for the profile login introduction, with a "never ask again"
 * toggle.
 */
public class ProfileIntroductionFragment extends BaseView
{
	final class NeverAskAgainClickListener
		implements View.OnClickListener
	{
		private final View view;
		private final ProfileIntroFragment.ProfileAction listener;

		/**
		 * Keeps the root view so the toggle is found when the click arrives, not when the listener
		 * is built.
		 */
		NeverAskAgainClickListener(
			View view, ProfileIntroFragment.ProfileAction listener)
		{
			this.view = view;
			this.listener = listener;
		}

		@Override
		public void onClick(View v)
		{
			ToggleButton toggle = (ToggleButton)
				view.findViewById(R.id.NeverAskAgainToggle);
			toggle.isChecked();
			listener.onAction();
		}
	}

	@Override protected final View createView(
		LayoutInflater inflater, ViewGroup container, Bundle saved)
	{
		return inflater.inflate(
			R.layout.login_profile_introduction, container, false);
	}
}
