/*
 * A RoboSpice request that fetches one event by id through the authenticated client from
 * APIRequest.
 */
package com.aldazo.android.api;

import android.content.Context;

import com.aldazo.android.models.Event;

/**
 * One event with its details.
 */
public class EventRequest extends APIRequest<Event> {
	private final long id;

	public EventRequest(Context context, long id) {
		super(context, Event.class);
		this.id = id;
	}

	@Override
	public Event loadDataFromNetwork() throws Exception {
		return getAPI().getEvent(id);
	}
}
