/*
 * Stand-in for the BugSense crash reporting library (a remote service that can't be had here).
 * Only the members the app calls; it writes to the log instead of sending reports.
 */
package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

public class BugSenseHandler {
	private static final String TAG = "BugSense";

	public static void initAndStartSession(Context context, String apiKey) {
		Log.i(TAG, "session started for " + context.getPackageName());
	}

	public static void sendException(Exception exception) {
		Log.w(TAG, "exception reported", exception);
	}
}
