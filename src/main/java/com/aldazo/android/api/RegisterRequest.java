package com.aldazo.android.api;

import android.content.Context;

import java.util.TimeZone;

/**
 * Body of a registration. The device's time zone goes with it, and the server hands it back as the
 * account's zone. The birthday is day/month/year, or empty.
 */
public class RegisterRequest {
	private String username;
	private String email;
	private String password;
	private String passwordConfirm;
	private String firstName;
	private String lastName;
	private String birthday;
	private boolean newsletter;
	private boolean acceptTerms;
	private String timezone;

	public RegisterRequest(Context context, String username, String email, String password,
			String passwordConfirm, String firstName, String lastName, String birthday,
			boolean newsletter, boolean acceptTerms) {
		this.username = username;
		this.email = email;
		this.password = password;
		this.passwordConfirm = passwordConfirm;
		this.firstName = firstName;
		this.lastName = lastName;
		this.birthday = birthday;
		this.newsletter = newsletter;
		this.acceptTerms = acceptTerms;
		this.timezone = TimeZone.getDefault().getID();
	}
}
