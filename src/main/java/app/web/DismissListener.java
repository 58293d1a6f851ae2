/*
 * Shared stateless dialog button listener that closes the clicked dialog through
 * WebController.dismissDialog.
 */
package app.web;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	static final DialogInterface.OnClickListener INSTANCE = new DismissListener();

	private DismissListener(){}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WebController.dismissDialog(dialog);
    }
}
