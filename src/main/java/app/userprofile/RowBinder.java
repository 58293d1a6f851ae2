package app.userprofile;

import android.view.View;

import com.alvavia.mintui.application.bitmapservice.BitmapService;

/**
 * Defines the interface to a class that knows how to bind to a layout resource
 * for a row in a list view.
 */
public interface RowBinder {
    /**
     * Returns the list item layout.
     *
     * @return The layout resource id.
     */
    int getLayoutResId();


    /**
     * Binds the list item to the list view item.
     *
     * @param view List view item
     */
    void bind(View view);


    /**
     * Binds the avatar to the list view item.
     *
     * @param view List view item
     * @param service Bitmap service used to bind
     */
    void bindAvatar(View view, BitmapService service);
}
