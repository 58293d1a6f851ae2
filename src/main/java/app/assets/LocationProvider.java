/*
 * Gets one device location for a caller and reports either a GeoPoint or that none is available.
 * requestLocation needs onAttach to have run first, because its worker thread reads the context
 * and LocationManager set there. The worker picks an enabled provider and asks for a single update
 * on the main looper, backed by a 15-second timeout on the same looper; with no provider or no
 * permission it reports unavailable at once. A SingleLocationListener lets the callback hear one
 * outcome and stays in a shared list until it finishes.
 */
package app.assets;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.logging.AppLog;
import app.login.GeoPoint;
import app.network.AccountSelector;

/**
 * LocationProvider is responsible for fetching device location information using the Android
 * location manager.
 */
public final class LocationProvider extends ServiceModule implements AccountSelector
{

	private static LocationProvider instance = new LocationProvider();


	private Context context;

	/**
	 * Set in onAttach and shared with the worker thread and the timeout runnable.
	 */
	LocationManager locationManager;

	private final List<LocationListener> listeners;

	/**
	 * Return instance of location provider
	 */
	public static LocationProvider getInstance()
	{
		return instance;
	}


	public LocationProvider()
	{
		listeners = Collections.synchronizedList(new ArrayList<LocationListener>());
	}

	@Override
	protected final void onAttach(Context context)
	{
		this.context = context;
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	public final void requestLocation(final AccountSelectorCallback cb)
	{
		new Thread(new Runnable()
		{

			@Override
			public void run()
			{

				final Criteria criteria = new Criteria();
				criteria.setSpeedAccuracy(Criteria.ACCURACY_HIGH);
				criteria.setAccuracy(Criteria.ACCURACY_COARSE);
				criteria.setAltitudeRequired(false);
				criteria.setBearingRequired(false);

				Handler handler = new Handler(context.getMainLooper());

				LocationStatus status = LocationStatus.NO_PROVIDER_ENABLED;
				// The true argument limits the choice to enabled providers; null means none was
				// found, which leaves the status at NO_PROVIDER_ENABLED.
				String bestProvider = locationManager.getBestProvider(criteria, true);
				if (null != bestProvider)
				{
					try
					{
						final SingleLocationListener locationListener =
							new SingleLocationListener(cb);

						locationManager.requestSingleUpdate(bestProvider, locationListener,
							context.getMainLooper());

						final String selectedProvider = bestProvider;

						// Give up on the update if no location arrives in time
						handler.postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								// This runs 15000 ms later on the main looper even if a location
								// already came in; removeUpdates stops a late update, and report
								// does nothing once reported is set.
								locationManager.removeUpdates(locationListener);
								locationListener.report(LocationStatus.PROVIDER_TIMED_OUT,
									selectedProvider, new Bundle(), locationListener.callback);
							}
						}, 15000);

						// Returning skips deliverResult; from here on only the listener or the
						// timeout reports.
						return;

					}
					catch (SecurityException se)
					{
						AppLog.errorWithCause("Caught SecurityException requesting " +
							"current location", se);
						status = LocationStatus.NO_PERMISSION;
					}
				}

				deliverResult(cb, status, handler);
			}

		}).start();
	}

	/**
	 * Posts to the main looper; for every status the callback gets onLocationUnavailable.
	 */
	private void deliverResult(final AccountSelectorCallback cb, final LocationStatus status,
		Handler handler)
	{
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				new Bundle();
				cb.onLocationUnavailable();
			}
		});
	}

	@Override
	protected final void onDetach()
	{

	}


	private abstract class TrackedLocationListener implements LocationListener
	{
		protected TrackedLocationListener()
		{
			listeners.add(this);
		}

		protected final void unregister()
		{
			listeners.remove(this);
		}
	}


	final class SingleLocationListener extends TrackedLocationListener
	{
		/**
		 * Guards against a second report; the listener methods and the timeout both run on the
		 * main looper, so the flag is only touched there.
		 */
		private boolean reported = false;
		final AccountSelectorCallback callback;


		private SingleLocationListener(AccountSelectorCallback callback)
		{
			this.callback = callback;
		}

		final void report(LocationStatus status,
			String providerName,
			Bundle extras,
			AccountSelectorCallback callback)
		{

			if (reported)
			{
				return;
			}

			reported = true;

			AppLog.warn("Reporting provider " + providerName + ", status " + status.name());

			extras.putString("ProviderName", providerName);

			callback.onLocationUnavailable();

			unregister();
		}

		@Override
		public void onLocationChanged(Location location)
		{
			if (reported)
			{
				AppLog.warn(
					"Received location after callback completed.  Will not report:  latitude " +
						location.getLatitude() + ", longitude " + location.getLongitude());
			}
			else
			{
				reported = true;
				GeoPoint point = new GeoPoint(location.getLatitude(), location.getLongitude());
				callback.onLocationReceived(point);
			}

			// Unregisters in both branches; removing a listener that is already gone leaves the
			// list unchanged.
			unregister();
		}

		@Override
		public void onProviderDisabled(String provider)
		{
			// A provider being switched off, or switched on, ends the request as unavailable
			// through report.
			report(LocationStatus.PROVIDER_DISABLED, provider, new Bundle(), callback);
		}

		@Override
		public void onProviderEnabled(String provider)
		{
			report(LocationStatus.PROVIDER_ENABLED, provider, new Bundle(), callback);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
			// The raw status code is mapped to a LocationStatus, and the extras are rebuilt from
			// it before reporting.
			LocationStatus wrapped = LocationStatus.fromStatus(status);
			report(wrapped, provider, wrapped.buildExtras(status, extras), callback);
		}
	}

}
