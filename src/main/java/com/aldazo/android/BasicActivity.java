/*
 * Base activity that fixes the screen to portrait, starts a BugSense session with the key from
 * Bugsense on creation, and reports each start and stop to the EasyTracker analytics instance that
 * getTracker hands to subclasses and fragments.
 */
package com.aldazo.android;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.bugsense.trace.BugSenseHandler;
import com.google.analytics.tracking.android.EasyTracker;

public class BasicActivity extends PlayServicesBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		BugSenseHandler.initAndStartSession(this, Bugsense.APIKEY);
	}

	@Override
	public void onStart() {
		super.onStart();

		getTracker().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		getTracker().activityStop(this);
	}
	public EasyTracker getTracker() {
		return EasyTracker.getInstance(this);
	}
}
