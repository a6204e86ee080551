package com.aldazo.android.models;

import java.util.List;

/**
 * The signed-in user's diary entries for a date range.
 */
public class DiaryEntriesList {
	private List<DiaryEntry> results;

	public DiaryEntriesList() {
	}

	public List<DiaryEntry> getResults() {
		return results;
	}
}
