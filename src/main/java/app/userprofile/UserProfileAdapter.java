package app.userprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.MintApplication;
import services.SessionManager2;
import app.settings.UserAccount;
import app.user.UserProfile;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

import java.util.ArrayList;

/**
 * Implements the user profile list view adapter.
 */
public final class UserProfileAdapter extends BaseAdapter {
    private final RowBinderFactory rowBinderFactory;
    /**
     * One binder per visible row, in the order given, with the optional add row last.
     */
    private final ArrayList<RowBinder> rows;

    /**
     * Creates a new instance of {@link UserProfileAdapter} that holds the row
     * binders that define the operation for binding each entry in
     * the list view.
     *
     * @param binderFactory Binder factory for user profile list view rows
     */
    public UserProfileAdapter(RowBinderFactory binderFactory) {
        this.rowBinderFactory = binderFactory;
        rows = new ArrayList<RowBinder>();
    }

    /**
     * Updates the list of user profiles.
     *
     * @param profiles Current user profiles
     * @param remainingProfiles How many more profiles the account may add
     */
    public void setProfiles(UserAccount[] profiles, int remainingProfiles) {
        // Create the binders
        rows.clear();
        for (UserAccount account : profiles) {
            // Anonymous accounts get no row, so row positions can differ from array positions.
            if (account.isAnonymous()) {
                // Don't display anonymous account
                continue;
            }

            rows.add(rowBinderFactory.createProfileRow(account));
        }

        // Add the option to add a new profile, when permitted
        UserProfile userProfile = SessionManager2.getInstance().getSessionUser();
        UserAccount account = userProfile == null ? null :
            UserAccount.findById(profiles, userProfile.userId);
        // The add row appears only when the session user is in the array and is an owner or admin,
        // and remainingProfiles is above 0. A count of 0 or -1 never shows it.
        if ((account != null) && (remainingProfiles > 0) &&
                account.isOwnerOrAdmin()) {
            rows.add(rowBinderFactory.createAddProfileRow());
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change whenever setProfiles rebuilds the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowBinder binder = rows.get(position);
        View itemView = convertView;
        // Any recycled view fits, because both binder kinds use the same layout.
        if (itemView == null) {
            LayoutInflater li = LayoutInflater.from(parent.getContext());
            itemView = li.inflate(binder.getLayoutResId(), parent, false);
        }

        MintApplication application = (MintApplication)
                parent.getContext().getApplicationContext();
        BitmapService bitmapService = application.bitmapService;
        // Both binds run on every call, because a recycled view still holds the previous row's
        // name, badge and avatar.
        binder.bind(itemView);
        binder.bindAvatar(itemView, bitmapService);

        return itemView;
    }
}
