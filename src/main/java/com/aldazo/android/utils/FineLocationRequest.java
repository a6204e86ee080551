package com.aldazo.android.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

/**
 * Gives the observer a fine-accuracy location: the last known fix of a fine provider (GPS), or
 * else one fresh update from it. With no fine provider enabled the observer gets onError. The
 * answer always comes after provide() has returned, on the main thread.
 */
public class FineLocationRequest extends LastKnownLocationRequest {

	public FineLocationRequest(Context context, LocationObserver observer) {
		super(context, observer);
	}

	@Override
	public void provide() {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		List<String> providers = locationManager.getProviders(criteria, true);

		Location best = latestFix(locationManager, providers);

		if (best != null || providers.isEmpty()) {
			deliver(best);
		} else {
			// No fix yet: wait for a single update, delivered on the main looper.
			locationManager.requestSingleUpdate(providers.get(0), new LocationListener() {
				@Override
				public void onLocationChanged(Location location) {
					observer.onLocationReady(location);
				}

				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {
				}

				@Override
				public void onProviderEnabled(String provider) {
				}

				@Override
				public void onProviderDisabled(String provider) {
				}
			}, Looper.getMainLooper());
		}
	}
}
