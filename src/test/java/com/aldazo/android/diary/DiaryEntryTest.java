package com.aldazo.android.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.aldazo.android.AppTestSupport;
import com.aldazo.android.DetailActivity;
import com.aldazo.android.DetailFragment;
import com.aldazo.android.R;
import com.aldazo.android.api.API;
import com.aldazo.android.api.APIRestAdapter;
import com.aldazo.android.api.CommunicationService;
import com.aldazo.android.models.DiaryEntry;
import com.aldazo.android.models.Event;
import com.aldazo.android.utils.LocationAutocompleteAdapter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import retrofit.RetrofitError;

/**
 * Diary entry details (job 13) and the add/edit/delete form (job 14), plus adding an event to the
 * diary from its details (job 7), as the signed-in user "alice" of the stub data: entry 1 comes
 * from event 1 (today 20:00-23:00, note "Table for two booked"), entry 3 is her private
 * "Dentist appointment". Event 5 has one date, event 2 has two; neither is in her diary.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryEntryTest extends AppTestSupport {
	private static final DateTimeZone LONDON = DateTimeZone.forID("Europe/London");

	@Before
	public void signInAlice() {
		signIn("alice", "secret");
	}

	// Job 13: diary entry details

	@Test
	public void entryDetailsAreFetched() throws Exception {
		final DiaryDetailActivity activity = openDetails(1);
		final DiaryDetailFragment fragment = detailFragment(activity);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fragment.getEntry() != null;
			}
		});

		assertEquals(api().getDiaryEntry(1).getName(), text(activity, R.id.event_name));
		assertTrue(text(activity, R.id.event_description).startsWith("Table for two booked\n"));
		assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
		assertEquals(activity.getString(R.string.in_your_diary), text(activity, R.id.button_add));
		assertTrue("share stays for an entry from an event", menu(activity).findItem(R.id.menu_share).isVisible());
	}

	@Test
	public void shareIsHiddenForPrivateEntry() throws Exception {
		final DiaryDetailActivity activity = openDetails(3);
		final DiaryDetailFragment fragment = detailFragment(activity);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fragment.getEntry() != null;
			}
		});

		assertEquals("Dentist appointment", text(activity, R.id.event_name));
		assertFalse(menu(activity).findItem(R.id.menu_share).isVisible());
		assertTrue(menu(activity).findItem(R.id.menu_edit).isVisible());
	}

	@Test
	public void editThenOkRefetchesEntry() throws Exception {
		final DiaryDetailActivity detail = openDetails(3);
		waitForEntry(detail);

		shadowOf(detail).clickMenuItem(R.id.menu_edit);
		ShadowActivity.IntentForResult edit = shadowOf(detail).peekNextStartedActivityForResult();
		assertEquals(EditEntryActivity.class.getName(), edit.intent.getComponent().getClassName());
		assertEquals(DiaryDetailActivity.EDIT_RESULT_CODE, edit.requestCode);

		final EditEntryActivity form = Robolectric.buildActivity(EditEntryActivity.class, edit.intent).setup().get();
		assertEquals("Dentist appointment", editText(form, R.id.title).getText().toString());
		assertEquals(View.VISIBLE, form.findViewById(R.id.delete).getVisibility());
		editText(form, R.id.note).setText("Bring the new insurance card");
		form.findViewById(R.id.add).performClick();
		waitForFinish(form);

		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		assertTrue(ShadowToast.showedToast(form.getString(R.string.saved_changes)));
		shadowOf(detail).receiveResult(edit.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(detail, R.id.event_description).startsWith("Bring the new insurance card\n");
			}
		});
		assertFalse(detail.isFinishing());
	}

	@Test
	public void deleteClosesBothScreens() throws Exception {
		DiaryDetailActivity detail = openDetails(3);
		waitForEntry(detail);

		shadowOf(detail).clickMenuItem(R.id.menu_edit);
		ShadowActivity.IntentForResult edit = shadowOf(detail).peekNextStartedActivityForResult();
		EditEntryActivity form = Robolectric.buildActivity(EditEntryActivity.class, edit.intent).setup().get();
		form.findViewById(R.id.delete).performClick();
		waitForFinish(form);

		assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
		shadowOf(detail).receiveResult(edit.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		assertTrue(detail.isFinishing());
		try {
			api().getDiaryEntry(3);
			fail("entry 3 should be deleted");
		} catch (RetrofitError e) {
			assertEquals(404, e.getResponse().getStatus());
		}
	}

	// Job 14: the add/edit form

	@Test
	public void newEntryIsAddedAfterValidationErrors() throws Exception {
		EditEntryActivity form = Robolectric.buildActivity(EditEntryActivity.class).setup().get();
		assertEquals(View.GONE, form.findViewById(R.id.relativeLayout).getVisibility());
		assertEquals(View.VISIBLE, form.findViewById(R.id.scrollView).getVisibility());
		assertEquals(View.GONE, form.findViewById(R.id.delete).getVisibility());

		// Missing title
		form.findViewById(R.id.add).performClick();
		assertEquals(form.getString(R.string.field_required), editText(form, R.id.title).getError().toString());

		// End before start (same day): the end time gets the error
		editText(form, R.id.title).setText("Team meeting");
		((AutoCompleteTextView) form.findViewById(R.id.venue)).setText("Office");
		pickTime(form, R.id.start_time, 15, 0);
		pickTime(form, R.id.end_time, 14, 0);
		form.findViewById(R.id.add).performClick();
		assertEquals(form.getString(R.string.wrong_dates), editText(form, R.id.end_time).getError().toString());
		assertFalse(form.isFinishing());

		pickTime(form, R.id.end_time, 16, 0);
		assertNull(editText(form, R.id.end_time).getError());
		form.findViewById(R.id.add).performClick();
		waitForFinish(form);

		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		assertTrue(ShadowToast.showedToast(form.getString(R.string.added)));
		DiaryEntry added = findTodaysEntry("Team meeting");
		assertNotNull(added);
		assertEquals("Office", added.getVenue());
		assertEquals(15, added.getStart().withZone(LONDON).getHourOfDay());
		assertEquals(16, added.getEnd().withZone(LONDON).getHourOfDay());
	}

	@Test
	public void overlappingEntryIsSentAgainWithForceAfterConfirming() throws Exception {
		EditEntryActivity form = Robolectric.buildActivity(EditEntryActivity.class).setup().get();
		editText(form, R.id.title).setText("Dinner");
		// alice has event 1 in her diary today 20:00-23:00
		pickTime(form, R.id.start_time, 20, 30);
		pickTime(form, R.id.end_time, 21, 30);
		form.findViewById(R.id.add).performClick();

		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				return dialog != null && dialog.isShowing();
			}
		});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(form.getString(R.string.overlapping_message), shadowOf(dialog).getMessage().toString());
		assertNull("not added before confirming", findTodaysEntry("Dinner"));

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForFinish(form);

		assertTrue(ShadowToast.showedToast(form.getString(R.string.added)));
		assertNotNull(findTodaysEntry("Dinner"));
	}

	@Test
	public void editingNonPrivateEntryChangesItsNoteOnly() throws Exception {
		DiaryEntry before = api().getDiaryEntry(1);
		Intent intent = new Intent(app, EditEntryActivity.class).putExtra("entry_id", 1L);
		final EditEntryActivity form = Robolectric.buildActivity(EditEntryActivity.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return form.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE;
			}
		});

		assertEquals(form.getString(R.string.save_changes), ((Button) form.findViewById(R.id.add)).getText().toString());
		assertEquals("Table for two booked", editText(form, R.id.note).getText().toString());
		for (int id : new int[] {R.id.title, R.id.venue, R.id.all_day, R.id.start_date, R.id.start_time, R.id.end_date, R.id.end_time}) {
			assertEquals(View.GONE, form.findViewById(id).getVisibility());
		}
		assertEquals(View.GONE, form.findViewById(R.id.relativeLayout).getVisibility());

		editText(form, R.id.note).setText("Window table");
		form.findViewById(R.id.add).performClick();
		waitForFinish(form);

		assertTrue(ShadowToast.showedToast(form.getString(R.string.saved_changes)));
		DiaryEntry after = api().getDiaryEntry(1);
		assertEquals("Window table", after.getNote());
		assertEquals(before.getName(), after.getName());
		assertEquals(before.getVenue(), after.getVenue());
		assertEquals(before.getStart().getMillis(), after.getStart().getMillis());
		assertEquals(before.getEnd().getMillis(), after.getEnd().getMillis());
	}

	@Test
	public void venueSuggestionsAppearForTypedTerm() throws Exception {
		ActivityController<EditEntryActivity> controller = Robolectric.buildActivity(EditEntryActivity.class).setup();
		controller.windowFocusChanged(true);
		final AutoCompleteTextView venue = (AutoCompleteTextView) controller.get().findViewById(R.id.venue);
		venue.requestFocus();
		venue.setText("Lon");

		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ReflectionHelpers.getField(venue.getAdapter(), "response") != null;
			}
		});
		LocationAutocompleteAdapter adapter = (LocationAutocompleteAdapter) venue.getAdapter();
		assertTrue(adapter.getCount() > 0);
		assertTrue(adapter.getItem(0), adapter.getItem(0).contains("London"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return venue.isPopupShowing();
			}
		});
	}

	// Job 7: add to diary from the event details

	@Test
	public void addToDiaryFromDetailsWithOneDate() throws Exception {
		DetailActivity activity = openEvent(5);
		activity.findViewById(R.id.button_add).performClick();
		waitForToast(activity.getString(R.string.added));

		assertNull("no choice for one date", ShadowAlertDialog.getLatestAlertDialog());
		Event event = api().getEvent(5);
		DiaryEntry added = findEntryOfEvent(5, event.getDates().get(0).getStart());
		assertNotNull(added);
		assertEquals(event.getName(), added.getName());
		assertEquals(event.getDates().get(0).getStart().getMillis(), added.getStart().getMillis());
	}

	@Test
	public void addToDiaryFromDetailsWithSeveralDatesGivesChoice() throws Exception {
		DetailActivity activity = openEvent(2);
		activity.findViewById(R.id.button_add).performClick();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		assertEquals(2, dialog.getListView().getAdapter().getCount());
		assertEquals(activity.getString(R.string.select_date), shadowOf(dialog).getTitle().toString());

		shadowOf(dialog).clickOnItem(1);
		waitForToast(activity.getString(R.string.added));

		Event event = api().getEvent(2);
		DiaryEntry added = findEntryOfEvent(2, event.getDates().get(1).getStart());
		assertNotNull(added);
		assertEquals(event.getDates().get(1).getStart().getMillis(), added.getStart().getMillis());
	}

	@Test
	public void addingTwiceSaysAlreadyInCalendar() throws Exception {
		DetailActivity activity = openEvent(5);
		activity.findViewById(R.id.button_add).performClick();
		waitForToast(activity.getString(R.string.added));

		activity.findViewById(R.id.button_add).performClick();
		waitForToast(activity.getString(R.string.already_in_calendar));
	}

	// Helpers

	private API api() {
		return new APIRestAdapter(app, new CommunicationService(), true).getAPI();
	}

	private DiaryDetailActivity openDetails(long entryId) {
		Intent intent = new Intent(app, DiaryDetailActivity.class).putExtra("entry_id", entryId);
		return Robolectric.buildActivity(DiaryDetailActivity.class, intent).setup().get();
	}

	private static DiaryDetailFragment detailFragment(DiaryDetailActivity activity) {
		return (DiaryDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detail_fragment);
	}

	private static void waitForEntry(DiaryDetailActivity activity) throws Exception {
		final DiaryDetailFragment fragment = detailFragment(activity);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fragment.getEntry() != null;
			}
		});
	}

	private static Menu menu(DiaryDetailActivity activity) {
		Menu menu = ReflectionHelpers.getField(activity, "menu");
		assertNotNull("options menu created", menu);
		return menu;
	}

	private DetailActivity openEvent(long eventId) throws Exception {
		Intent intent = new Intent(app, DetailActivity.class).putExtra("event_id", eventId);
		DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
		final DetailFragment fragment = (DetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detail_fragment);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fragment.getEvent() != null;
			}
		});
		return activity;
	}

	private static void waitForFinish(final Activity activity) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	private static void waitForToast(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.showedToast(text);
			}
		});
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static EditText editText(Activity activity, int id) {
		return (EditText) activity.findViewById(id);
	}

	/** Taps a time field and sets the time in the picker it opens, as the user would. */
	private static void pickTime(EditEntryActivity activity, int fieldId, int hour, int minute) {
		View field = activity.findViewById(fieldId);
		long now = SystemClock.uptimeMillis();
		field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();

		DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("timePicker");
		TimePickerDialog dialog = (TimePickerDialog) picker.getDialog();
		assertTrue(dialog.isShowing());
		dialog.updateTime(hour, minute);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** alice's entry named so that starts today (London), or null. */
	private DiaryEntry findTodaysEntry(String name) {
		DateTime today = new DateTime(LONDON).withTimeAtStartOfDay();
		for (DiaryEntry entry : api().getDiaryEntries(iso(today), iso(today.plusDays(1))).getResults()) {
			if (name.equals(entry.getName())) {
				return entry;
			}
		}
		return null;
	}

	/** alice's entry added from the event, starting at the given date, or null. */
	private DiaryEntry findEntryOfEvent(long eventId, DateTime start) {
		DateTime day = start.withZone(LONDON).withTimeAtStartOfDay();
		for (DiaryEntry entry : api().getDiaryEntries(iso(day), iso(day.plusDays(1))).getResults()) {
			if (entry.getEvent() != null && entry.getEvent() == eventId
					&& entry.getStart().getMillis() == start.getMillis()) {
				return entry;
			}
		}
		return null;
	}

	private static String iso(DateTime date) {
		return ISODateTimeFormat.dateTime().print(date);
	}
}
