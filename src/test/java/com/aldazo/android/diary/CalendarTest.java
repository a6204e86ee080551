package com.aldazo.android.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.android.AppTestSupport;
import com.aldazo.android.R;
import com.aldazo.android.auth.SignInActivity;
import com.aldazo.android.models.DiaryEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12: the diary's month calendar (CalendarActivity, MonthFragment) against the stub server.
 * "alice" has diary entries this month (stub server data).
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends AppTestSupport {

	private CalendarActivity activity;

	@Test
	public void marksDaysWithEntriesAndATappedDayListsThem() throws Exception {
		signIn("alice", "secret");
		openCalendar();

		int marked = firstDayOfMonth(true);
		int unmarked = firstDayOfMonth(false);
		assertTrue("a day of this month is marked", marked >= 0);
		tapDay(marked);
		ListView list = list();
		assertTrue("the marked day lists its entries", list.getAdapter().getCount() > 0);
		TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.event_name);
		assertEquals(((DiaryEntry) list.getItemAtPosition(0)).getName(), name.getText().toString());

		if (unmarked >= 0) {
			tapDay(unmarked);
			assertEquals("an unmarked day lists nothing", 0, list.getAdapter().getCount());
			assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
		}
	}

	@Test
	public void monthChangeFetchesTheNewRange() throws Exception {
		signIn("alice", "secret");
		openCalendar();
		CaldroidCustomAdapter before = adapter();

		findButton(calendar().getView(), ">").performClick();

		final View progress = activity.findViewById(R.id.progress_bar);
		assertEquals("a new fetch started", View.VISIBLE, progress.getVisibility());
		CaldroidCustomAdapter after = adapter();
		assertNotSame(before, after);
		assertEquals(before.getItem(15).plusMonths(1).getMonthOfYear(), after.getItem(15).getMonthOfYear());
		waitFor(() -> progress.getVisibility() == View.GONE);
		assertEquals(View.GONE, activity.findViewById(R.id.authentication_error).getVisibility());
	}

	@Test
	public void tapOnAnEntryOpensItsDetails() throws Exception {
		signIn("alice", "secret");
		openCalendar();
		tapDay(firstDayOfMonth(true));

		ListView list = list();
		DiaryEntry entry = (DiaryEntry) list.getItemAtPosition(0);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DiaryDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(entry.getId(), started.getLongExtra("entry_id", -1));
	}

	@Test
	public void withoutTokenShowsTheSignInLink() throws Exception {
		activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
		final View error = activity.findViewById(R.id.authentication_error);
		waitFor(() -> error.getVisibility() == View.VISIBLE);

		assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
		activity.findViewById(R.id.settings_link).performClick();
		assertEquals(SignInActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private void openCalendar() throws Exception {
		activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
		final View progress = activity.findViewById(R.id.progress_bar);
		waitFor(() -> progress.getVisibility() == View.GONE);
	}

	private CaldroidCustomFragment calendar() {
		return (CaldroidCustomFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calendar);
	}

	private CaldroidCustomAdapter adapter() {
		return (CaldroidCustomAdapter) calendar().getCurrentAdapter();
	}

	private ListView list() {
		return (ListView) activity.findViewById(android.R.id.list);
	}

	/** Position of the first day of the shown month that is (or is not) marked, -1 if none. */
	private int firstDayOfMonth(boolean marked) {
		CaldroidCustomAdapter adapter = adapter();
		GridView grid = findGrid(calendar().getView());
		// Cell 15 (third week) always lies in the shown month.
		int month = adapter.getItem(15).getMonthOfYear();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i).getMonthOfYear() == month
					&& isMarked(adapter.getView(i, null, grid)) == marked) {
				return i;
			}
		}
		return -1;
	}

	private boolean isMarked(View cell) {
		return cell.getBackground() instanceof ColorDrawable
				&& ((ColorDrawable) cell.getBackground()).getColor()
						== app.getResources().getColor(R.color.aldazo_orange);
	}

	private void tapDay(int position) {
		GridView grid = findGrid(calendar().getView());
		grid.performItemClick(adapter().getView(position, null, grid), position, position);
	}

	private static GridView findGrid(View view) {
		if (view instanceof GridView) {
			return (GridView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
				if (grid != null) {
					return grid;
				}
			}
		}
		return null;
	}

	private static Button findButton(View view, String text) {
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button button = findButton(((ViewGroup) view).getChildAt(i), text);
				if (button != null) {
					return button;
				}
			}
		}
		return null;
	}
}
