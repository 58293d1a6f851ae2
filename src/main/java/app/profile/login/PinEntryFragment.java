/*
 * Shows the PIN entry screen: a key grid, a clear button and the PIN field, inside a ViewAnimator
 * that switches between two pads. Key clicks append digits and the clear button drops the last
 * character. The done key or the keyboard's done action sends the field's text to submitListener,
 * which ProfileLoginFragment sets. That fragment also calls selectPad, focusPin and showError to
 * switch pads, move focus and show a failed login, and each returns early while view is still
 * null.
 */
package app.profile.login;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.fragments.BaseView;

import com.alvavia.android.flowpanama.R;

public class PinEntryFragment extends BaseView
{
	private final AdapterView.OnItemClickListener keyClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Items come from PinPadAdapter, so the key is either a digit string or the "@DONE@"
			// marker; the adapter disables the blank key at index 9.
			String key = (String) parent.getItemAtPosition(position);
			if ("@DONE@".equals(key)) {
				// Submit the PIN for the login process.
				submit();
			} else {
				// Append number to the PIN.
				TextView pin = pinField(PinEntryFragment.this.view);
				pin.append(key);
			}
		}
	};

	ProfileLoginFragment.PinSubmitListener submitListener;

	final TextView.OnEditorActionListener editorActionListener =
		new TextView.OnEditorActionListener()
	{
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// The || short-circuits, so event is read only when actionId is not IME_ACTION_DONE;
			// returning enterPressed consumes the action only when it submits.
			final boolean enterPressed = actionId == EditorInfo.IME_ACTION_DONE
				|| (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN);

			if (enterPressed)
				submit();

			return enterPressed;
		}
	};

	private final View.OnClickListener clearClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v)
		{
			final EditText pin = pinField(PinEntryFragment.this.view);
			final String pinStr = pin.getText().toString();

			// An empty field returns early because substring(0, -1) would throw.
			if (pinStr.length() == 0)
				return;

			// For example "1234" becomes "123" and the cursor moves to index 3.
			pin.setText(pinStr.substring(0, pinStr.length() - 1));
			/* Backspace removes the last character, so we just put the
			 * cursor at the end.
			 */
			pin.setSelection(pin.getText().length());
		}
	};

	static EditText pinField(View view)
	{
		return (EditText) view.findViewById(R.id.PIN);
	}

	static GridView padGrid(View view)
	{
		return (GridView) view.findViewById(R.id.PINPad);
	}

	final View selectPad(int pad)
	{
		// The view may not have been created yet.
		View view = PinEntryFragment.this.view;
		if (view == null)
			return null;

		ViewAnimator switcher =
			(ViewAnimator)view.findViewById(R.id.PadSwitcher);
		// Index 0 is shown while a login runs (startLogin) and index 1 by focusPin; the child at
		// that index is returned so callers can search inside it.
		switcher.setDisplayedChild(pad);
		return switcher.getChildAt(pad);
	}

	@Override protected final View createView(
		LayoutInflater inflater, ViewGroup container, Bundle saved)
	{
		View view = inflater.inflate(R.layout.login_profile_pin, container, false);

		GridView padGrid = padGrid(view);
		PinPadAdapter adapter = new PinPadAdapter();
		padGrid.setAdapter(adapter);
		padGrid.setOnItemClickListener(keyClickListener);
		view.findViewById(R.id.ClearPINButton).setOnClickListener(clearClickListener);

		return view;
	}

	final void submit()
	{
		// Does nothing until ProfileLoginFragment assigns submitListener in onViewCreated.
		if (submitListener == null)
			return;

		TextView pinField = pinField(view);
		String pin = pinField.getText().toString();

		submitListener.onPinSubmitted(pin);
	}

	/* Show an indication of failure of login attempt. */
	public final void showError(boolean show)
	{
		// The view may not have been created yet.
		final View view = PinEntryFragment.this.view;
		if (view == null)
			return;

		final TextView pinField = pinField(view);

		if (show) {
			// Shake the view.
			final View panel = view.findViewById(R.id.PINPanel);
			Context context = view.getContext();
			Animation anim = AnimationUtils.loadAnimation(context, R.anim.shake);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}

				@Override
				public void onAnimationRepeat(Animation animation) {}

				@Override
				public void onAnimationEnd(Animation animation) {
					panel.clearAnimation();
					// The field is cleared only after the shake ends, so the rejected entry stays
					// visible while the panel moves.
					pinField.setText("");
				}
			});
			panel.startAnimation(anim);
		} else {
			pinField.setText("");
		}
	}

	public final void focusPin()
	{
		final View view = selectPad(1);
		if (view == null)
			return;

		// The field is looked up inside the pad child returned by selectPad, not in the whole
		// view.
		final EditText pinField = pinField(view);

		// Only password mode makes the field focusable; in PIN mode it stays unfocusable and no
		// soft keyboard is shown. Posting defers the focus request and the keyboard until queued
		// view work has run.
		if (pinField.isFocusable())
			pinField.post(new Runnable()
			{
				@Override
				public void run()
				{
					pinField.requestFocus();
					InputMethodManager manager = (InputMethodManager)
						pinField.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					manager.showSoftInput(pinField, 0);
				}
			});
	}
}
