/*
 * View side of the profile selection page. It holds a page switcher whose first child shows while
 * loading and whose second holds the profile list, a logout button, and the progress dialog the
 * presenter opens during logout. showPage, setLogoutListener and showProfiles do nothing when no
 * view exists.
 */
package app.profiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ViewAnimator;

import app.dialog2.ProgressDialog;
import app.fragments.BaseView;
import app.settings.UserAccount;
import app.userprofile.UserProfileAdapter;
import app.userprofile.UserProfilesView;

import com.alvavia.android.flowpanama.R;

import java.util.Arrays;

public class ProfileListView extends BaseView {

    /**
     * Set by ProfileListPresenter.logout, which creates a dialog only when this is null;
     * dismissProgress closes it and clears the field.
     */
    ProgressDialog progressDialog;

    static AdapterView findProfileList(View view) {
        return (AdapterView) view.findViewById(R.id.UserProfileList);
    }

    /**
     * Returns the child now displayed, or null without a view. The presenter uses page 0 for
     * loading and page 1 for the list.
     */
    final View showPage(int page) {
        if (view == null) {
            return null;
        }

        final ViewAnimator switcher = (ViewAnimator) view.findViewById(R.id.PageSwitcher);
        switcher.setDisplayedChild(page);
        return switcher.getChildAt(page);
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.login_profiles, container, false);
    }

    final void dismissProgress() {
        if (progressDialog == null) {
            return;
        }

        progressDialog.dismiss();
        progressDialog = null;
    }

    final void setLogoutListener(View.OnClickListener listener) {
        if (view == null) {
            return;
        }

        final View logout = view.findViewById(R.id.LogoutButton);
        logout.setOnClickListener(listener);
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no
        // listener.
        logout.setVisibility(listener == null ? View.INVISIBLE : View.VISIBLE);
    }

    final void showProfiles(UserAccount[] accounts, int remainingProfiles) {
        final View container = showPage(1);
        if (container == null) {
            return;
        }

        // Sorting a copy leaves the caller's array, which the presenter caches, in its original
        // order.
        final UserAccount[] profiles = Arrays.copyOf(accounts, accounts.length);
        Arrays.sort(profiles, UserProfilesView.PROFILE_ORDER);

        final AdapterView list = findProfileList(container);
        UserProfileAdapter adapter = (UserProfileAdapter) list.getAdapter();
        // Reuses the list's existing adapter, so repeated updates only replace its profiles.
        if (adapter == null) {
            adapter = new UserProfileAdapter(new ItemFactory());
        }

        adapter.setProfiles(profiles, remainingProfiles);
        list.setAdapter(adapter);
        list.getParent().requestLayout();
    }
}
