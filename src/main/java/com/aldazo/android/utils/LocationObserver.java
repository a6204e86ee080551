/*
 * Contract for receiving a Location, or being told that getting one failed.
 */
package com.aldazo.android.utils;

import android.location.Location;

public interface LocationObserver {

	public void onLocationReady(Location location);
	public void onError();
	
}
