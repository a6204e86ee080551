/*
 * Shows paged event search results and lets the user narrow them by category, place, date range
 * and sort order. Search parameters come from saved state or the activity's intent extras, and
 * fetchEvents turns them into one page request run through the SpiceManager. EventsRequestListener
 * appends each answered page to eventList and marks the end of paging, while scrolling near the
 * bottom asks for the next page. Every filter or sort change bumps the search counter, empties the
 * list and restarts at page 1, so late answers to an older search are ignored. A near-me search
 * waits for the device location before its first request.
 */
package com.aldazo.android;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListFragment;
import com.bugsense.trace.BugSenseHandler;
import com.aldazo.android.api.CommunicationService;
import com.aldazo.android.api.EventListRequest;
import com.aldazo.android.models.Category;
import com.aldazo.android.models.EventList;
import com.aldazo.android.models.SimpleEvent;
import com.aldazo.android.utils.CategoryEditText;
import com.aldazo.android.utils.DatePassingHelper;
import com.aldazo.android.utils.InstantAutoComplete;
import com.aldazo.android.utils.LastKnownLocationRequest;
import com.aldazo.android.utils.LocationObserver;
import com.aldazo.android.utils.SearchLocationAdapter;
import com.aldazo.android.utils.SortbyDialogFragment;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public class ResultsFragment extends SherlockListFragment
        implements AbsListView.OnScrollListener, SortbyDialogFragment.OnSortListener, 
                         CategoryPickerFragment.OnCategorySelect {

    /**
     * Started in onStart and stopped in onStop; the adapter, category field and location
     * suggestions all share it, so their requests only run while the fragment is started.
     */
    private SpiceManager spiceManager = new SpiceManager(CommunicationService.class);

	private CategoryEditText categoryView;
	private InstantAutoComplete locationView;

	private Button[] dateFilters;
	private Button todayButtonView, weekButtonView, monthButtonView;

	private Button[] sortFilters;
	private Button dateSortButton, distanceSortButton,relevanceSortButton;

	private String keyword;
	private String location;
	private boolean nearMe;
    /**
     * Null means the request carries no coordinates; both are set and cleared together.
     */
    private Double lat, lng;
	/**
	 * Null start and end mean no date filter is applied.
	 */
	private DateTime start, end;
	private Category category;
	/**
	 * Holds "date", "distance" or "best", the values the sort buttons send.
	 */
	private String sortby;

	private TextView descriptionView;

    private EventListAdapter eventListAdapter;
	private View footerView;
    private ListView resultsView;
    /**
     * True once a page came back without a next link; it stops scroll paging and keeps the loading
     * footer off the list.
     */
    private boolean isEnd;
    private ArrayList<SimpleEvent> eventList;
    /**
     * Page number of the last requested page, starting at 1; 0 means nothing has been fetched yet.
     */
    private int currentPage;
    /**
     * Counts the searches begun by filters and sorts, so that answers to an earlier search are
     * dropped.
     */
    private int search;

	public void onStart() {
		super.onStart();
        spiceManager.start(getActivity());
        // A restored fragment keeps its page count and saved list, so it only fetches when nothing
        // has been requested yet.
        if (currentPage == 0) {
            currentPage = 1;
            this.fetchEvents();
        }
	}

	public void onStop() {
		spiceManager.shouldStop();
		super.onStop();
	}

    private void fetchEvents() {
        // A near-me search has no coordinates yet; the location callback in setUserLocation calls
        // this method again once they arrive.
        if (this.isNearMeLocationNotFetched()) {
            // Waiting for the locationObserver to be called
        } else  {
            // Shows the spinner instead of the empty message while a page is loading.
            View emptyView = resultsView.getEmptyView();
            emptyView.findViewById(R.id.empty_text).setVisibility(View.GONE);
            emptyView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);

            Long categoryId = null;
            if (category!=null) {
                // A null id sends the request without a category filter.
                categoryId = (long)category.getId();
            }
            
            EventListRequest eventListRequest = new EventListRequest(getActivity(),currentPage, keyword, categoryId, 
                    location, start, end, lat, lng, sortby);
            
            // The cache key holds every search parameter, so a pending request of another search is
            // never shared with this one.
            String cacheKey = "events" + currentPage + "_" + keyword + "_" + categoryId + "_" + location
                    + "_" + start + "_" + end + "_" + lat + "_" + lng + "_" + sortby;
            // ALWAYS_EXPIRED makes every execution go to the network; the listener captures the
            // current search number so it can tell whether its answer is still wanted.
            this.spiceManager.execute(eventListRequest, cacheKey, DurationInMillis.ALWAYS_EXPIRED, new EventsRequestListener(search));
        }
    }

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.results_fragment, container, false);
	}
	
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys are the ones setParameters reads back, the same ones the search screen puts
        // into the intent.
        outState.putString("q", keyword);
        outState.putString("location",location);
        outState.putParcelable("category", category);
        outState.putString("start", DatePassingHelper.getString(start));
        outState.putString("end", DatePassingHelper.getString(end));

        // Coordinates are stored only when present; on restore the missing keys read as 0.0 and
        // setParameters turns that back into null.
        if (lat != null && lng != null) {
            outState.putDouble("lat", lat);
            outState.putDouble("lng", lng);
        }

        outState.putString("sortby", sortby);

        outState.putInt("currentPage", currentPage);
        outState.putBoolean("isEnd",isEnd);
        // Saving the loaded items and page lets onStart skip refetching after a restore.
        outState.putParcelableArrayList("eventList", eventList);

        outState.putBoolean("near_me", nearMe);
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        descriptionView = (TextView)getView().findViewById(R.id.description);

        // Must run before the adapter is built, because it fills eventList, start and end.
        this.setParameters(savedInstanceState);

        /** Footer */
        footerView = getLayoutInflater(savedInstanceState).inflate(R.layout.loading_footer, null);

        resultsView = this.getListView();

        eventListAdapter = new EventListAdapter(getActivity(), eventList, start, end, spiceManager);

        // The footer is added only while more pages may come, and before setAdapter, which older
        // ListView versions require.
        if (!isEnd) {
            resultsView.addFooterView(footerView, null, false);
        }

        resultsView.setAdapter(eventListAdapter);
        resultsView.setClickable(true);
        resultsView.setOnScrollListener(this);

		/** Category TextView */
		categoryView = (CategoryEditText) getView().findViewById(R.id.category);
        // The category field reports choices back through setCategoryView and clearCategory.
        categoryView.initializeCategoryListener(this, spiceManager);
		if (category != null) {
			categoryView.setText(category.getName());
		}

		/** Location TextView */
		locationView = (InstantAutoComplete) getView().findViewById(R.id.location);
        if (nearMe) {
            locationView.setNearMeText();
        } else {
            locationView.setText(location);
        }

        locationView.setAdapter(new SearchLocationAdapter(getActivity(),
                android.R.layout.select_dialog_item, spiceManager));
        // Leaving the field commits whatever was typed as the new search place.
        locationView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                ResultsFragment.this.onLocationChanged();
            }
            }
        });
        locationView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResultsFragment.this.onLocationChanged();
            }
        });

        // Both depend on start, end and sortby from setParameters to highlight the active buttons.
        this.setDateFilters();
        this.setSortFilters();

        this.setDescriptionText();
	}

    private void setDateFilters() {
        this.todayButtonView = (Button) this.getView().findViewById(R.id.date_today);
        this.weekButtonView = (Button) this.getView().findViewById(R.id.date_week);
        this.monthButtonView = (Button) this.getView().findViewById(R.id.date_month);
        this.dateFilters = new Button[] {todayButtonView,weekButtonView,monthButtonView};
        // Each callable lets its listener ask whether its own range is the filter in force, so a
        // second click clears it instead of reapplying it.
        this.todayButtonView.setOnClickListener(new DateFilterClickListener(
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return isTodayFilterApplied();
                    }
                }, this.getTodayDate() , this.getTodayDate()));

        this.weekButtonView.setOnClickListener(new DateFilterClickListener(
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return isWeekFilterApplied();
                    }
                }, this.getTodayDate() , this.getTodayPlusWeekDate()));

        this.monthButtonView.setOnClickListener(new DateFilterClickListener(
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return isMonthFilterApplied();
                    }
                }, this.getTodayDate(), this.getTodayPlusMonthDate()));

        // At most one date button is highlighted; a range matching none of the three, such as one
        // passed in the intent, leaves all of them unselected.
        if (isTodayFilterApplied()) {
            selectFilterButton(this.todayButtonView);
        } else if (isWeekFilterApplied()) {
            selectFilterButton(this.weekButtonView);
        } else if (isMonthFilterApplied()) {
            selectFilterButton(this.monthButtonView);
        }
    }

    private void setSortFilters() {
        this.dateSortButton = (Button) this.getView().findViewById(R.id.sort_date);
        this.distanceSortButton = (Button) this.getView().findViewById(R.id.sort_distance);
        this.relevanceSortButton = (Button) this.getView().findViewById(R.id.sort_relevance);
        this.sortFilters = new Button[] {dateSortButton,distanceSortButton,relevanceSortButton};
        this.dateSortButton.setOnClickListener(new SortFilterClickListener("date"));
        this.distanceSortButton.setOnClickListener(new SortFilterClickListener("distance"));
        this.relevanceSortButton.setOnClickListener(new SortFilterClickListener("best"));

        // A sort value other than the three known ones leaves every sort button unselected.
        if (sortby!= null) {
            if (sortby.equals("date")) {
                this.selectFilterButton(this.dateSortButton);
            } else if (sortby.equals("best")) {
                this.selectFilterButton(this.relevanceSortButton);
            } else if (sortby.equals("distance")) {
                this.selectFilterButton(this.distanceSortButton);
            }
        }
    }

    /**
     * Clicking the sort already in force does nothing, so unlike the date filters a sort can't be
     * switched off.
     */
    private class SortFilterClickListener implements Button.OnClickListener {
        private final String sortByType;
        public SortFilterClickListener(String sortByType) {
            this.sortByType = sortByType;
        }
        @Override
        public void onClick(View view) {
            if (ResultsFragment.this.sortby == null ||
                    !ResultsFragment.this.sortby.equals(sortByType)) {
                ResultsFragment.this.onSortApplied(sortByType);
                ResultsFragment.this.radioSelectFilterButton((Button) view,
                        ResultsFragment.this.sortFilters);
            }
        }
    }

    private class DateFilterClickListener implements View.OnClickListener {

        private Callable<Boolean> isApplied;
        private DateTime startDate, endDate;


        public DateFilterClickListener(Callable<Boolean> isApplied,
                                       DateTime startDate, DateTime endDate) {
            this.isApplied = isApplied;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public void onClick(View view) {

            try {
                // An applied range is cleared; otherwise this button becomes the only selected one
                // and its range replaces start and end.
                if (this.isApplied.call()) {
                    disableDateFilter((Button)view);

                } else {
                    radioSelectFilterButton((Button)view,ResultsFragment.this.dateFilters);
                    start = this.startDate;
                    end = this.endDate;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after either branch, so both applying and clearing a range restart the search.
            refetchEvents();
        }
    }

    private void disableDateFilter(Button view) {
        deselectFilterButton(view);
        start = null;
        end = null;
    }

    /**
     * Gives the group radio behaviour: only the clicked button stays highlighted.
     */
    private void radioSelectFilterButton(Button view,Button[] viewsGroup) {
        selectFilterButton(view);

        for (Button otherView :viewsGroup) {
            if (otherView!= view) {
                deselectFilterButton(otherView);
            }
        }

    }

    private void selectFilterButton(Button view) {
        view.setBackgroundResource(R.drawable.selected_button_border);
        view.setTextColor(getResources().getColor(R.color.black));
    }

    private void deselectFilterButton(Button view) {
        view.setBackgroundResource(R.drawable.button_border);
        view.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * The filters match only exact instants; with today at 00:00, the week filter needs start at
     * 00:00 today and end at 00:00 seven days later.
     */
    private boolean isTodayFilterApplied() {
        return start != null && end != null &&
                start.equals(this.getTodayDate()) && end.equals(this.getTodayDate());
    }

    private boolean isWeekFilterApplied() {
        return start != null && end != null &&
                start.equals(this.getTodayDate()) && end.equals(this.getTodayPlusWeekDate());
    }

    private DateTime getTodayPlusWeekDate() {
        return this.getTodayDate().plusWeeks(1);
    }

    private boolean isMonthFilterApplied() {
        return start != null && end != null &&
                start.equals(this.getTodayDate()) && end.equals(this.getTodayPlusMonthDate());
    }

    private DateTime getTodayPlusMonthDate() {
        return this.getTodayDate().plusMonths(1);
    }

    private DateTime getTodayDate() {
        // Midnight at the start of the current day in the default time zone, so every range begins
        // and ends on day boundaries.
        return DateTime.now().withTimeAtStartOfDay();
    }

    private void onLocationChanged() {
        location = locationView.getValue();
        nearMe = locationView.isSelectedNearMe();

        // A near-me choice needs fresh device coordinates; a typed place clears the old
        // coordinates so they don't travel with the new name.
        if (nearMe) {
            this.setUserLocation();
        } else {
            lat = null;
            lng = null; //clear out old lat,lng
        }

        this.refetchEvents();
    }

	public void setParameters(Bundle bundle) {
        // Without saved state, the search parameters come from the extras the launching activity
        // put into its intent.
        if (bundle == null && getActivity().getIntent() != null) {
            bundle = getActivity().getIntent().getExtras();
        }

		keyword = bundle.getString("q");
		location = bundle.getString("location");

		nearMe = bundle.getBoolean("near_me"); //affect setting user location
		category = bundle.getParcelable("category");
		start = DatePassingHelper.getDate(bundle.getString("start"));
		end = DatePassingHelper.getDate(bundle.getString("end"));
        // getDouble returns 0.0 for a missing key, which is handled below.
        lat = bundle.getDouble("lat");
        lng = bundle.getDouble("lng");
        sortby = bundle.getString("sortby");
        // Without an explicit sort, location searches sort by distance and all others by "best".
        if (sortby == null) {
            if (isLocationSearch()) {
                sortby = "distance";
            } else {
                sortby = "best";
            }
        }

		// A pair of 0.0 values, as read when no coordinates were saved, is treated as no
		// coordinates rather than as a real point.
		if (lat == 0 && lng == 0) {
			lat = null;
			lng = null;
		}

        // Starts the device location lookup now; the first fetch waits until it answers.
        if (isNearMeLocationNotFetched()) {
            this.setUserLocation();
        }

		/** eventList */
        currentPage = bundle.getInt("currentPage",0);//0 == not started
        // Paging continues unless the saved state says the last page was reached.
        isEnd = bundle.getBoolean("isEnd", false);
        eventList = bundle.getParcelableArrayList("eventList");
        // A missing list starts empty; a saved empty list means a finished search with no results,
        // so the empty message shows instead of the spinner.
        if (eventList == null) {
            eventList = new ArrayList<SimpleEvent>();
        } else if (eventList.size() == 0) {
            getView().findViewById(R.id.empty_text)
                    .setVisibility(View.VISIBLE);
            getView().findViewById(R.id.progress_bar)
                    .setVisibility(View.GONE);
        }

	}

	private void setDescriptionText() {
        // For keyword "jazz" and place "Paris" without near-me this builds: Results for "jazz"
        // around Paris.
        StringBuilder results_text = new StringBuilder("Results");

        if (keyword != null && keyword.length()>0) {
            results_text.append(" for \"");
            results_text.append(keyword);
            results_text.append("\"");
        }

        if (nearMe) {
            results_text.append(" near you");
        } else if (isLocationSearch()){
            results_text.append(" around ");
            results_text.append(location);
        }

		descriptionView.setText(results_text.toString());

	}

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // getCount includes the footer while it is attached, so with 20 events plus footer,
            // stopping with position 19 or later visible asks for the next page.
            if (resultsView.getLastVisiblePosition() >= resultsView.getCount() - 2 && !isEnd) {
                // The page is advanced before the request; a failed request steps it back.
                currentPage++;
                fetchEvents();
            }
        }
    }

    private class EventsRequestListener implements RequestListener<EventList> {
        private final int search;

        EventsRequestListener(int search) {
            this.search = search;
        }

        @Override
        public void onRequestFailure(SpiceException e) {
            // Answers to a search replaced by a later filter or sort change are dropped without
            // touching the list.
            if (search != ResultsFragment.this.search) {
                return;
            }
            // The list keeps its current items, and the next scroll asks for the failed page again.
            currentPage--;
            BugSenseHandler.sendException(e);
            Toast.makeText(getActivity(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onRequestSuccess(EventList eventList) {
            if (search != ResultsFragment.this.search) {
                return;
            }
            // A first page replaces anything still shown from before.
            if (currentPage == 1) {
                eventListAdapter.clear();
            }
            // Without a next link no more pages exist: the footer goes and the empty view shows
            // its message, which is visible only if the list has no items.
            if (eventList.getNext() == null) {
                resultsView.removeFooterView(footerView);
                View empty_view = resultsView.getEmptyView();
                empty_view.findViewById(R.id.empty_text)
                        .setVisibility(View.VISIBLE);
                empty_view.findViewById(R.id.progress_bar)
                        .setVisibility(View.GONE);
            }
            updateListViewContent(eventList);
        }
    }

    private void updateListViewContent(EventList eventsWrapper) {

        List<SimpleEvent> events = eventsWrapper.getResults();
        // update adapter
        for (int i = 0; i < events.size(); i++) {
            eventList.add(events.get(i));
        }
        // Blocks further scroll-triggered fetches once the last page is in.
        isEnd = (eventsWrapper.getNext() == null);

        eventListAdapter.notifyDataSetChanged();
    }



    @Override
    public void setCategoryView(Category selectedCategory) {
        // getName is called on the choice, so this path expects a non-null category; clearing goes
        // through clearCategory.
        category = selectedCategory;
        categoryView.setText(category.getName());
        refetchEvents();
    }

    @Override
    public void clearCategory() {
        category = null;
        categoryView.setText("");
        refetchEvents();
    }

    @Override
    public void onSortApplied(String sortBy) {
        // Raising the search number makes answers to any earlier request be ignored.
        search++;
        eventListAdapter.clear();
        currentPage = 1;
        this.sortby = sortBy;

        // Sorting by distance needs a point; with neither coordinates nor a typed place the device
        // location is looked up first and its callback fetches.
        if (sortBy.equals("distance") && lat == null && (location == null || location.length() == 0)) {
            setUserLocation();
        } else {
            // Other sorts drop coordinates unless the search is near-me, where they define the
            // search area.
            if (!sortBy.equals("distance")&& !nearMe) {
                lat = null;
                lng = null;
            }
            this.fetchEvents();
        }

    }

    public void refetchEvents() {
        // Every filter change follows the same sequence: new search number, empty list, new date
        // range handed to the adapter, page 1, updated heading, then the fetch.
        search++;
        eventListAdapter.clear();
        eventListAdapter.start = start;
        eventListAdapter.end = end;
        this.currentPage = 1;
        this.setDescriptionText();
        this.fetchEvents();
    }

    /**
     * The lookup is asynchronous: a found location sets lat and lng and fetches, while a null
     * location or an error shows a toast and leaves the search waiting; the return value is false
     * in every case.
     */
    private boolean setUserLocation() {
        LastKnownLocationRequest lastKnownLocationRequest = 
            new LastKnownLocationRequest(getActivity(), new LocationObserver() {
                @Override
                public void onLocationReady(Location location) {

                    if (location !=null) {
                        lat = location.getLatitude();
                        lng = location.getLongitude();
                        fetchEvents();
                    } else {
                        onError();
                    }
                }

                @Override
                public void onError() {
                    Toast.makeText( ResultsFragment.this.getActivity(),
                            ResultsFragment.this.getString(R.string.location_error),
                            Toast.LENGTH_LONG).show();
                }
            });
        lastKnownLocationRequest.provide();

        return false;
    }

    public boolean isNearMeLocationNotFetched () {
        return nearMe && lat == null;
    }

    public boolean isLocationSearch() {
        // A search counts as location-based when a place was typed or near-me is chosen.
        return (location != null && location.length()>0) || nearMe;
    }

}
