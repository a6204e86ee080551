package com.aldazo.android.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Answer to sign-in, Facebook sign-in and registration. A token means success; without one,
 * username and password hold the server's message for that field.
 */
public class AuthenticationResponse extends BasicResponse {
	private String token;
	private String username;
	private String password;
	private String email;
	private String timezone;

	public String getToken() {
		return token;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getEmail() {
		return email;
	}

	public String getTimezone() {
		return timezone;
	}

	/**
	 * Stores the account in "auth_preferences", where the rest of the app looks for it.
	 */
	public void savePreferences(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("auth_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("token", token);
		editor.putString("username", username);
		editor.putString("email", email);
		editor.putString("timezone", timezone);
		editor.commit();
	}
}
