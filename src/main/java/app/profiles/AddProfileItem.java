/*
 * Profile-list row that offers adding a new profile. It reuses the profile row layout with the
 * add-profile text and image and hides the PIN indicator. A click opens the profile creation page
 * through the list presenter's navigation manager.
 */
package app.profiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.profile.wizard.ProfileCreationPresenter;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

final class AddProfileItem implements ProfileItem {
    @Override
    public final int getLayoutResId() {
        return R.layout.circled_user_profile_item;
    }

    @Override
    public final void bind(View v) {
        final TextView userName = (TextView) v.findViewById(R.id.ProfileName);
        userName.setText(R.string.setting_add_profile);

        final View indicator = v.findViewById(R.id.PINIndicator);
        // The shared layout includes a PIN indicator that does not apply to this row.
        indicator.setVisibility(View.GONE);
    }

    @Override
    public final void bindAvatar(View v, BitmapService bitmapService) {
        final ImageView image = (ImageView) v.findViewById(R.id.ProfileAvatar);
        image.setImageResource(R.drawable.img_addprofile);
    }

    @Override
    public final void dispatchTo(ProfileListPresenter parent) {
        ProfileCreationPresenter page = new ProfileCreationPresenter();
        parent.getNavigationManager().navigateTo(page);
    }
}
