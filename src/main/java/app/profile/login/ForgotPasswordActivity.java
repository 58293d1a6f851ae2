/*
 * Password-reset screen: it shows an email field prefilled from the launching intent, a submit
 * button handled by SubmitClickListener and a cancel button handled by CancelClickListener. The
 * field and dialog are package fields shared with those listeners and with RecoverCallback.
 */
package app.profile.login;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import app.dialog.CustomAlertDialog;
import app.fragments.NavigationActivity;
import app.ui.ScreenOrientation;

import com.alvavia.android.flowpanama.R;

public abstract class ForgotPasswordActivity extends NavigationActivity {

    EditText emailField;

    /**
     * Holds whichever dialog is current: the recovery progress dialog, then the failure alert. It
     * is null until submit first shows one.
     */
    CustomAlertDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ScreenOrientation.lockOrientation(this);
        setContentView(R.layout.activity_forgot_password);

        String userName = getIntent().getStringExtra("UserName");

        emailField = (EditText) findViewById(R.id.Email);
        emailField.setText(userName);
        // Moves the cursor to the end of the prefilled name; skipped when no extra was passed.
        if (userName != null) {
            emailField.setSelection(userName.length());
        }
        emailField.setImeOptions(EditorInfo.IME_ACTION_DONE);

        Button submitButton = (Button) findViewById(R.id.activity_forgot_password_submit);
        submitButton.setOnClickListener(new SubmitClickListener(this));

        Button cancelButton = (Button) findViewById(R.id.activity_forgot_password_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }
}
