package com.aldazo.android.api;

import android.content.Context;

import com.octo.android.robospice.request.SpiceRequest;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * A RoboSpice request that calls the API as the signed-in user (when a token is stored).
 */
public abstract class APIRequest<T> extends SpiceRequest<T> {
	private final Context context;

	public APIRequest(Context context, Class<T> clazz) {
		super(clazz);
		this.context = context.getApplicationContext();
	}

	protected API getAPI() {
		return new APIRestAdapter(context, new CommunicationService(), true).getAPI();
	}

	/** A date as the API's query parameters take it: ISO-8601 with offset; null stays null. */
	protected static String toQuery(DateTime date) {
		return date == null ? null : ISODateTimeFormat.dateTime().print(date);
	}
}
