/*
 * Holds one wizard section's view: inflateView stores and returns what createView builds, and
 * releaseView clears it.
 */
package fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class WizardSection {
	protected View view;

	protected abstract View createView(LayoutInflater inflater, ViewGroup container);

	public final View inflateView(LayoutInflater inflater, ViewGroup container) {
		view = createView(inflater, container);
		return view;
	}

	public final void releaseView() {
		view = null;
	}
}
