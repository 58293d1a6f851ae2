/*
 * Menu header row that shows the user's name and avatar, using view type 0. The avatar is
 * requested from the application's BitmapService at the image view's layout size. When load
 * returns false, or there is no user, the default avatar drawable is shown.
 */
package app.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.MintApplication;
import app.image.ImageSource;
import app.image.TaggedImageViewTarget;
import app.settings.UserAccount;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

final class UserMenuItem implements MenuItemType {
    private final UserAccount user;

    UserMenuItem(UserAccount user) {
        this.user = user;
    }


    @Override
    public final int getViewType() {
        return 0;
    }


    @Override
    public final void bindView(View view) {

        TextView userName = (TextView) view.findViewById(R.id.UserName);

        // A null user still gets a row, with an empty name.
        userName.setText(user == null ? "" : user.displayName);

        ImageView imageView = (ImageView) view.findViewById(R.id.UserAvatar);


        if (user != null) {

            user.getAvatar();


            ImageSource imageSource = user.getAvatar();


            MintApplication mintApp = (MintApplication) view.getContext().getApplicationContext();
            BitmapService bitmapService = mintApp.bitmapService;

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

            TaggedImageViewTarget target = new TaggedImageViewTarget(imageView, imageSource);

            // The layout params' width and height serve as the target size, so they come from the
            // layout rather than from the measured view.
            boolean isLoaded = bitmapService.load(imageSource, layoutParams.width, layoutParams.height, target);

            if (!isLoaded) {
                imageView.setImageResource(R.drawable.img_avatar);
            }

        } else {
            imageView.setImageResource(R.drawable.img_avatar);
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.docking_menu_user_item;
    }
}
