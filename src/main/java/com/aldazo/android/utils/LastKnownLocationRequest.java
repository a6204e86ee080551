package com.aldazo.android.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Gives the observer the device's last known location: the most recent fix of the enabled
 * providers. The answer always comes after provide() has returned, on the main thread.
 */
public class LastKnownLocationRequest {

	protected final Context context;
	protected final LocationObserver observer;

	public LastKnownLocationRequest(Context context, LocationObserver observer) {
		this.context = context;
		this.observer = observer;
	}

	public void provide() {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		deliver(latestFix(locationManager, locationManager.getProviders(true)));
	}

	/**
	 * The most recent last known fix of the given providers, or null when none has one.
	 */
	protected static Location latestFix(LocationManager locationManager, List<String> providers) {
		Location best = null;
		for (String provider : providers) {
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null && (best == null || location.getTime() > best.getTime())) {
				best = location;
			}
		}
		return best;
	}

	/**
	 * Posts the location, or the error when there is none, to the main thread.
	 */
	protected void deliver(final Location location) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (location != null) {
					observer.onLocationReady(location);
				} else {
					observer.onError();
				}
			}
		});
	}
}
