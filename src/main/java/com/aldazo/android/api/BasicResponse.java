package com.aldazo.android.api;

import java.util.List;

/**
 * The common part of the API's answers: errors not tied to one field, and the status of a diary
 * add or edit ("added", "already_added" or "overlapping").
 */
public class BasicResponse {
	private List<String> nonFieldErrors;
	private String status;

	public List<String> getNonFieldErrors() {
		return nonFieldErrors;
	}

	public String getStatus() {
		return status;
	}
}
