package app.userprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.errormap.ErrorMessage;
import app.fragments.ListViewWrapper;
import app.settings.UserAccount;
import app.user.UserRole;

import com.alvavia.android.flowpanama.R;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Implements the view interface for the user profiles list view fragment.
 */
public class UserProfilesView extends ListViewWrapper {
    /**
     * One adapter per view object, kept across createView calls.
     */
    private final UserProfileAdapter adapter = new UserProfileAdapter(
        new DefaultRowBinderFactory());

    /**
     * Creates the main view for the user profiles list view fragment.
     *
     * @param inflater Layout inflater
     * @param container Container view
     * @param savedInstanceState Saved instance state
     *
     * @return Instance of the main fragment view
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_profile_list, container,
                false);

        // Fill the profile list
        AdapterView list = findAdapterView(view);
        list.setAdapter(adapter);

        return view;
    }

    /**
     * Finds and returns the instance of the adapter view.
     *
     * @param view Main container view
     *
     * @return Instance of the adapter view
     */
    @Override
    protected AdapterView findAdapterView(View view) {
        return (AdapterView)view.findViewById(R.id.UserProfilesList);
    }

    /**
     * Switches to the error view and shows the error message.
     */
    public void showError(ErrorMessage errorMessage) {
        // Child 1 is the error page. A null root means no view exists yet or anymore, so nothing
        // is shown.
        ViewAnimator root = showChild(1);
        if (root == null) {
            return;
        }

        // Format and display the error message
        String message = formatMessage(errorMessage,
            R.string.setting_error_failed_to_get);
        // The error page's child at index 1 is expected to be a TextView.
        TextView errorMessageText = (TextView)root.getChildAt(1);
        errorMessageText.setText(message);
    }

    /**
     * Show the list of profiles.
     */
    public void showProfiles(UserAccount[] profiles, int remainingProfiles) {
        // Order the profiles
        Arrays.sort(profiles, PROFILE_ORDER);

        // Show the profiles
        showChild(2);

        // Update the list view
        adapter.setProfiles(profiles, remainingProfiles);
        // setProfiles already notifies the adapter, so this second notification only repeats it.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the specified child
     *
     * @param childIndex Child index to be shown
     *
     * @return Root view animator
     */
    ViewAnimator showChild(int childIndex) {
        // The view is null before createView runs, and the call then does nothing.
        View currentView = view;
        if (currentView == null) {
            return null;
        }

        ViewAnimator root = (ViewAnimator)currentView.findViewById(
                R.id.UserProfilesListRoot);
        if (root == null) {
            return null;
        }

        // Child indexes used here: 0 for an empty list, 1 for an error, 2 for the list.
        root.setDisplayedChild(childIndex);
        return root;
    }


    /**
     * Comparator used to place profile accounts in order.
     */
    public static final Comparator<UserAccount> PROFILE_ORDER =
        new Comparator<UserAccount>() {
        // Uses the default locale when the class loads. PRIMARY strength compares base letters
        // only, ignoring case and accents.
        private Collator collator = Collator.getInstance();
        {
            collator.setStrength(Collator.PRIMARY);
        }

        @Override public int compare(UserAccount a, UserAccount b) {
            // Null entries sort after all accounts.
            if (a == null) {
                return (b == null) ? 0 : 1;
            }

            if (b == null) {
                return -1;
            }

            int rolePriorityA = roleRank(a.role);
            int rolePriorityB = roleRank(b.role);
            if (rolePriorityA != rolePriorityB) {
                // Ranks are 0 to 2, so subtraction cannot overflow.
                return rolePriorityA - rolePriorityB;
            }

            return collator.compare(a.displayName, b.displayName);
        }

        /**
         * Returns the role ranking priority
         * @param role User role
         * @return Ranking priority
         */
        private int roleRank(UserRole role) {
            // OWNER ranks 0, ADMIN 1, and any other role, including null, 2. Within a rank,
            // entries are ordered by display name.
            return role == UserRole.OWNER ? 0 :
                role == UserRole.ADMIN ? 1 : 2;
        }
    };
}
