/*
 * Inflates the terms and conditions layout and gives access to its WebView and Accept button.
 * setAcceptListener ties the button's enabled state to the listener, so passing null both clears
 * and disables it. It does nothing when the view field is null.
 */
package app.login2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.fragments.BaseView;

import com.alvavia.android.flowpanama.R;

public class TermsAndConditionsView extends BaseView {
    /**
     * Static so the fragment can look up the WebView directly from a root view.
     */
    static WebView findWebView(final View view) {
        final WebView webView = view.findViewById(R.id.WebView);
        return webView;
    }

    @Override
    protected final View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_primary_terms_and_conditions, container, false);
    }

    final void setAcceptListener(final View.OnClickListener onClickListener) {
        final View view = this.view;

        if (view == null)
            return;

        final View acceptButton = view.findViewById(R.id.AcceptButton);
        acceptButton.setOnClickListener(onClickListener);
        // Enabled exactly when a listener is set.
        acceptButton.setEnabled(onClickListener != null);
    }
}
