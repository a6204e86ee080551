/*
 * Checks with Robolectric that the package's launch intent opens LandingActivity, with its three
 * search buttons and a navigation spinner of four entries, and that selecting a spinner position
 * starts the matching screen. Both tests use two helpers: launchLauncher builds the landing
 * activity from that launch intent, and navigate selects a position, drains the main looper and
 * reads the class of the next started activity. The Settings entry leads to sign-in until signIn
 * from AppTestSupport has stored an account.
 */
package com.aldazo.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.aldazo.android.auth.SettingsActivity;
import com.aldazo.android.auth.SignInActivity;
import com.aldazo.android.diary.CalendarActivity;
import com.aldazo.android.diary.EditEntryActivity;
import com.aldazo.android.utils.SpinnerMenuAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTestSupport {

	@Test
	public void startsOnTheLandingScreenWithItsButtonsAndTheNavigationSpinner() {
		Activity landing = launchLauncher();
		assertEquals("Events near me", text(landing, R.id.near_me_button));
		assertEquals("Most popular", text(landing, R.id.popular_button));
		assertEquals("Advanced search", text(landing, R.id.advanced_button));

		// The spinner is looked up by type from the decor view, so the test does not depend on its
		// view id.
		Spinner spinner = (Spinner) find(landing.getWindow().getDecorView(), v -> v instanceof Spinner);
		String[] entries = {"Find events", "Calendar", "Add event", "Settings"};
		assertEquals(entries.length, spinner.getAdapter().getCount());
		for (int i = 0; i < entries.length; i++) {
			// Each row is made by the adapter with no view to reuse, so the check covers the
			// adapter's own row layout and not what the spinner now displays.
			View row = spinner.getAdapter().getView(i, null, spinner);
			assertEquals(entries[i], ((TextView) row.findViewById(R.id.label)).getText().toString());
		}
		assertEquals(0, spinner.getSelectedItemPosition());
	}

	@Test
	public void eachSpinnerEntryOpensItsScreen() {
		assertEquals(CalendarActivity.class.getName(), navigate(SpinnerMenuAdapter.CALENDAR));
		assertEquals(EditEntryActivity.class.getName(), navigate(SpinnerMenuAdapter.ADD_ENTRY));
		assertEquals(SignInActivity.class.getName(), navigate(SpinnerMenuAdapter.SETTINGS));

		// Each navigate call builds a new landing activity, so no earlier selection carries over;
		// only the stored account changes where Settings leads.
		signIn("alice", "secret");
		assertEquals(SettingsActivity.class.getName(), navigate(SpinnerMenuAdapter.SETTINGS));
	}

	private String navigate(int position) {
		Activity landing = launchLauncher();
		Spinner spinner = (Spinner) find(landing.getWindow().getDecorView(), v -> v instanceof Spinner);
		// The selection callback is delivered through the main looper, so the looper is idled
		// before the started intent is read.
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity removes the intent it returns, so each call sees only the
		// activity this selection started.
		return shadowOf(landing).getNextStartedActivity().getComponent().getClassName();
	}

	private Activity launchLauncher() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Pinning the manifest's launcher to LandingActivity means the screen under test is the
		// one the system would open first.
		assertEquals(LandingActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(LandingActivity.class, launcher).setup().get();
	}
}
