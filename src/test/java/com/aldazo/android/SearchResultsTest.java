/*
 * Runs the event-finding flows against the stub API server from AppTestSupport. Each test opens
 * LandingActivity, clicks a button, takes the intent it starts and builds ResultsActivity,
 * SearchActivity or DetailActivity from it. Results are compared as strings of event ids separated
 * by spaces: loaded polls until rows or the empty text appear, and ids skips the loading footer.
 * Server answers arrive asynchronously, so tests poll with waitFor and idle the main looper before
 * reading views, and they stop and restart the server to cause failures and retries. parcelled
 * sends saved state through a Parcel, so restoring is tested as the system does it.
 */
package com.aldazo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.aldazo.android.api.APIRestAdapter;
import com.aldazo.android.api.CommunicationService;
import com.aldazo.android.models.Category;
import com.aldazo.android.models.DiaryEntry;
import com.aldazo.android.models.SimpleEvent;
import com.aldazo.android.utils.DatePassingHelper;
import com.aldazo.android.utils.SortbyDialogFragment;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Finding events (jobs 2-7): near me, popular and the advanced search form from the landing screen,
 * the results list with its paging and filters, a result row and the event details, against the
 * stub server's data (see the notes on the stub API: "near me" from central London, "best" order).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest extends AppTestSupport {

	@Test
	public void nearMeListsTheNextTwoDaysByDistance() throws Exception {
		// Without this location the same button ends in the location-error toast, as
		// nearMeWithoutDeviceLocationToasts shows.
		setDeviceLocation(51.5, -0.12);
		Intent intent = fromLanding(R.id.near_me_button);
		assertEquals(ResultsActivity.class.getName(), intent.getComponent().getClassName());

		ResultsActivity results = results(intent);
		assertEquals("3 1 2 10 4 6 8", loaded(results));
		assertEquals("Results near you", text(results, R.id.description));
	}

	@Test
	public void popularListsAllEventsBestFirst() throws Exception {
		ResultsActivity results = results(fromLanding(R.id.popular_button));
		// These ten ids are the first page only; the paging test shows the next page adding 5, 6
		// and 12.
		assertEquals("9 1 3 8 2 4 7 13 10 11", loaded(results));
		assertEquals("Results", text(results, R.id.description));
	}

	@Test
	public void advancedSearchFormOpensResultsWithItsParameters() throws Exception {
		Intent intent = fromLanding(R.id.advanced_button);
		// A drop-down shows only in a shown, focused window: Robolectric marks a window shown when asked.
		System.setProperty("robolectric.areWindowsMarkedVisible", "true");
		// windowFocusChanged(true) gives the form's window focus so the location field may open
		// its popup. The property is cleared once this activity is built, so it applies to no
		// later one.
		SearchActivity form = Robolectric.buildActivity(SearchActivity.class, intent).setup().windowFocusChanged(true).get();
		System.clearProperty("robolectric.areWindowsMarkedVisible");
		((EditText) form.findViewById(R.id.keyword)).setText("jazz");
		// The first category in the picker shows as Music, and it is sent below as the category
		// with id 1.
		pickCategory(form, 0);
		assertEquals("Music", text(form, R.id.category));

		final AutoCompleteTextView location = (AutoCompleteTextView) form.findViewById(R.id.location);
		final ListAdapter suggestions = location.getAdapter();
		// Before anything is typed, the suggestions list starts with the Near me entry.
		assertEquals("Near me", suggestions.getItem(0));
		location.requestFocus();
		location.setText("lon");
		// Suggestions for the typed prefix come back asynchronously, so the test polls until
		// London heads the list and the popup is showing.
		waitFor(() -> "London".equals(suggestions.getItem(0)) && location.isPopupShowing());
		// Cleared, the field shows "Near me" again.
		final boolean[] changed = {false};
		// The observer is registered only after the London suggestions have arrived, so a set flag
		// means the adapter changed in answer to the clearing.
		suggestions.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changed[0] = true;
			}
		});
		location.setText("");
		waitFor(() -> changed[0]);
		assertTrue(location.isPopupShowing());
		assertEquals("Near me", suggestions.getItem(0));
		// Typing the full name sets the location that the search intent carries as its location
		// extra.
		location.setText("London");

		// Choosing This week on the From date fills the To date as well. Choosing Today on the To
		// date then leaves both equal, and both decode to today's midnight below.
		dateShortcut(form, R.id.date_from, R.id.week);
		assertTrue(text(form, R.id.date_to).length() > 0);
		dateShortcut(form, R.id.date_to, R.id.today);
		assertEquals(text(form, R.id.date_from), text(form, R.id.date_to));

		form.findViewById(R.id.search).performClick();
		Intent search = shadowOf(form).getNextStartedActivity();
		// Both date extras must decode through DatePassingHelper to this start of the current day.
		DateTime today = DateTime.now().withTimeAtStartOfDay();
		assertEquals(ResultsActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("jazz", search.getStringExtra("q"));
		assertEquals(1, ((Category) search.getParcelableExtra("category")).getId());
		assertEquals("London", search.getStringExtra("location"));
		// The default of true makes a missing extra fail, so near_me must be present and false.
		assertEquals(false, search.getBooleanExtra("near_me", true));
		assertEquals(today, DatePassingHelper.getDate(search.getStringExtra("start")));
		assertEquals(today, DatePassingHelper.getDate(search.getStringExtra("end")));
		assertEquals("today", search.getStringExtra("date_mode"));

		ResultsActivity results = results(search);
		assertEquals("1", loaded(results));
		assertEquals("Results for \"jazz\" around London", text(results, R.id.description));
		// The results built from this intent show only event 1 and mark the today date filter by
		// colouring it black.
		assertEquals("the today filter is on", results.getResources().getColor(R.color.black),
				((TextView) results.findViewById(R.id.date_today)).getCurrentTextColor());
	}

	@Test
	public void resultsPageOnScrollAndRefetchOnFilters() throws Exception {
		ResultsActivity results = results(fromLanding(R.id.popular_button));
		final ListView list = (ListView) results.findViewById(android.R.id.list);
		loaded(results);

		list.setSelection(list.getCount() - 2); // the last event (the loading footer can't be selected)
		shadowOf(Looper.getMainLooper()).idle();
		// With the last event selected, the fragment's scroll callback is called by hand with the
		// idle state; that call is what asks for the next page.
		resultsFragment(results).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The test takes the footer's removal as the end of paging, which leaves 13 ids in all.
		waitFor(() -> list.getFooterViewsCount() == 0);
		assertEquals("9 1 3 8 2 4 7 13 10 11 5 6 12", ids(list));

		// Each filter tap below fetches again, and loaded waits for the new list each time.
		shadowOf(results).clickMenuItem(R.id.menu_filters);
		assertEquals(View.VISIBLE, results.findViewById(R.id.filters).getVisibility());
		results.findViewById(R.id.date_today).performClick();
		assertEquals("today's events by popularity", "1 3 8 10", loaded(results));
		results.findViewById(R.id.sort_date).performClick();
		// The same four events of today come back reordered as 10 3 1 8 when sorted by date.
		assertEquals("today's events by date", "10 3 1 8", loaded(results));
		EditText location = (EditText) results.findViewById(R.id.location);
		location.requestFocus();
		location.setText("London");
		// The location takes effect once the field loses focus, which drops event 8 from today's
		// list.
		location.clearFocus();
		assertEquals("today's London events", "10 3 1", loaded(results));
		assertEquals("Results around London", text(results, R.id.description));

		// Category position 2, combined with the today and London filters, matches nothing, so
		// loaded returns an empty string and the empty text shows.
		pickCategory(results, 2);
		assertEquals("no sport today", "", loaded(results));
		assertTrue(results.findViewById(R.id.empty_text).isShown());
	}

	@Test
	public void rowsAfterDateFiltersUseTheirRangeForTapAndAdd() throws Exception {
		// The account is signed in first so that the add button can store a diary entry, which the
		// query below reads back.
		signIn("bob", "hunter2");
		ResultsActivity results = results(fromLanding(R.id.popular_button));
		loaded(results);
		shadowOf(results).clickMenuItem(R.id.menu_filters);
		results.findViewById(R.id.date_today).performClick();
		assertEquals("1 3 8 10", loaded(results));
		// Idling lets the list lay out its rows before the first child is taken.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) results.findViewById(android.R.id.list);
		View row = list.getChildAt(0);

		// After a date filter, tapping a row passes the filter's range, here today to today, as
		// start and end.
		row.performClick();
		Intent details = shadowOf(results).getNextStartedActivity();
		DateTime today = DateTime.now().withTimeAtStartOfDay();
		assertEquals(today, DatePassingHelper.getDate(details.getStringExtra("start")));
		assertEquals(today, DatePassingHelper.getDate(details.getStringExtra("end")));

		// Event 1 has four dates, one of them today (the last day of the range): that one is added.
		row.findViewById(R.id.button_add).performClick();
		// Adding either shows a toast or asks for a date in a dialog; the test waits for either
		// one so it can tell which happened.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
		assertNull("no choice of dates", ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(results.getString(R.string.added), ShadowToast.getTextOfLatestToast());
		// The query covers today's midnight to the next midnight, so only the entry just added is
		// expected in it.
		List<DiaryEntry> added = new APIRestAdapter(app, new CommunicationService(), true).getAPI()
				.getDiaryEntries(today.toString(), today.plusDays(1).toString()).getResults();
		assertEquals(1, added.size());
		assertEquals("Jazz Night at the Riverside", added.get(0).getName());

		// This week: event 8's dates today and on the week's last day are both offered.
		results.findViewById(R.id.date_week).performClick();
		// Event 8's place in the week's list is found from the ids string so that its row can be
		// scrolled into view.
		int position = Arrays.asList(loaded(results).split(" ")).indexOf("8");
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		// The toast from the earlier add is cleared so that it cannot end the wait below.
		ShadowToast.reset();
		// getChildAt counts from the first visible row, so the list position is shifted by it; for
		// example, position 5 with row 3 first visible is child 2.
		list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.button_add).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(results.getString(R.string.select_date), String.valueOf(shadowOf(choice).getTitle()));
		// The choice dialog lists the two dates of event 8 that fall inside the week.
		assertEquals(2, choice.getListView().getAdapter().getCount());
	}

	@Test
	public void rowTapOpensDetailsLongPressFlipsTicketOpensLink() throws Exception {
		ResultsActivity results = results(fromLanding(R.id.popular_button));
		loaded(results);
		// Child 0 is the top row, event 9 on the popular list.
		View row = ((ListView) results.findViewById(android.R.id.list)).getChildAt(0);

		row.performClick();
		Intent details = shadowOf(results).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(9, details.getLongExtra("event_id", 0));
		assertEquals("United v City Derby", details.getStringExtra("name"));
		assertEquals("Old Trafford", details.getStringExtra("venue"));
		assertEquals("Sport", details.getStringExtra("category"));
		assertTrue(details.getBooleanExtra("is_pro", false));

		assertTrue("the long press is consumed, so no click follows", row.performLongClick());
		// The long press flips the row to the switcher's second child, where the ticket button is
		// tapped next.
		assertEquals(1, ((ViewSwitcher) row.findViewById(R.id.view_switcher)).getDisplayedChild());
		row.findViewById(R.id.button_ticket).performClick();
		Intent ticket = shadowOf(results).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, ticket.getAction());
		// The ticket button opens the event's ticket address in a view intent.
		assertEquals(Uri.parse("https://tickets.example.com/events/9"), ticket.getData());
	}

	@Test
	public void detailsShowTheEventAndOpenMapDirectionsAndShare() throws Exception {
		// This location becomes the start point of the directions link checked below.
		setDeviceLocation(51.5, -0.12);
		ResultsActivity results = results(fromLanding(R.id.popular_button));
		loaded(results);
		((ListView) results.findViewById(android.R.id.list)).getChildAt(0).performClick();

		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				shadowOf(results).getNextStartedActivity()).setup().get();
		assertEquals("shown from the extras at once", "United v City Derby", text(detail, R.id.event_name));
		final View progress = detail.findViewById(R.id.progress_bar);
		final View directions = detail.findViewById(R.id.button_directions);
		// Directions shows only once the details fetch is done and the progress bar is gone, so
		// both are polled together.
		waitFor(() -> progress.getVisibility() == View.GONE && directions.getVisibility() == View.VISIBLE);
		assertTrue(text(detail, R.id.event_description).length() > 0);
		detail.findViewById(R.id.button_ticket).performClick();
		assertEquals(Uri.parse("https://tickets.example.com/events/9"), shadowOf(detail).getNextStartedActivity().getData());

		detail.findViewById(R.id.map).performClick();
		Intent geo = shadowOf(detail).getNextStartedActivity();
		assertEquals("geo", geo.getData().getScheme());
		// The geo URI ends with the event's name in parentheses, which labels the map point.
		assertTrue(geo.getDataString(), geo.getDataString().endsWith("(United v City Derby)"));

		directions.performClick();
		String route = shadowOf(detail).getNextStartedActivity().getDataString();
		// The route starts at the device location set above and goes to a destination whose
		// latitude begins with 53.
		assertTrue(route, route.startsWith("http://maps.google.com/maps?saddr=51.5,-0.12&daddr=53."));

		shadowOf(detail).clickMenuItem(R.id.menu_share);
		Intent share = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text puts the event's name on its first line.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("United v City Derby\n"));
	}

	@Test
	public void resultsAndDetailsComeBackFromSavedStateWithoutTheServer() throws Exception {
		ActivityController<ResultsActivity> results = Robolectric.buildActivity(ResultsActivity.class,
				fromLanding(R.id.popular_button)).setup();
		String shown = loaded(results.get());
		((ListView) results.get().findViewById(android.R.id.list)).getChildAt(0).performClick();
		Intent intent = shadowOf(results.get()).getNextStartedActivity();
		ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class, intent).setup();
		final View description = detail.get().findViewById(R.id.event_description);
		waitFor(() -> ((TextView) description).length() > 0);
		String described = ((TextView) description).getText().toString();
		// Both states are captured while the server is up, after the list and the description have
		// loaded.
		Bundle savedResults = parcelled(results);
		Bundle savedDetail = parcelled(detail);

		// With the server stopped, anything shown after the restore can only come from the saved
		// bundles.
		server().stop();
		// The original intent is reused, so only the saved bundle differs from the first launch.
		ResultsActivity restored = Robolectric.buildActivity(ResultsActivity.class, results.getIntent())
				.setup(savedResults).get();
		assertEquals(shown, ids((ListView) restored.findViewById(android.R.id.list)));
		DetailActivity restoredDetail = Robolectric.buildActivity(DetailActivity.class, intent).setup(savedDetail).get();
		assertEquals(described, text(restoredDetail, R.id.event_description));
		// A hidden progress bar shows that the restored details did not start another fetch.
		assertEquals(View.GONE, restoredDetail.findViewById(R.id.progress_bar).getVisibility());
	}

	@Test
	public void detailsRecreatedBeforeTheFetchShareNothingAndFetchAgain() throws Exception {
		// Only the id is passed, so the name can only come from the server.
		Intent intent = new Intent(app, DetailActivity.class).putExtra("event_id", 9L);
		// Stopping the server before setup makes the first fetch fail, leaving no event loaded.
		server().stop();
		ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class, intent).setup();
		shadowOf(detail.get()).clickMenuItem(R.id.menu_share);
		// With no event loaded yet, share starts nothing.
		assertNull(shadowOf(detail.get()).getNextStartedActivity());

		// The saved state holds no event, so the restored screen has to fetch again once the
		// server is back.
		Bundle saved = parcelled(detail);
		server();
		DetailActivity restored = Robolectric.buildActivity(DetailActivity.class, intent).setup(saved).get();
		// The name shows only after the second fetch succeeds, so it is polled.
		waitFor(() -> "United v City Derby".equals(text(restored, R.id.event_name)));
		assertEquals(View.GONE, restored.findViewById(R.id.progress_bar).getVisibility());
	}

	/** The activity's saved state, written to a parcel and read back as the system would. */
	private static Bundle parcelled(ActivityController<?> controller) {
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		Parcel parcel = Parcel.obtain();
		// Going through a Parcel makes every saved value be written and read back, which a Bundle
		// kept in memory would not check.
		state.writeToParcel(parcel, 0);
		// The position is rewound so that the read starts where the write began.
		parcel.setDataPosition(0);
		Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
		// The class loader lets the restored bundle read back the app's own parcelable classes.
		restored.setClassLoader(SearchResultsTest.class.getClassLoader());
		// The parcel goes back to its pool only after the bundle has been read from it.
		parcel.recycle();
		return restored;
	}

	@Test
	public void failedSearchToasts() throws Exception {
		Intent intent = fromLanding(R.id.popular_button);
		// The server is stopped only after the landing intent is taken, so only the results fetch
		// fails.
		server().stop();
		ResultsActivity results = results(intent);
		// Any toast ends the wait; the failure's text is not checked here.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

		// The next scroll asks for the failed page again.
		server();
		ListView list = (ListView) results.findViewById(android.R.id.list);
		resultsFragment(results).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The retried page is the full first popular page of ten ids.
		assertEquals("9 1 3 8 2 4 7 13 10 11", loaded(results));
	}

	@Test
	public void sortsChosenWhileAnotherSearchIsPendingShowOnlyTheirOwnResults() throws Exception {
		Intent intent = fromLanding(R.id.popular_button);
		server().stop();
		ResultsActivity results = results(intent); // its first page is retried until the server is back
		// Choosing date while the first page is still failing replaces that request, so once the
		// server is back only the date order shows.
		results.findViewById(R.id.sort_date).performClick();
		server();
		assertEquals("10 3 1 8 2 4 6 7 12 5", loaded(results));

		// Relevance is pending when distance, with no device location, is chosen: nothing may show.
		server().stop();
		results.findViewById(R.id.sort_relevance).performClick();
		results.findViewById(R.id.category).performClick(); // the categories are asked for after that page
		shadowOf(Looper.getMainLooper()).idle();
		results.findViewById(R.id.sort_distance).performClick();
		Thread.sleep(500); // both fail once, and RoboSpice asks for them again in that order
		server();
		// The category picker opened above fills only after the retried requests ahead of it, so
		// its four entries mark that those have run.
		final AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		waitFor(() -> picker.getListView().getAdapter().getCount() == 4);
		// With no device location the distance sort lists nothing, and the relevance page answered
		// before it must not show either.
		assertEquals("", ids((ListView) results.findViewById(android.R.id.list)));
	}

	@Test
	public void sortDialogComesBackAfterRecreationAndStillSorts() throws Exception {
		ActivityController<ResultsActivity> controller = Robolectric.buildActivity(ResultsActivity.class,
				fromLanding(R.id.popular_button)).setup();
		loaded(controller.get());
		// The dialog is made with date preselected and shown under the tag sortby, so recreation
		// can bring it back by that tag.
		new SortbyDialogFragment(resultsFragment(controller.get()), "date")
				.show(controller.get().getSupportFragmentManager(), "sortby");
		shadowOf(Looper.getMainLooper()).idle();

		// recreate() destroys the activity and builds it again from its saved state, and the
		// fragment manager restores the dialog.
		controller.recreate();
		ResultsActivity recreated = controller.get();
		AlertDialog dialog = (AlertDialog) ((DialogFragment) recreated.getSupportFragmentManager()
				.findFragmentByTag("sortby")).getDialog();
		// The restored dialog must still have date checked, and clicking date must reach the new
		// results fragment and give the date order.
		assertEquals(SortbyDialogFragment.DATE, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(SortbyDialogFragment.DATE);
		assertEquals("10 3 1 8 2 4 6 7 12 5", loaded(recreated));
	}

	@Test
	public void nearMeWithoutDeviceLocationToasts() throws Exception {
		// No location is set in this test, so the near-me search ends in the location-error toast.
		results(fromLanding(R.id.near_me_button));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(app.getString(R.string.location_error), ShadowToast.getTextOfLatestToast());
	}

	private Intent fromLanding(int button) {
		// A new landing activity is built for each call; the intent its button starts is taken off
		// and returned without being run.
		LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
		landing.findViewById(button).performClick();
		return shadowOf(landing).getNextStartedActivity();
	}

	private static ResultsActivity results(Intent intent) {
		return Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
	}

	private static ResultsFragment resultsFragment(ResultsActivity activity) {
		// The scroll callback that asks for the next page lives on this fragment, found by its
		// layout id.
		return (ResultsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.resultsFragment);
	}

	/** Waits for the list to fill or the empty text to show, and gives the listed event ids. */
	private static String loaded(final ResultsActivity activity) throws Exception {
		final ListView list = (ListView) activity.findViewById(android.R.id.list);
		final View emptyText = activity.findViewById(R.id.empty_text);
		// The footer counts as a list item, so more items than footers means real results; a
		// visible empty text ends the wait for filters that match nothing.
		waitFor(() -> list.getCount() > list.getFooterViewsCount() || emptyText.getVisibility() == View.VISIBLE);
		return ids(list);
	}

	private static String ids(ListView list) {
		StringBuilder ids = new StringBuilder();
		// Footers come after the events, so the loop reads only events; for example, 11 items with
		// one footer give ten ids.
		for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
			// Items are cast to SimpleEvent, so any non-footer row must hold an event.
			ids.append(i > 0 ? " " : "").append(((SimpleEvent) list.getItemAtPosition(i)).getId());
		}
		return ids.toString();
	}

	/** Opens the category picker, waits for the categories and picks the one at the position. */
	private static void pickCategory(Activity activity, int position) throws Exception {
		activity.findViewById(R.id.category).performClick();
		// Idling lets the click's dialog open before it is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		final AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// Categories load asynchronously; the picker is used once it lists the stub's four
		// categories.
		waitFor(() -> picker.getListView().getAdapter().getCount() == 4);
		shadowOf(picker).clickOnItem(position);
	}

	/** Opens the date dialog of the field and taps one of its shortcuts. */
	private static void dateShortcut(Activity activity, int field, int shortcut) {
		activity.findViewById(field).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The shortcut buttons are looked up in the latest dialog, since they are not in the
		// activity's own views.
		ShadowDialog.getLatestDialog().findViewById(shortcut).performClick();
	}
}
