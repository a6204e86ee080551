/*
 * Loads one event by the id in the launching intent and shows it over the preliminary fields the
 * base fragment filled. The request goes through the base fragment's request manager, cached per
 * id for one minute. The listener stores the event before showEvent renders it. A start/end range
 * travels through the extras or saved state and limits which of the event's dates are offered and
 * shown first. The event is saved as a parcelable, so recreation can show it without a new
 * request.
 */
package com.aldazo.android;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.aldazo.android.api.EventRequest;
import com.aldazo.android.diary.DatesHelper;
import com.aldazo.android.models.Event;
import com.aldazo.android.models.EventDate;
import com.aldazo.android.utils.DatePassingHelper;
import com.google.analytics.tracking.android.MapBuilder;
import com.novoda.imageloader.core.model.ImageTagFactory;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DetailFragment extends BasicDetailFragment {
	private Event event;
	private DateTime start;
	private DateTime end;
	private ArrayList<EventDate> datesList = new ArrayList<EventDate>();

	@Override
	public void setBeforeLoaded(Bundle extras) {
		super.setBeforeLoaded(extras);

		// On recreation the bundle is the saved state, where onSaveInstanceState wrote these keys
		// in the same DatePassingHelper string form, so the range survives.
		start = DatePassingHelper.getStart(extras.getString("start"));
		end = DatePassingHelper.getEnd(extras.getString("end"));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString("start", DatePassingHelper.getString(start));
		outState.putString("end", DatePassingHelper.getString(end));
		outState.putParcelable("event", event);
	}

	@Override
	public void fetchEventDetails(Bundle extras) {
		long eventId = extras.getLong("event_id");
		// getLong gives 0 when event_id is missing. The cache key holds the id, so a result under
		// a minute old for the same event can answer without a new network call.
		getSpiceManager().execute(new EventRequest(getActivity(), eventId), "event_" + eventId, DurationInMillis.ONE_MINUTE, new EventRequestListener());
	}

	public void setEvent(Event event) {
		this.event = event;
	}

	public Event getEvent() {
		return this.event;
	}

	@Override
	public void restoreState(Bundle savedInstanceState) {
		super.restoreState(savedInstanceState);

		// Null when the state was saved before the request succeeded.
		event = savedInstanceState.getParcelable("event");
		// Recreated before the fetch completed: the event is fetched again.
		if (event != null) {
			showEvent(event);
		} else {
			fetchEventDetails(getActivity().getIntent().getExtras());
		}
	}

	/**
	 * Format a date for the detailed event view
	 */
	String getFormattedDate(EventDate ed) {
		DateTime date = ed.getStart();
		String timezoneCode = ed.getTimezoneCode();
		Boolean allday = ed.isAllDay();

		// Reads the event field, not a parameter, so setEvent or the assignment in restoreState
		// must run before showEvent reaches here.
		return getDateFormatter()
				.format(date, DateTimeZone.forID(event.getTimezone()), timezoneCode, allday);
	}

	/**
	 * Show all details of an <code>Event</code>
	 */
	public void showEvent(final Event event) {
		getProgressBar().setVisibility(View.GONE);
		getAddButton().setVisibility(View.VISIBLE);

		if (event.getBookLink().length() > 0) {
			getTicketButton().setVisibility(View.VISIBLE);
			getTicketButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(event.getBookLink()));
					startActivity(i);
				}
			});
		}

		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(getActivity(), R.drawable.default_icon);

		// A tag already set by setBeforeLoaded from the extras means this image is loading, so it
		// is not requested twice; the same holds for the map below.
		if (getEventImage().getTag() == null) {
			loadImage(event.getMediumImage(), imageTagFactory);
		}

		if ((getMapImage().getTag() == null) && (event.getLng() != null) && (event.getLat() != null)) {
			loadMapImage(event.getLat(), event.getLng(), imageTagFactory);
		}

		if (event.isPro()) {
			getEventIsPro().setVisibility(View.VISIBLE);
		}

		getEventTitle().setText(event.getName());
		getEventDescription().setText(event.getDescription());

		if (event.getDisplayCategory() != null) {
			getEventCategory().setText(event.getDisplayCategory().getName());
		} else {
			getEventCategory().setVisibility(View.GONE);
		}


		// Only the dates inside the start/end range; the same list feeds the add button's handler
		// below.
		datesList = DatesHelper.getDatesList(event, start, end);

		EventDate startDate;

		// With no date in the range the event's first date is shown instead, so the event needs at
		// least one date.
		if (datesList.size() == 0) {
			startDate = event.getDates().get(0);
		} else {
			startDate = datesList.get(0);
		}

		if (startDate != null) {
			getEventStart().setText(getFormattedDate(startDate));
		}

		getEventVenue().setText(event.getVenue());

		// An event already in the diary gets the green label and no click handler.
		if (event.isAlreadyInDiary()) {
			getAddButton().setText(R.string.in_your_diary);
			getAddButton().getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
		} else {
			getAddButton().setOnClickListener(new DatesHelper(getActivity(), datesList, event));
		}

		// The map click and the directions request both need coordinates; without them neither is
		// set up.
		if ((event.getLng() != null) && (event.getLat() != null)) {
			setMapOnClick(event.getLat(), event.getLng(), event.getName());
			setDirections(event.getLat(), event.getLng());
		}

		((BasicActivity) getActivity()).getTracker().send(MapBuilder.createEvent(
				"user",
				"show event details",
				event.getName() + " [id: " + event.getId() + "]",
				null
		).build());
	}

	/**
	 * On failure only a toast appears: showEvent is not called, so the progress bar is not hidden
	 * and the add button not shown.
	 */
	private class EventRequestListener implements RequestListener<Event> {
		@Override
		public void onRequestFailure(SpiceException spiceException) {
			Toast.makeText(getActivity(), spiceException.getLocalizedMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onRequestSuccess(final Event event) {
			// Stored first because showEvent's date formatting reads the field.
			setEvent(event);
			showEvent(event);
		}
	}
}
