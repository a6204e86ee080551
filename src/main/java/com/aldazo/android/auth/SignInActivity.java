/*
 * Shows the sign-in layout under the action bar's navigation spinner, which marks the settings
 * entry as current, the same entry SettingsActivity uses.
 */
package com.aldazo.android.auth;

import android.os.Bundle;

import com.aldazo.android.BasicActivity;
import com.aldazo.android.R;
import com.aldazo.android.utils.SpinnerMenuAdapter;

/**
 * Hosts SignInFragment; the fragment receives the Facebook login result itself.
 */
public class SignInActivity extends BasicActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign_in_activity);
		SpinnerMenuAdapter.setMenu(this, getSupportActionBar(), SpinnerMenuAdapter.SETTINGS);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		// Done on each resume so the spinner points at settings again after the user returns to
		// this screen.
		getSupportActionBar().setSelectedNavigationItem(SpinnerMenuAdapter.SETTINGS);
	}
}
