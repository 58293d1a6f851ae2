/*
 * Logs a chosen profile in with the PIN or password typed into its PinEntryFragment. onViewCreated
 * shows the name and avatar, sets up the field for pad or keyboard entry and hooks
 * pinSubmitListener into the view. startLogin either calls login at once or, in IPTV_PROXY mode,
 * first asks for coarse location permission and a location. login then hands the request to the
 * session along with loginCallback. That callback publishes LoginCompletedEvent, restarts at
 * LoginRouterFragment, or shows the error and refocuses the field.
 */
package app.profile.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.MintApplication;
import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.LocationProvider;
import services.SessionManager2;
import app.fragments.FragmentBuilder;
import app.fragments.PermissionRequester;
import app.fragments.RootPage;
import app.image.ImageSource;
import app.image.ImageViewTarget;
import app.login.AuthProfile;
import app.login.ConnectionMode;
import app.login.GeoPoint;
import app.login2.LoginRouterFragment;
import app.model.ResultSummary;
import app.network.AccountSelector;
import app.network.Session2;
import app.settings.UserAccount;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mint.console.framework.login.LoginMethod;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import java.util.Map;

/**
 * Root page for logging in with a selected profile. The PIN or password
 * is entered in PinEntryFragment and passed back here through a
 * PinSubmitListener.
 */
public class ProfileLoginFragment extends RootPage<PinEntryFragment>
{
	public static final class ProfileLoginFragmentFactory
		extends FragmentBuilder<ProfileLoginFragment>
	{
		public ProfileLoginFragmentFactory()
		{
			super(ProfileLoginFragment.class);
		}
	}

	interface PinSubmitListener
	{
		void onPinSubmitted(String pin);
	}

	/**
	 * Ends the location lookup: both outcomes call login, with null when no location was obtained.
	 */
	private final class ProfileLoginCallback
		implements AccountSelector.AccountSelectorCallback
	{
		private final String pin;

		ProfileLoginCallback(String pin)
		{
			this.pin = pin;
		}

		@Override public void onLocationUnavailable() { login(pin, null); }

		@Override public void onLocationReceived(GeoPoint location)
		{
			login(pin, location);
		}
	}

	private final class LocationPermissionCallback
		implements PermissionRequester.PermissionResultCallback
	{
		private final String pin;

		LocationPermissionCallback(String pin)
		{
			this.pin = pin;
		}

		@Override
		public void onResult(String[] failed)
		{
			// An empty failed array means every requested permission was granted.
			if (failed.length == 0)
			{
				// Permission granted: look up the location, then log in.
				LocationProvider.getInstance()
					.requestLocation(new ProfileLoginCallback(pin));
			}
			else
			{
				// Permission denied: log in without a location.
				login(pin, null);
			}
		}
	}

	private final Session2.SessionInfoListener loginCallback =
		new Session2.SessionInfoListener()
	{
		@Override
		public void onInfoEmpty()
		{
			// An empty session info result counts as a finished login and is announced on the
			// application event bus.
			LoginCompletedEvent ev = new LoginCompletedEvent();
			MintApplication app = getApplication();
			app.eventBus.publish(ev);
		}

		@Override
		public void onInfoLoaded(Map<String, AuthProfile> authProfileMap)
		{
			// When profile info comes back, the current session is cleared and navigation restarts
			// at the login router.
			Session2 login = SessionManager2.getInstance();
			login.clearSession();

			getNavigationManager().navigateTo(new LoginRouterFragment());
		}

		@Override
		public void onInfoError(ResultSummary error)
		{
			// Refocusing switches back to pad 1, undoing the selectPad(0) from startLogin.
			viewInterface.focusPin();

			if (error.hasCode(ResultCode.Unauthorized))
			{
				viewInterface.showError(true);
				int descId;
				// pinSet is checked first, so a profile with a PIN set gets the PIN message even
				// if it also uses a password; a profile with neither gets the common message.
				if (profile.pinSet)
					descId = R.string.login_error_pin_unauthorized;
				else if (profile.usesPassword())
					descId = R.string.login_error_password_unauthorized;
				else
					descId = R.string.login_error_common;
				viewInterface.showToast(Toast.LENGTH_SHORT, descId);
			}
			else
			{
				// Other errors clear the field without a shake and pass the error detail along
				// with the common message resource.
				viewInterface.showError(false);
				viewInterface.showError(error.detail,
				                        R.string.login_error_common);
			}
		}
	};

	private final PinSubmitListener pinSubmitListener =
		new PinSubmitListener()
	{
		@Override public void onPinSubmitted(String pin)
		{
			startLogin(pin);
		}
	};


	// Passed arguments
	UserAccount profile;

	/**
	 * Only coarse location is requested, and only in IPTV_PROXY mode.
	 */
	private static final String[] LOCATION_PERMISSIONS = new String[] {
		"android.permission.ACCESS_COARSE_LOCATION",
	};

