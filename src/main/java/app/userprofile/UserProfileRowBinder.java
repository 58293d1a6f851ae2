package app.userprofile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageSource;
import app.image.TaggedImageViewTarget;
import app.settings.UserAccount;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

/**
 * Implements the {@link RowBinder} for the user profiles.
 */
final class UserProfileRowBinder implements RowBinder {
    /**
     * Package-visible so the list click listener can read the account behind a row.
     */
    final UserAccount profile;

    /**
     * Creates a new instance of {@link UserProfileRowBinder} that binds to the
     * controls for updating the list view item.
     *
     * @param profile User account information
     */
    UserProfileRowBinder(UserAccount profile) {
        this.profile = profile;
    }

    /**
     * Returns the list item layout.
     *
     * @return The layout resource id.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.user_profile_list_item;
    }


    /**
     * Binds the list item to the list view item.
     *
     * @param view List view item
     */
    @Override
    public void bind(View view) {
        // Bind the name
        TextView name = (TextView)view.findViewById(R.id.UserName);
        name.setText(profile.displayName);

        // Bind the administrator badge
        View badge = view.findViewById(R.id.AdminBadge);
        // Set in both directions, because a recycled view may carry the badge state of another
        // row.
        badge.setVisibility(
            profile.isOwnerOrAdmin() ? View.VISIBLE : View.GONE);
    }


    /**
     * Binds the avatar to the list view item.
     *
     * @param view List view item
     * @param service Bitmap service used to bind
     */
    @Override
    public void bindAvatar(View view, BitmapService service) {
        ImageView avatarImage = (ImageView) view.findViewById(R.id.UserAvatar);
        ImageSource source = profile.getAvatar();
        // The requested size comes from the layout params. These may hold the negative
        // MATCH_PARENT or WRAP_CONTENT constants rather than pixels.
        ViewGroup.LayoutParams lp = avatarImage.getLayoutParams();
        TaggedImageViewTarget target = new TaggedImageViewTarget(
                avatarImage, source);
        // When tryLoad returns false, the default avatar is shown instead of leaving the recycled
        // image.
        if (!service.load(source, lp.width, lp.height, target)) {
            avatarImage.setImageResource(R.drawable.img_avatar);
        }
    }
}
