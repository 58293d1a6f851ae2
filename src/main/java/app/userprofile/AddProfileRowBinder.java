package app.userprofile;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

/**
 * Implements the {@link RowBinder} for the "add new profile" entry
 * in the user profile list.
 */
final class AddProfileRowBinder implements RowBinder {
    /**
     * Returns the list item layout.
     *
     * @return The layout resource id.
     */
    @Override
    public int getLayoutResId() {
        // Profile rows use this same layout, so the adapter can recycle a view between the two row
        // kinds; bind must therefore reset everything a profile row sets.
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
        CharSequence text = view.getContext().getText(
                R.string.setting_add_profile);
        SpannableString span = new SpannableString(text);
        // The bold span covers the whole label, from 0 to its length.
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView name = (TextView)view.findViewById(R.id.UserName);
        name.setText(span);

        // Hide the administrator badge
        View badge = view.findViewById(R.id.AdminBadge);
        // A recycled profile row may have left the badge visible, so it is hidden explicitly here.
        badge.setVisibility(View.GONE);
    }



    /**
     * Binds the avatar to the list view item.
     *
     * @param view List view item
     * @param service Bitmap service used to bind
     */
    @Override
    public void bindAvatar(View view, BitmapService service) {
        ImageView imageView = (ImageView)view.findViewById(R.id.UserAvatar);
        // A fixed drawable replaces any avatar left over from a recycled profile row.
        imageView.setImageResource(R.drawable.img_addprofile);
    }
}
