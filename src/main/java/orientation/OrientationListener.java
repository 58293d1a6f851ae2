/*
 * Turns rotation degrees from the normal-rate sensor listener into an Orientation and passes it to
 * onOrientation, ignoring unknown readings.
 */
package orientation;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

public abstract class OrientationListener extends OrientationEventListener {
	public OrientationListener(Context context) {
		super(context, SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public final void onOrientationChanged(int rotation) {
		if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
			return;
		}

		// Within 15 degrees of 90 or 270 is landscape, within 15 of 0, 360 or 180 is portrait, and
		// everything else is intermediate: 95 gives LANDSCAPE, 170 PORTRAIT and 45 INTERMEDIATE.
		onOrientation(rotation >= 75 && rotation <= 105 || rotation >= 255 && rotation <= 285 ? Orientation.LANDSCAPE
				: rotation >= 0 && rotation <= 15 || rotation >= 345 && rotation <= 360 || rotation >= 165 && rotation <= 195 ? Orientation.PORTRAIT
						: Orientation.INTERMEDIATE);
	}

	public abstract void onOrientation(Orientation orientation);
}
