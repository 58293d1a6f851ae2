/*
 * OK handler of the delete-confirmation dialog: it ignores the dialog and the button and calls
 * deleteUser on its fragment.
 */
package settings2;

import android.content.DialogInterface;

final class DeleteClickListener implements DialogInterface.OnClickListener {
    private final ListItemFactory fragment;

    DeleteClickListener(ListItemFactory fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.deleteUser();
    }
}
