package app.details;

import android.app.Activity;

import app.MintApplication;
import app.config2.AppConfig;

/**
 * Generic class for controlling details view logic and behaviors.
 */
public abstract class BaseDetailsHelper {

	/** Front end configuration for the app. */
	protected final AppConfig config;

	/** Interface to the view that the details helper controls. */
	protected final ContentDetailsView viewInterface;


	/**
	 * Creates a new details helper that can control a view.
	 * @param config configuration for the app.
	 * @param viewInterface the interface to communicate to the view the helper controls.
	 */
	public BaseDetailsHelper(AppConfig config, ContentDetailsView viewInterface) {
		// Use this constructor when the configuration is at hand without an activity.
		this.config = config;
		this.viewInterface = viewInterface;
	}

	/**
	 * Creates a new details helper that can control a view.
	 * @param activity an activity that has an application of type {@link MintApplication}.
	 * @param viewInterface the interface to communicate to the view the helper controls.
	 */
	public BaseDetailsHelper(Activity activity, ContentDetailsView viewInterface) {
		// The activity's application must be a MintApplication, or the cast throws
		// ClassCastException.
		this.config = ((MintApplication) activity.getApplication()).frontEndConfig;
		this.viewInterface = viewInterface;
	}

}
