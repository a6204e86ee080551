/*
 * Tests the diary entry screens in Robolectric, signed in as alice before each test. It covers
 * entry details, the edit form opened from the details menu, the new-entry form with its
 * validation, overlap confirmation and venue suggestions, and adding an event date from event
 * details. Screens are driven as a user would drive them: touch opens a form field's picker,
 * buttons are clicked, and returnResult hands the form's result back to the details screen. What a
 * screen saved is checked by querying again through api() and entry(), which finds alice's entry
 * by name on one London day. Some tests stop the server and call server() again to make one
 * request fail and the next succeed.
 */
package com.aldazo.android.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.actionbarsherlock.view.Menu;
import com.aldazo.android.AppTestSupport;
import com.aldazo.android.DetailActivity;
import com.aldazo.android.DetailFragment;
import com.aldazo.android.R;
import com.aldazo.android.api.API;
import com.aldazo.android.api.APIRestAdapter;
import com.aldazo.android.api.CommunicationService;
import com.aldazo.android.models.DiaryEntry;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Diary entry details (job 13), the entry form (job 14) and add to diary from event details (job 7),
 * as "alice": entry 1 is from event 1 (today 20:00-23:00), entry 3 is private.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryEntryTest extends AppTestSupport {
	/**
	 * Hours and day bounds are read in Europe/London, so the checks below do not depend on the
	 * JVM's default zone.
	 */
	private static final DateTimeZone LONDON = DateTimeZone.forID("Europe/London");

	@Before
	public void signInAlice() {
		signIn("alice", "secret");
	}

	@Test
	public void entryDetailsAreFetchedAndShareIsHiddenForPrivateEntry() throws Exception {
		// Entry 1 comes from an event and keeps the share item; entry 3 is private and must hide
		// it.
		DiaryDetailActivity fromEvent = openDetails(1);
		assertEquals("Jazz Night at the Riverside", text(fromEvent, R.id.event_name));
		// The description starts with the note and a newline; anything after it is not checked.
		assertTrue(text(fromEvent, R.id.event_description).startsWith("Table for two booked\n"));
		assertTrue(menu(fromEvent).findItem(R.id.menu_share).isVisible());

		DiaryDetailActivity ownEntry = openDetails(3);
		assertEquals("Dentist appointment", text(ownEntry, R.id.event_name));
		assertFalse(menu(ownEntry).findItem(R.id.menu_share).isVisible());
	}

	@Test
	public void privateEntryFetchedBeforeTheMenuOrAfterRecreationHidesShare() throws Exception {
		Intent intent = new Intent(app, DiaryDetailActivity.class).putExtra("entry_id", 3L);
		// With the server stopped the first instance cannot load the entry; only its saved state
		// is kept, to build a second instance from it.
		server().stop();
		Bundle saved = new Bundle();
		Robolectric.buildActivity(DiaryDetailActivity.class, intent).setup().saveInstanceState(saved);

		// server() is called again after stop(), so the restored instance's fetch can be answered.
		server();
		// ActionBarSherlock builds the menu at postCreate: the entry arrives before it.
		ActivityController<DiaryDetailActivity> restored = Robolectric.buildActivity(DiaryDetailActivity.class, intent)
				.create(saved).start();
		// The wait sits between start and restoreInstanceState/postCreate, which is what makes the
		// entry arrive before the menu exists.
		waitFor(() -> ((DiaryDetailFragment) restored.get().getSupportFragmentManager()
				.findFragmentById(R.id.detail_fragment)).getEntry() != null);
		restored.restoreInstanceState(saved).postCreate(saved).resume().visible();
		// Share must stay hidden even when the entry was known before the menu was built.
		assertFalse(menu(restored.get()).findItem(R.id.menu_share).isVisible());
	}

	@Test
	public void editingEntryFromEventChangesItsNoteOnlyAndOkRefetchesDetails() throws Exception {
		DiaryDetailActivity detail = openDetails(1);
		// For an entry from an event the form hides the title, venue, all-day, date and time
		// fields, so only the note can change, and its add button reads save_changes.
		EditEntryActivity form = openEditor(detail);
		assertEquals(form.getString(R.string.save_changes), text(form, R.id.add));
		for (int id : new int[] {R.id.title, R.id.venue, R.id.all_day, R.id.start_date, R.id.start_time, R.id.end_date, R.id.end_time}) {
			assertEquals(View.GONE, form.findViewById(id).getVisibility());
		}
		assertEquals("Table for two booked", text(form, R.id.note));
		editText(form, R.id.note).setText("Window table");
		form.findViewById(R.id.add).performClick();
		// returnResult waits for the form to finish, then delivers its result to the details
		// screen as onActivityResult would.
		returnResult(form, detail);

		assertTrue(ShadowToast.showedToast(form.getString(R.string.saved_changes)));
		// Checked through the API rather than the form, so the change must have reached the
		// server.
		assertEquals("Window table", api().getDiaryEntry(1).getNote());
		// The new note shows only once the details screen has fetched the entry again, hence the
		// wait.
		waitFor(() -> text(detail, R.id.event_description).startsWith("Window table\n"));
		// After an edit the details screen stays open, unlike after a delete.
		assertFalse(detail.isFinishing());
	}

	@Test
	public void deleteClosesBothScreens() throws Exception {
		DiaryDetailActivity detail = openDetails(3);
		EditEntryActivity form = openEditor(detail);
		// Entry 3 is private, so its form shows the title field.
		assertEquals("Dentist appointment", text(form, R.id.title));
		// With the server stopped the first delete fails: a toast appears and the form stays open.
		server().stop();
		form.findViewById(R.id.delete).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertFalse("a failed delete keeps the form", form.isFinishing());

		// With the server back the second delete succeeds; the form finishes and its result must
		// close the details screen too.
		server();
		form.findViewById(R.id.delete).performClick();
		returnResult(form, detail);

		assertTrue(detail.isFinishing());
		// Null bounds fetch entries without a date range; entry 3 must no longer be among them.
		assertTrue(api().getDiaryEntries(null, null).getResults().stream().noneMatch(entry -> entry.getId() == 3));
	}

	@Test
	public void newEntryIsAddedAfterValidationErrors() throws Exception {
		EditEntryActivity form = Robolectric.buildActivity(EditEntryActivity.class).setup().get();
		assertEquals(View.GONE, form.findViewById(R.id.relativeLayout).getVisibility());
		// With an empty title the first click only sets field_required on the title.
		form.findViewById(R.id.add).performClick();
		assertEquals(form.getString(R.string.field_required), editText(form, R.id.title).getError().toString());

		editText(form, R.id.title).setText("Team meeting");
		editText(form, R.id.venue).setText("Office");
		// Start 15:00 with end 14:00 makes the end earlier than the start, so wrong_dates goes on
		// the end time field.
		pickTime(form, R.id.start_time, 15, 0);
		pickTime(form, R.id.end_time, 14, 0);
		form.findViewById(R.id.add).performClick();
		assertEquals(form.getString(R.string.wrong_dates), editText(form, R.id.end_time).getError().toString());

		// Ending at 16:00 makes the entry valid; the form finishes with RESULT_OK.
		pickTime(form, R.id.end_time, 16, 0);
		form.findViewById(R.id.add).performClick();
		waitFor(form::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		assertTrue(ShadowToast.showedToast(form.getString(R.string.added)));
		// entry() looks up today's London day; the saved start and end must read 15 and 16 in
		// London time.
		DiaryEntry added = entry("Team meeting", DateTime.now());
		assertEquals("Office", added.getVenue());
		assertEquals(15, added.getStart().withZone(LONDON).getHourOfDay());
		assertEquals(16, added.getEnd().withZone(LONDON).getHourOfDay());
	}

	@Test
	public void clearedStartDateStaysEmptyAndBlocksSending() throws Exception {
		EditEntryActivity form = Robolectric.buildActivity(EditEntryActivity.class).setup().get();
		editText(form, R.id.title).setText("Cleared");
		touch(form.findViewById(R.id.start_date));
		// The clear button in the date picker dialog empties the start date, and the start time
		// text with it.
		ShadowDialog.getLatestDialog().findViewById(R.id.clear).performClick();
		assertEquals("", text(form, R.id.start_time));

		form.findViewById(R.id.add).performClick();
		// String.valueOf turns a null error into "null", so a missing error fails the comparison
		// instead of throwing.
		assertEquals(form.getString(R.string.missing_start), String.valueOf(editText(form, R.id.start_date).getError()));
		assertFalse(form.isFinishing());
		assertNull(entry("Cleared", DateTime.now()));
	}

	@Test
	public void overlappingEntryIsSentAgainWithForceAfterConfirming() throws Exception {
		EditEntryActivity form = Robolectric.buildActivity(EditEntryActivity.class).setup().get();
		editText(form, R.id.title).setText("Dinner");
		// 20:30-21:30 lies inside 20:00-23:00, so the first send is refused as overlapping and the
		// form asks for confirmation.
		pickTime(form, R.id.start_time, 20, 30); // entry 1 is today 20:00-23:00
		pickTime(form, R.id.end_time, 21, 30);
		form.findViewById(R.id.add).performClick();

		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()); // the time picker is closed
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(form.getString(R.string.overlapping_message), shadowOf(dialog).getMessage().toString());
		assertNull("not added before confirming", entry("Dinner", DateTime.now()));
		// Confirming sends the entry again; only after that does the form finish and the entry
		// exist.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(form::isFinishing);

		assertTrue(ShadowToast.showedToast(form.getString(R.string.added)));
		assertNotNull(entry("Dinner", DateTime.now()));
	}

	@Test
	public void venueSuggestionsAppearForTypedTerm() throws Exception {
		// A drop-down shows only in a shown, focused window: Robolectric marks a window shown when asked.
		System.setProperty("robolectric.areWindowsMarkedVisible", "true");
		// windowFocusChanged(true) gives the window focus, the other condition a drop-down needs.
		EditEntryActivity form = Robolectric.buildActivity(EditEntryActivity.class).setup().windowFocusChanged(true).get();
		// Cleared at once so later activities built in the same JVM do not inherit it.
		System.clearProperty("robolectric.areWindowsMarkedVisible");
		AutoCompleteTextView venue = (AutoCompleteTextView) form.findViewById(R.id.venue);
		assertEquals("no suggestions before an answer", 0, venue.getAdapter().getCount());
		venue.requestFocus();
		// Typing "lon" asks for venue suggestions; the popup shows once the answer fills the
		// adapter, expected to hold the single item London.
		venue.setText("lon");

		waitFor(venue::isPopupShowing);
		assertEquals(1, venue.getAdapter().getCount());
		assertEquals("London", venue.getAdapter().getItem(0));
	}

	@Test
	public void addToDiaryFromEventDetails() throws Exception {
		// Event 5 has one date: added at once, the second time it is already there.
		DetailActivity oneDate = openEvent(5);
		oneDate.findViewById(R.id.button_add).performClick();
		waitFor(() -> ShadowToast.showedToast(oneDate.getString(R.string.added)));
		assertNull("no choice for one date", ShadowAlertDialog.getLatestAlertDialog());
		// Adding the same single date again must be refused with already_in_calendar.
		oneDate.findViewById(R.id.button_add).performClick();
		waitFor(() -> ShadowToast.showedToast(oneDate.getString(R.string.already_in_calendar)));

		// Event 2 has two dates: the user picks the second.
		DetailActivity twoDates = openEvent(2);
		twoDates.findViewById(R.id.button_add).performClick();
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(twoDates.getString(R.string.select_date), shadowOf(choice).getTitle().toString());
		// Two dates: a dialog titled select_date lists both.
		assertEquals(2, choice.getListView().getAdapter().getCount());
		// Reset so the "added" toast left from event 5 cannot satisfy the next wait.
		ShadowToast.reset();
		shadowOf(choice).clickOnItem(1);
		waitFor(() -> ShadowToast.showedToast(twoDates.getString(R.string.added)));
		// The new entry's start must equal the second date's start to the millisecond; entry()
		// finds it on that date's London day.
		DateTime second = fragment(twoDates).getEvent().getDates().get(1).getStart();
		assertEquals(second.getMillis(), entry("Symphony in the Park", second).getStart().getMillis());

		// Signed out, the server answers 403.
		app.getSharedPreferences("auth_preferences", 0).edit().clear().commit();
		oneDate.findViewById(R.id.button_add).performClick();
		waitFor(() -> ShadowToast.showedToast(oneDate.getString(R.string.authentication_add_error)));
	}

	private API api() {
		// A new adapter on each call; used only to check what the screens saved.
		return new APIRestAdapter(app, new CommunicationService(), true).getAPI();
	}

	private DiaryDetailActivity openDetails(long entryId) throws Exception {
		DiaryDetailActivity activity = Robolectric.buildActivity(DiaryDetailActivity.class,
				new Intent(app, DiaryDetailActivity.class).putExtra("entry_id", entryId)).setup().get();
		// Waits until the details fragment holds its entry, so text and menu checks see loaded
		// data.
		waitFor(() -> ((DiaryDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detail_fragment)).getEntry() != null);
		return activity;
	}

	private static Menu menu(DiaryDetailActivity activity) {
		// The private menu field is read by reflection; it holds the ActionBarSherlock menu once
		// that is built.
		return ReflectionHelpers.getField(activity, "menu");
	}

	/** Edit from the details menu starts the form for a result. */
	private static EditEntryActivity openEditor(DiaryDetailActivity detail) {
		shadowOf(detail).clickMenuItem(R.id.menu_edit);
		ShadowActivity.IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(EditEntryActivity.class.getName(), edit.intent.getComponent().getClassName());
		// The request code must be EDIT_RESULT_CODE for the details screen to treat the result as
		// an edit; the form is then built from that same intent.
		assertEquals(DiaryDetailActivity.EDIT_RESULT_CODE, edit.requestCode);
		return Robolectric.buildActivity(EditEntryActivity.class, edit.intent).setup().get();
	}

	/** The form closes and its result goes back to the details screen. */
	private static void returnResult(EditEntryActivity form, DiaryDetailActivity detail) throws Exception {
		waitFor(form::isFinishing);
		// receiveResult matches the pending request by the form's intent and passes on the form's
		// result code and data.
		shadowOf(detail).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
	}

	private DetailActivity openEvent(long eventId) throws Exception {
		DetailActivity activity = Robolectric.buildActivity(DetailActivity.class,
				new Intent(app, DetailActivity.class).putExtra("event_id", eventId)).setup().get();
		// Waits until the event fragment holds its event, whose dates the add button offers.
		waitFor(() -> fragment(activity).getEvent() != null);
		return activity;
	}

	private static DetailFragment fragment(DetailActivity activity) {
		return (DetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detail_fragment);
	}

	private static EditText editText(Activity activity, int id) {
		return (EditText) activity.findViewById(id);
	}

	/** Taps a time field and sets the time in the picker it opens, as the user would. */
	private static void pickTime(EditEntryActivity activity, int fieldId, int hour, int minute) {
		touch(activity.findViewById(fieldId));
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// updateTime followed by the positive button sets the time as a user would; idling the
		// main looper runs whatever the click posted.
		dialog.updateTime(hour, minute);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Touches a form field as a finger would; its picker opens. */
	private static void touch(View field) {
		// A down and an up at (1,1) make a tap; idling the main looper lets the picker dialog show
		// before the caller looks for it.
		field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** alice's entry of that name on that (London) day, or null. */
	private DiaryEntry entry(String name, DateTime day) {
		// The bounds run from midnight to the next midnight in London and are sent as ISO strings;
		// for example, a 15:00 entry today falls between today 00:00 and tomorrow 00:00. The first
		// entry with a matching name wins.
		DateTime start = day.withZone(LONDON).withTimeAtStartOfDay();
		return api().getDiaryEntries(start.toString(), start.plusDays(1).toString()).getResults().stream()
				.filter(entry -> name.equals(entry.getName())).findFirst().orElse(null);
	}
}
