package com.aldazo.android.api;

/**
 * Body of a sign-in with a Facebook access token.
 */
public class FacebookSignInRequest {
	private String accessToken;

	public FacebookSignInRequest(String accessToken) {
		this.accessToken = accessToken;
	}
}
