/*
 * Container page for the login flow that inflates login_primary. It reports ContentAnchor as its
 * anchor id whatever context is passed.
 */
package app.login2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragments.ViewController;

import com.alvavia.android.flowpanama.R;

public class LoginContainerFragment extends ViewController {
    @Override
    public final int getAnchorId(final Context context) {
        return R.id.ContentAnchor;
    }

    @Override
    protected final View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rc = inflater.inflate(R.layout.login_primary, container, false);
        return rc;
    }
}
