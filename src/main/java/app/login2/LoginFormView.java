/*
 * Inflates the user name and password form and reads it back. The static finders take a root view,
 * so LoginFormFragment can also use them on the form root. Each instance method returns null, or
 * does nothing, when the view field is null.
 */
package app.login2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.fragments.BaseView;

import com.alvavia.android.flowpanama.R;

public class LoginFormView extends BaseView {
    static EditText findUserNameView(final View view) {
        final EditText userNameInput = view.findViewById(R.id.UserName);
        return userNameInput;
    }

    static TextView findPasswordView(final View view) {
        final TextView passwordView = view.findViewById(R.id.Password);
        return passwordView;
    }

    @Override
    protected final View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_primary_form, container, false);
    }

    /**
     * Returns the current text of both fields as a NameValue. The text is not trimmed, so
     * validation happens in the fragment.
     */
    public final NameValue getCredentials() {
        final View view = this.view;
        final NameValue rc;

        if (view == null) {
            rc = null;
        } else {
            final String userName = findUserNameView(view).getText().toString();
            final String password = findPasswordView(view).getText().toString();
            rc = new NameValue(userName, password);
        }

        return rc;
    }

    /**
     * A null listener both clears the click handler and sets Register to GONE. A non-null listener
     * makes it VISIBLE.
     */
    final void setRegisterListener(final View.OnClickListener listener) {
        final View view = this.view;

        if (view == null)
            return;


        final View registerText = view.findViewById(R.id.Register);
        registerText.setOnClickListener(listener);
        final int visibility = listener == null ? View.GONE : View.VISIBLE;
        registerText.setVisibility(visibility);
    }
}
