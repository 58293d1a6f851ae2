package app.ui;

import android.view.View;

/**
 * Runs a click after a short delay, so the pressed state shows first. Further clicks while one is
 * waiting are ignored.
 */
public abstract class DelayedClickListener implements View.OnClickListener {

	private static final long DELAY_MILLIS = 150L;

	private boolean pending;

	protected DelayedClickListener() {}

	protected DelayedClickListener(final byte unused) {
		this();
	}

	protected abstract void onDelayedClick(View v);

	@Override
	public final void onClick(final View v) {
		if (pending) return;
		pending = true;
		v.postDelayed(new Runnable() {
			@Override
			public void run() {
				pending = false;
				onDelayedClick(v);
			}
		}, DELAY_MILLIS);
	}
}
