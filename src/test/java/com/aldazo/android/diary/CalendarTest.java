/*
 * Drives the diary month calendar in Robolectric. Each test builds CalendarActivity and waits
 * until its progress bar is gone. It then reads the calendar fragment's current grid adapter to
 * find the coloured day cells, and taps cells to fill the entry list. markedDays and tapDay both
 * go through calendar(), so the activity field must be set first, normally by openCalendar. The
 * month test adds an entry through the REST API before opening the calendar, so next month's grid
 * has something to mark. The sign-in test builds the activity without signIn and waits for the
 * authentication error instead of the progress bar.
 */
package com.aldazo.android.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.android.AppTestSupport;
import com.aldazo.android.R;
import com.aldazo.android.api.APIRestAdapter;
import com.aldazo.android.api.CommunicationService;
import com.aldazo.android.auth.SignInActivity;
import com.aldazo.android.models.DiaryEntry;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Job 12: the diary's month calendar (CalendarActivity, MonthFragment) against the stub server.
 * alice's entries (stub data): today 11:00 Puppet Theatre (id 2) and 20:00 Jazz Night (id 1), one
 * each on today +-1, +-3 and +-5, all within this month.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends AppTestSupport {

	/**
	 * Set by openCalendar or directly in a test; every helper reads the calendar and the list from
	 * it, so it must be assigned before they run.
	 */
	private CalendarActivity activity;

	@Test
	public void marksDaysWithEntriesListsATappedDayAndOpensAnEntry() throws Exception {
		signIn("alice", "secret");
		openCalendar();
		// Captured once and reused below to find an unmarked day, so it reflects the month shown
		// when the calendar opened.
		List<LocalDate> marked = markedDays();
		assertEquals("four days of this month hold entries", 4, marked.size());
		assertTrue(marked.contains(LocalDate.now()));

		// Tapping a cell goes through the grid's item click, which the calendar passes to its
		// listener's onSelectDate; the checks below expect today's 11:00 entry before the 20:00
		// one.
		tapDay(LocalDate.now());
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		// A null convertView makes the adapter build a fresh row, so its text can be read without
		// laying out the list.
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Puppet Theatre for Kids", text(first, R.id.event_name));
		assertEquals("11:00", text(first, R.id.event_start));
		assertEquals("Jazz Night at the Riverside",
				text(list.getAdapter().getView(1, null, list), R.id.event_name));

		// Clicking row 0 must start DiaryDetailActivity with that row's id, 2 for Puppet Theatre,
		// in entry_id; -1 is only the fallback when the extra is absent.
		list.performItemClick(first, 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DiaryDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2L, started.getLongExtra("entry_id", -1));

		// Walks forward from the 1st until a day is not in marked; with four marked days the walk
		// ends by the 5th at the latest.
		LocalDate free = LocalDate.now().withDayOfMonth(1);
		while (marked.contains(free)) {
			free = free.plusDays(1);
		}
		tapDay(free);
		assertEquals("a day without entries lists nothing", 0, list.getAdapter().getCount());
		// With an adapter count of 0 the list's empty view must be the one showing.
		assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
	}

	@Test
	public void monthChangeFetchesTheNewMonthsEntries() throws Exception {
		signIn("alice", "secret");
		// The 15th always lies inside its own month, away from the neighbouring months' days that
		// pad the grid's first and last weeks.
		LocalDate nextMonth = LocalDate.now().plusMonths(1).withDayOfMonth(15);
		DiaryEntry concert = new DiaryEntry();
		concert.setName("Concert");
		concert.setStart(nextMonth.toDateTime(new LocalTime(18, 0)));
		concert.setTimezone("Europe/London");
		// Added straight through the API before the activity opens, so only the month change can
		// bring it into the calendar.
		new APIRestAdapter(app, new CommunicationService(), true).getAPI().addDiaryEntry(concert);
		openCalendar();

		// The next-month button is found by its ">" text; its click runs changeMonth(1), which
		// installs a new grid adapter and calls the listener's onChangeMonth.
		find(calendar().getView(), v -> v instanceof Button && ">".equals(((Button) v).getText().toString()))
				.performClick();
		final View progress = activity.findViewById(R.id.progress_bar);
		waitFor(() -> progress.getVisibility() == View.GONE);

		// markedDays covers the whole grid, which can include padding days of the current month
		// where alice's other entries fall; keeping only next month's days should leave just the
		// 15th.
		List<LocalDate> markedInMonth = new ArrayList<LocalDate>();
		for (LocalDate day : markedDays()) {
			if (day.getMonthOfYear() == nextMonth.getMonthOfYear()) {
				markedInMonth.add(day);
			}
		}
		assertEquals(Collections.singletonList(nextMonth), markedInMonth);
		assertEquals(View.GONE, activity.findViewById(R.id.authentication_error).getVisibility());
	}

	@Test
	public void withoutTokenShowsTheSignInLink() throws Exception {
		// No signIn in this test, so the calendar has no token and the test waits for the
		// authentication error rather than the progress bar.
		activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
		final View error = activity.findViewById(R.id.authentication_error);
		waitFor(() -> error.getVisibility() == View.VISIBLE);

		assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
		activity.findViewById(R.id.settings_link).performClick();
		assertEquals(SignInActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * setup() runs create, start, resume and visible; the wait for the progress bar to hide
	 * ensures markedDays reads the loaded month.
	 */
	private void openCalendar() throws Exception {
		activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
		final View progress = activity.findViewById(R.id.progress_bar);
		waitFor(() -> progress.getVisibility() == View.GONE);
	}

	/**
	 * getCurrentAdapter on this fragment is null until its view exists, so callers need a set-up
	 * activity.
	 */
	private CaldroidCustomFragment calendar() {
		return (CaldroidCustomFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calendar);
	}

	/** The days whose cells the calendar shows marked (orange). */
	private List<LocalDate> markedDays() {
		// Cells are taken from the adapter, not from the GridView's children, so every day of the
		// grid is checked even if it was never laid out.
		CaldroidCustomAdapter adapter = (CaldroidCustomAdapter) calendar().getCurrentAdapter();
		List<LocalDate> marked = new ArrayList<LocalDate>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Without a convertView each call builds a new cell; a cell counts as marked only if
			// its background is a ColorDrawable of exactly aldazo_orange.
			View cell = adapter.getView(i, null, null);
			if (cell.getBackground() instanceof ColorDrawable && ((ColorDrawable) cell.getBackground()).getColor()
					== app.getResources().getColor(R.color.aldazo_orange)) {
				// Items are day starts as DateTime; toLocalDate drops the time so they compare
				// with LocalDate.now().
				marked.add(adapter.getItem(i).toLocalDate());
			}
		}
		return marked;
	}

	/**
	 * Clicks every cell whose date equals day; the loop does not stop at a match, but each date
	 * appears only once in a grid of consecutive days.
	 */
	private void tapDay(LocalDate day) {
		GridView grid = (GridView) find(calendar().getView(), v -> v instanceof GridView);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((CaldroidCustomAdapter) grid.getAdapter()).getItem(i).toLocalDate().equals(day)) {
				// The position is also passed as the id, matching getItemId; the fragment's
				// listener reads the date back by position.
				grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
			}
		}
	}

	/**
	 * Assumes the view with that id is a TextView.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

}
