/*
 * A RoboSpice request that loads one diary entry by id through the token-carrying client from
 * APIRequest.getAPI.
 */
package com.aldazo.android.api;

import android.content.Context;

import com.aldazo.android.models.DiaryEntry;

/**
 * One of the signed-in user's diary entries.
 */
public class DiaryEntryRequest extends APIRequest<DiaryEntry> {
	private final long id;

	public DiaryEntryRequest(Context context, long id) {
		super(context, DiaryEntry.class);
		this.id = id;
	}

	@Override
	public DiaryEntry loadDataFromNetwork() throws Exception {
		return getAPI().getDiaryEntry(id);
	}
}
