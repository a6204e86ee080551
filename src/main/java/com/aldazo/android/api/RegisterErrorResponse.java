package com.aldazo.android.api;

import java.util.List;

/**
 * Body of a refused registration (HTTP 400): the messages for each field that failed.
 */
public class RegisterErrorResponse extends BasicResponse {
	private List<String> username;
	private List<String> email;
	private List<String> password;

	public List<String> getUsername() {
		return username;
	}

	public List<String> getEmail() {
		return email;
	}

	public List<String> getPassword() {
		return password;
	}
}
