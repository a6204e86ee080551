/*
 * Stand-in for Google Play services' ConnectionResult (part of the device, not had here).
 */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
}
