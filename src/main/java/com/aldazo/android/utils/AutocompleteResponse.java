package com.aldazo.android.utils;

import java.util.List;

/**
 * Place name suggestions for a typed term.
 */
public class AutocompleteResponse {
	private int count;
	private List<String> results;

	public int getCount() {
		return count;
	}

	public List<String> getResults() {
		return results;
	}
}
