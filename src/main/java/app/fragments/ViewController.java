/*
 * View base with no-op hooks for entering, restoring and leaving, plus a required anchor container
 * id.
 */
package app.fragments;

import android.content.Context;

public abstract class ViewController extends BaseView {

	public void onEnter() {}
	public void onRestore() {}
	public void onLeave() {}

	public abstract int getAnchorId(final Context context);

}
