/*
 * A RoboSpice request for a range of diary entries, run when the spice manager calls
 * loadDataFromNetwork.
 */
package com.aldazo.android.api;

import android.content.Context;

import com.aldazo.android.models.DiaryEntriesList;

import org.joda.time.DateTime;

/**
 * The signed-in user's diary entries between start and end.
 */
public class DiaryRequest extends APIRequest<DiaryEntriesList> {
	private final DateTime start;
	private final DateTime end;

	public DiaryRequest(Context context, DateTime start, DateTime end) {
		super(context, DiaryEntriesList.class);
		this.start = start;
		this.end = end;
	}

	@Override
	public DiaryEntriesList loadDataFromNetwork() throws Exception {
		// toQuery turns each bound into an ISO-8601 string with its offset; a null bound stays
		// null, so the API leaves that parameter out.
		return getAPI().getDiaryEntries(toQuery(start), toQuery(end));
	}
}
