package com.aldazo.android.api;

/**
 * Body of a sign-in with username and password.
 */
public class SignInRequest {
	private String username;
	private String password;

	public SignInRequest(String username, String password) {
		this.username = username;
		this.password = password;
	}
}
