/*
 * Covers signing in by password and by a Facebook session, registering and the settings screen,
 * then failed checks, server errors, offline use and answers that arrive late, all against the
 * stub server. Success is checked through the auth_preferences SharedPreferences, where the token,
 * username, email and timezone are stored, and through the activity finishing. signInScreen and
 * register build a new activity on each call, and register reaches its screen through the sign-in
 * screen's Register button. Tests that must control when a server answer is handled send AsyncTask
 * work into the tasks list and run its entries one at a time.
 */
package com.aldazo.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.aldazo.android.AppTestSupport;
import com.aldazo.android.R;
import com.facebook.AccessToken;
import com.facebook.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** Issue 5: sign in (password and Facebook), register, settings; then their error paths. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

	@Before
	public void clearFacebook() {
		// Clearing the active session and its cached token keeps a session opened by the Facebook
		// test from reaching other tests.
		Session.setActiveSession(null);
		new Session(app).closeAndClearTokenInformation();
	}

	/** The app's AsyncTasks, held until a test runs them, when it sets them to be held. */
	private final List<Runnable> tasks = new ArrayList<Runnable>();

	private SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE; the tests read the account that the app stores under
		// this name.
		return app.getSharedPreferences("auth_preferences", 0);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String error(Activity activity, int id) {
		CharSequence error = ((EditText) activity.findViewById(id)).getError();
		// getError is null when no error is set, and null is kept so that assertNull works for
		// fields without errors.
		return error == null ? null : error.toString();
	}

	private Activity signInScreen(String username, String password) {
		Activity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
		type(activity, R.id.username, username);
		type(activity, R.id.password, password);
		// The click runs the form's checks at once; any server request ends later, so callers wait
		// for its effects.
		activity.findViewById(R.id.sign_in_button).performClick();
		return activity;
	}

	/** Reaches the register screen through the sign-in screen's Register button. */
	private Activity register(String username, String email, String password, String confirm, boolean accept) {
		Activity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
		signIn.findViewById(R.id.register).performClick();
		Intent intent = shadowOf(signIn).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
		type(activity, R.id.username, username);
		type(activity, R.id.email, email);
		type(activity, R.id.password, password);
		type(activity, R.id.password_confirm, confirm);
		type(activity, R.id.first_name, "Carol");
		type(activity, R.id.last_name, "Jones");
		if (accept) {
			// The terms box is clicked only when accept is true, so it is left untouched
			// otherwise.
			activity.findViewById(R.id.accept_terms).performClick();
		}
		return activity;
	}

	@Test
	public void signInStoresTheAccountAndCloses() throws Exception {
		final Activity activity = signInScreen("alice", "secret");
		waitFor(() -> activity.isFinishing());
		assertEquals("alice-token", prefs().getString("token", null));
		assertEquals("alice", prefs().getString("username", null));
		assertEquals("alice@example.com", prefs().getString("email", null));
		// Sign-in stores the timezone the server returns for the account, while registration below
		// stores the device's default.
		assertEquals("Europe/London", prefs().getString("timezone", null));
	}

	@Test
	public void registerWithBirthdaySignsTheNewUserIn() throws Exception {
		final Activity activity = register("carol", "carol@example.com", "pass1", "pass1", true);
		EditText birthday = (EditText) activity.findViewById(R.id.birthday);
		// The birthday field is driven by the touch's ACTION_UP, so a raw event is dispatched
		// rather than a click.
		birthday.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		((DatePicker) picker.findViewById(R.id.dialog_date_picker)).updateDate(1990, 4, 17);
		picker.findViewById(R.id.set_date).performClick();
		assertTrue(birthday.getText().toString().contains("17 May 1990"));

		activity.findViewById(R.id.register_button).performClick();
		waitFor(() -> activity.isFinishing());
		assertEquals("carol-token", prefs().getString("token", null));
		assertEquals("carol", prefs().getString("username", null));
		assertEquals("carol@example.com", prefs().getString("email", null));
		assertEquals(TimeZone.getDefault().getID(), prefs().getString("timezone", null));
	}

	@Test
	public void facebookConnectSignsInWithTheFacebookToken() throws Exception {
		// Facebook's login servers can't be had: the session opens from an existing token (host's part).
		Session.openActiveSessionWithAccessToken(app,
				AccessToken.createFromExistingAccessToken("fb-bob", null, null, null, null), null);
		final Activity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
		activity.findViewById(R.id.connect_with_facebook).performClick();
		waitFor(() -> activity.isFinishing());
		// The sign-in is done with the Facebook token, and the stored token and email are the stub
		// account's.
		assertEquals("bob-token", prefs().getString("token", null));
		assertEquals("bob@example.com", prefs().getString("email", null));
	}

	@Test
	public void settingsShowsTheAccountOpensTermsAndLogsOut() throws Exception {
		signIn("alice", "secret");
		Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals("alice", text(activity, R.id.username_input));
		assertEquals("alice@example.com", text(activity, R.id.email_input));

		activity.findViewById(R.id.button_terms).performClick();
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(app.getString(R.string.url_terms), browser.getDataString());

		activity.findViewById(R.id.logout_button).performClick();
		assertFalse(activity.isFinishing());
		// Logout asks first: the screen finishes only after the dialog's positive button is
		// clicked and the looper is idled, and then the account keys are gone.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertNull(prefs().getString("token", null));
		assertNull(prefs().getString("username", null));
		assertNull(prefs().getString("email", null));
	}

	@Test
	public void emptyFieldsAreMarkedAndNothingIsSent() throws Exception {
		Activity activity = signInScreen("", "");
		String required = app.getString(R.string.field_required);
		assertEquals(required, error(activity, R.id.username));
		assertEquals(required, error(activity, R.id.password));
		// Empty fields fail locally: both are marked, the progress bar never shows, and no toast
		// appears even after idling.
		assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		final Activity activity = signInScreen("alice", "wrong");
		waitFor(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
		// The toast shows the server's own error text.
		assertEquals("Unable to sign in with the provided credentials.", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertNull(prefs().getString("token", null));
	}

	@Test
	public void offlineShowsNetworkError() throws Exception {
		// With no active network the error is checked right after the click with no wait, so it is
		// shown while the click is handled.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Activity activity = signInScreen("alice", "secret");
		assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
		assertNull(prefs().getString("token", null));
	}

	@Test
	public void registerSendsNothingWhileItsChecksFailThenShowsTheServersFieldErrors() throws Exception {
		// Each AsyncTask started from here is queued instead of run, so an empty list proves that
		// the failed checks sent nothing.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		Activity activity = register("alice", "alice@example", "pass1", "pass2", false);
		activity.findViewById(R.id.register_button).performClick();
		assertEquals(app.getString(R.string.invalid_email), error(activity, R.id.email));
		assertEquals(app.getString(R.string.not_same_password), error(activity, R.id.password_confirm));
		// Unaccepted terms are reported in a toast instead of a field error.
		assertEquals(app.getString(R.string.must_accept_terms), ShadowToast.getTextOfLatestToast());
		assertTrue("nothing is sent", tasks.isEmpty());

		type(activity, R.id.email, "alice@example.com");
		type(activity, R.id.password_confirm, "pass1");
		activity.findViewById(R.id.accept_terms).performClick();
		activity.findViewById(R.id.register_button).performClick();
		// Running the queued request and idling delivers its answer, here the server's error on
		// the username field.
		tasks.remove(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("A user with that username already exists.", error(activity, R.id.username));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void unreachableServerShowsNetworkError() throws Exception {
		// With the stub stopped, both the sign-in request and the register request fail with the
		// same network error toast.
		server().stop();
		final Activity signIn = signInScreen("alice", "secret");
		waitFor(() -> signIn.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
		assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());

		// The toast is reset so that the wait below needs a new one from the register request.
		ShadowToast.reset();
		Activity register = register("dave", "dave@example.com", "pass1", "pass1", true);
		register.findViewById(R.id.register_button).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertFalse(register.isFinishing());
	}

	@Test
	public void answersArrivingAfterTheScreenIsGoneAreDropped() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		FragmentActivity signIn = (FragmentActivity) signInScreen("alice", "secret");
		FragmentActivity register = (FragmentActivity) register("dave", "dave@example.com", "pass1", "pass1", true);
		register.findViewById(R.id.register_button).performClick();
		int[] fragments = {R.id.sign_in_fragment, R.id.register_fragment};
		FragmentActivity[] screens = {signIn, register};
		for (int i = 0; i < screens.length; i++) {
			tasks.remove(0).run(); // the answer is in, and the screen goes before it is handed over
			FragmentManager manager = screens[i].getSupportFragmentManager();
			// The form's fragment is removed and the removal runs at once, so the answer delivered
			// on the next idle finds no fragment to act on.
			manager.beginTransaction().remove(manager.findFragmentById(fragments[i])).commit();
			manager.executePendingTransactions();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(screens[i].isFinishing());
		}
		// Neither screen finished and no token was stored, so both late answers were dropped.
		assertNull(prefs().getString("token", null));
	}
}
