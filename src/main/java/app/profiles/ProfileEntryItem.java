/*
 * Profile-list row for one existing account. It shows the display name, a lock indicator when the
 * account is protected, and the avatar loaded through the bitmap service. A click opens the
 * profile login page for that account.
 */
package app.profiles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageSource;
import app.image.TaggedImageViewTarget;
import app.profile.login.ProfileLoginFragment;
import app.settings.UserAccount;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

final class ProfileEntryItem implements ProfileItem {
    private final UserAccount profile;

    ProfileEntryItem(UserAccount profile) {
        this.profile = profile;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.circled_user_profile_item;
    }

    @Override
    public final void bind(View v) {
        final TextView userName = (TextView) v.findViewById(R.id.ProfileName);
        userName.setText(profile.displayName);

        final View indicator = v.findViewById(R.id.PINIndicator);
        // Visible when the profile has a PIN or uses a password, hidden otherwise; the same layout
        // also serves the add-profile row.
        indicator.setVisibility(profile.pinSet || profile.usesPassword() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void bindAvatar(View v, BitmapService bitmapService) {
        final ImageView image = (ImageView) v.findViewById(R.id.ProfileAvatar);
        final ImageSource avatar = profile.getAvatar();

        final ViewGroup.LayoutParams params = image.getLayoutParams();
        // The avatar is requested at the size in the image view's layout parameters. When load
        // reports false, the default avatar is set at once instead.
        final TaggedImageViewTarget target = new TaggedImageViewTarget(image, avatar);
        final boolean job = bitmapService.load(
                avatar,
                params.width, params.height,
                target);

        if (!job) {
            image.setImageResource(R.drawable.img_avatar);
        }
    }

    @Override
    public final void dispatchTo(ProfileListPresenter parent) {
        // The profile goes into the page arguments as a parcelable under the "Profile" key.
        ProfileLoginFragment page = new ProfileLoginFragment.ProfileLoginFragmentFactory()
                .putParcelable("Profile", profile)
                .build();
        parent.getNavigationManager().navigateTo(page);
    }
}