	public ProfileLoginFragment()
	{
		super(PinEntryFragment.class);
	}

	final void startLogin(String pin)
	{
		// Hides the keyboard and switches to pad 0 before any asynchronous work, so the entry pad
		// is out of view while the request runs.
		viewInterface.hideKeyboard();
		viewInterface.selectPad(0);

		// The activity must implement PermissionHost, or this cast throws a ClassCastException.
		if (SessionManager2.getInstance()
			.getSessionConfig() == ConnectionMode.IPTV_PROXY)
		{
			// Location permission required.
			((PermissionRequester.PermissionHost)getActivity())
				.getPermissionRequester()
				.requestPermissions(LOCATION_PERMISSIONS,
					new LocationPermissionCallback(pin));
		}
		else
		{
			// No location needed: launch now.
			login(pin, null);
		}
	}

	final void login(String pin, GeoPoint location)
	{
		Session2 login = SessionManager2.getInstance();

		// Remember the session only for an automatic connection with
		// automatic login enabled.
		boolean remember = login.getSessionConfig() == ConnectionMode.AUTOMATIC
			&& login.isAutomaticLoginEnabled();

		UserAccount ua = profile;

		Session2.LoginRequest request =
			new Session2.LoginRequest(ua.userName, pin, remember);
		// Password profiles log in with LoginMethod.Password; all others, including those with no
		// PIN set, use LoginMethod.Pin.
		LoginMethod method = ua.usesPassword()
			? LoginMethod.Password
			: LoginMethod.Pin;

		login.loginWithMethod(request, location, method, loginCallback);
	}

	@Override public final void onPageShown()
	{
		AnalyticsTracker.getInstance().sendPageview(
			Screen.LOGIN_PROFILE_PIN);
	}

	@Override protected void extractParams(Bundle savedArgs)
	{
		super.extractParams(savedArgs);
		// The profile comes from the "Profile" parcelable argument; onViewCreated and login both
		// read it.
		profile = savedArgs.getParcelable("Profile");
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		PinEntryFragment pin = viewInterface;
		final UserAccount profile = this.profile;

		// Show the profile's name and avatar.
		View root = pin.view;
		// The entry fragment may not have its view yet; in that case the name and avatar are
		// skipped.
		if (root != null)
		{
			((TextView) root.findViewById(R.id.ProfileName)).setText(profile.displayName);
			ImageView avatar = (ImageView) root.findViewById(R.id.ProfileAvatar);
			ImageSource source = profile.getAvatar();
			ViewGroup.LayoutParams params = avatar.getLayoutParams();
			BitmapService bitmapService =
				((MintApplication) root.getContext().getApplicationContext()).bitmapService;
			ImageViewTarget target = new ImageViewTarget(avatar);
			// The avatar is requested at the view's layout size; when load returns false the
			// default avatar image is shown instead.
			if (!bitmapService.load(source, params.width, params.height, target))
				avatar.setImageResource(R.drawable.img_avatar);
		}
		// Wires both the pad's done key and the keyboard's done action through submit to
		// startLogin.
		pin.submitListener = pinSubmitListener;

		if (profile.usesPassword())
		{
			// Password: typed with the keyboard, the PIN pad is hidden.
			PinEntryFragment entry = viewInterface;
			View pinView = entry.view;
			if (pinView != null)
			{
				TextView field = PinEntryFragment.pinField(pinView);
				// Focusability is what lets focusPin show the soft keyboard, and the editor
				// listener sends the done action to submit.
				field.setFocusable(true);
				field.setOnEditorActionListener(entry.editorActionListener);
				field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				field.setTransformationMethod(PasswordTransformationMethod.getInstance());
				field.setHint(R.string.login_profile_password_hint);
				field.setImeOptions(EditorInfo.IME_ACTION_DONE);
				PinEntryFragment.padGrid(pinView).setVisibility(View.INVISIBLE);
			}
		}
		else
		{
			// PIN: entered with the PIN pad only.
			View pinView = viewInterface.view;
			if (pinView != null)
			{
				TextView field = PinEntryFragment.pinField(pinView);
				// Unfocusable keeps the soft keyboard away so digits come only from the pad, and
				// the editor listener is removed.
				field.setFocusable(false);
				field.setOnEditorActionListener(null);
				field.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD);
				field.setTransformationMethod(PasswordTransformationMethod.getInstance());
				field.setHint(R.string.login_profile_pin_hint);
				field.setImeOptions(EditorInfo.IME_ACTION_DONE);
				PinEntryFragment.padGrid(pinView).setVisibility(View.VISIBLE);
			}
		}

		// startLogin also switches to pad 0, so a profile without a PIN or password never sees the
		// entry pad.
		if (!profile.pinSet && !profile.usesPassword())
			// No PIN/password is set: accept with empty pin
			startLogin("");
		else {
			// Need to focus the password field or display the PIN pad.
			viewInterface.focusPin();
		}
	}
}
