/*
 * Shows the terms and conditions page in a WebView. Accept stays disabled until the page finishes
 * loading. Accepting shows a progress dialog and calls SessionManager2.acceptTermsAndConditions,
 * whose callback dismisses the dialog. It then either publishes LoginCompletedEvent or shows an
 * error. Decline publishes FinishEvent. onViewCreated installs the WebView client and disables
 * Accept before loading the URL, so a load finishing early still enables the button.
 */
package app.login2;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import services.SessionManager2;
import app.fragments.FragmentBuilder;
import app.fragments.PageFragment;
import app.model.ResultSummary;
import app.network.Session2;
import app.profile.login.FinishEvent;
import app.profile.login.LoginCompletedEvent;

import com.alvavia.android.flowpanama.R;

public class TermsAndConditionsFragment extends PageFragment<TermsAndConditionsView> {
    /**
     * onPageFinished can fire more than once for one load. Each call sets the same listener again,
     * which leaves the button enabled.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);

            // The term and conditions web page has loaded. Enable the Accept button
            viewInterface.setAcceptListener(acceptClickListener);
        }
    };

    private final Session2.SessionLoginListener termsCallback = new Session2.SessionLoginListener() {
        @Override
        public void onLoginSuccess() {
            dialogInterface.dismiss();
            getApplication().eventBus.publish(new LoginCompletedEvent());
        }

        @Override
        public void onLoginError(ResultSummary resultSummary) {
            dialogInterface.dismiss();
            // The server detail is shown with a terms-specific fallback resource. Accept stays
            // enabled so the user can try again.
            viewInterface.showError(resultSummary.detail, R.string.login_error_terms_and_conditions_accepting);
        }
    };

    private final View.OnClickListener declineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getApplication().eventBus.publish(new FinishEvent());
        }
    };

    private final View.OnClickListener acceptClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            acceptTerms();
        }
    };

    public TermsAndConditionsFragment() {
        super(TermsAndConditionsView.class);
    }

    /**
     * The progress dialog stays up until termsCallback dismisses it on success or error.
     */
    final void acceptTerms() {
        dialogInterface.showProgress(R.string.login_title_terms_and_conditions, R.string.login_terms_and_conditions_progress_message);
        SessionManager2.getInstance().acceptTermsAndConditions(termsCallback);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View termsRoot = viewInterface.view;

        if (termsRoot != null) {
            TermsAndConditionsView.findWebView(termsRoot).setWebViewClient(webViewClient);
        }

        // Starts with Accept disabled and without a listener until webViewClient reports a
        // finished page.
        viewInterface.setAcceptListener(null);

        if (termsRoot != null) {
            termsRoot.findViewById(R.id.DeclineButton).setOnClickListener(declineClickListener);
        }

        final SessionManager2 lm = SessionManager2.getInstance();
        final String url = lm.getTermsAndConditionsUrl();

        // The string from getTermsAndConditionsUrl is loaded as the page URL. When it is null or blank nothing
        // loads and Accept stays disabled.
        if (url != null && url.trim().length() != 0 && termsRoot != null) {
            TermsAndConditionsView.findWebView(termsRoot).loadUrl(url);
        }
    }

    @Override
    public void reportFragmentShownEvent() {
        AnalyticsTracker.getInstance().sendPageview(Screen.LOGIN_TERM_AND_CONDITIONS);
    }

    static final public class TermsAndConditionsFragmentFactory extends FragmentBuilder<TermsAndConditionsFragment> {
        public TermsAndConditionsFragmentFactory() {
            super(TermsAndConditionsFragment.class);
        }
    }
}
