package com.aldazo.android.models;

import java.util.List;

/**
 * One page of event search results. next is null on the last page.
 */
public class EventList {
	private int count;
	private String next;
	private List<SimpleEvent> results;

	public int getCount() {
		return count;
	}

	public String getNext() {
		return next;
	}

	public List<SimpleEvent> getResults() {
		return results;
	}
}
