/*
 * Holds the fields of one event search page and, when RoboSpice runs the request, passes them in
 * order to API.getEvents.
 */
package com.aldazo.android.api;

import android.content.Context;

import com.aldazo.android.models.EventList;

import org.joda.time.DateTime;

/**
 * One page of an event search. Any filter may be null.
 */
public class EventListRequest extends APIRequest<EventList> {
	private final int page;
	private final String q;
	private final Long categoryId;
	private final String location;
	private final DateTime start;
	private final DateTime end;
	private final Double lat;
	private final Double lng;
	private final String sortby;

	public EventListRequest(Context context, int page, String q, Long categoryId, String location,
			DateTime start, DateTime end, Double lat, Double lng, String sortby) {
		super(context, EventList.class);
		this.page = page;
		this.q = q;
		this.categoryId = categoryId;
		this.location = location;
		this.start = start;
		this.end = end;
		this.lat = lat;
		this.lng = lng;
		this.sortby = sortby;
	}

	@Override
	public EventList loadDataFromNetwork() throws Exception {
		// The arguments follow the order of API.getEvents, and start and end go out as ISO-8601
		// strings through toQuery. Null filters drop out of the query, so a request with only page
		// set asks for that page unfiltered.
		return getAPI().getEvents(page, q, categoryId, location, toQuery(start), toQuery(end), lat, lng, sortby);
	}
}
