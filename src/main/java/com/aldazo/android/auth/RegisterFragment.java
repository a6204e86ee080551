/*
 * Collects a registration form, checks it on the device and posts it to the server on a background
 * task, then applies the reply to the form. A tap on the birthday field opens a date picker, and
 * the fragment keeps a reference to it so getBirthday can read the date when the request is built.
 * The register button's handler validates the fields and builds a RegisterRequest. RegisterTask
 * sends it, and its onPostExecute routes the reply to onRequestSuccess or onRequestFailure on the
 * main thread.
 */
package com.aldazo.android.auth;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.actionbarsherlock.app.SherlockFragment;
import com.aldazo.android.DatePickerFragment;
import com.aldazo.android.AldazoApplication;
import com.aldazo.android.R;
import com.aldazo.android.api.API;
import com.aldazo.android.api.APIRestAdapter;
import com.aldazo.android.api.AuthenticationResponse;
import com.aldazo.android.api.BasicResponse;
import com.aldazo.android.api.CommunicationService;
import com.aldazo.android.api.RegisterErrorResponse;
import com.aldazo.android.api.RegisterRequest;

import retrofit.RetrofitError;

public class RegisterFragment extends SherlockFragment {
	private EditText username;	
	private EditText email;	
	private EditText password;	
	private EditText confirmPassword;	
	private EditText firstName;	
	private EditText lastName;
	private EditText birthday;
	private ToggleButton newsletter;
	private ToggleButton acceptTerms;
	private Button register;
	
	/**
	 * Null until the birthday field is first tapped; each tap replaces it, so the most recently
	 * opened picker supplies the date.
	 */
	private DatePickerFragment datePickerFragment = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.register_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		View view = getView();
		
		username = (EditText) view.findViewById(R.id.username);
		email = (EditText) view.findViewById(R.id.email);
		password = (EditText) view.findViewById(R.id.password);
		confirmPassword = (EditText) view.findViewById(R.id.password_confirm);
		firstName = (EditText) view.findViewById(R.id.first_name);
		lastName = (EditText) view.findViewById(R.id.last_name);
		newsletter = (ToggleButton) view.findViewById(R.id.newsletter);
		acceptTerms = (ToggleButton) view.findViewById(R.id.accept_terms);
		
		initializeBirthdayInput();
		initializeRegisterButton();
	}	
	
	// Formatted as day/month/year; the picker's month is zero-based.
	private String getBirthday() {		
		// For example day 5, month index 0 and year 1990 give "5/1/1990"; if no picker was ever
		// opened, the birthday is sent as an empty string.
		return (datePickerFragment != null)
			? datePickerFragment.getDay() + "/" + (datePickerFragment.getMonth() + 1) + "/" + datePickerFragment.getYear()
			: "";
	}
	
	public void onRequestSuccess(AuthenticationResponse response) {
		// A reply without a token is a rejection: non-field errors take priority, each in its own
		// toast, and the username error is set on the field only when there are none.
		if (response.getToken() == null) {
			
			if (response.getNonFieldErrors() != null) {				
				for (String msg : response.getNonFieldErrors()) {
					Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
				}
			} else if (response.getUsername() != null) {
				// Here the username error is a single value, whereas onRequestFailure takes the
				// first entry of a list.
				username.setError(response.getUsername());
			}
			
		} else {
			// Only a reply carrying a token reaches here; it is handed to savePreferences before
			// the registration screen closes.
			response.savePreferences(getActivity());
			getActivity().finish();
		}
	}
	
	/**
	 * Handles replies parsed from an error body. Each field shows only the first message of its
	 * list, while every non-field message gets its own toast; the checks are independent, so
	 * several fields can be marked at once.
	 */
	public void onRequestFailure(RegisterErrorResponse response) {
		if (response.getUsername() != null) {
			username.setError(response.getUsername().get(0));
		}
		
		if (response.getEmail() != null) {
			email.setError(response.getEmail().get(0));
		}
		
		if (response.getPassword() != null) {
			password.setError(response.getPassword().get(0));
		}
		
		if (response.getNonFieldErrors() != null) {
			for (String msg : response.getNonFieldErrors()) {
				Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
			}
		}
	}
	
	private void initializeBirthdayInput() {
		birthday = (EditText) getView().findViewById(R.id.birthday);		
		View.OnTouchListener listener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {				
				// Acting only on ACTION_UP opens one picker per tap rather than one per down, move
				// and up event; returning false below leaves the event unconsumed, so the EditText
				// still handles it.
				if (e.getAction() == MotionEvent.ACTION_UP) {
					datePickerFragment = new DatePickerFragment(birthday);
					datePickerFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
				}

				return false;
			}
		};
		
		birthday.setOnTouchListener(listener);
	}
	
	private void initializeRegisterButton() {
		register = (Button) getView().findViewById(R.id.register_button);
		register.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// These checks mark fields or toast, and any of them stops the request from being
				// sent.
				boolean errors = false;

				if (username.getText().toString().length() == 0) {
					username.setError(getString(R.string.field_required));
					errors = true;
				}
				
				String emailText = email.getText().toString();
				
				// The format check runs only on non-empty text; an empty email skips it and is
				// flagged as required further down.
				if (emailText.length() > 0) {
					if (!Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
						email.setError(getString(R.string.invalid_email));
						errors = true;
					}
				}
				
				if (password.getText().toString().length() == 0) {
					password.setError(getString(R.string.field_required));
					errors = true;
				}
				
				if (email.getText().toString().length() == 0) {
					email.setError(getString(R.string.field_required));
					errors = true;
				}
				
				// Two empty fields pass this comparison, but an empty password is already flagged
				// above.
				if (!password.getText().toString().equals(confirmPassword.getText().toString())) {
					confirmPassword.setError(getString(R.string.not_same_password));
					errors = true;
				}
				
				if (!acceptTerms.isChecked()) {
					Toast.makeText(getActivity(), getString(R.string.must_accept_terms), Toast.LENGTH_LONG).show();
					errors = true;
				}				
				
				// All checks run before this return, so every problem is marked in one tap.
				if (errors) {
					return;
				}

				// When isOnline reports false, nothing is sent and only the network-error toast
				// appears.
				if (((AldazoApplication) getActivity().getApplication()).isOnline()) {
					RegisterRequest request = new RegisterRequest(
						getActivity(),
						username.getText().toString(), 
						emailText,
						password.getText().toString(), 
						confirmPassword.getText().toString(), 
						firstName.getText().toString(),
						lastName.getText().toString(),
						getBirthday(),
						newsletter.isChecked(),
						acceptTerms.isChecked()
					);
					
					new RegisterTask().execute(request);
				} else {
					Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	
	private class RegisterTask extends AsyncTask<RegisterRequest, Void, BasicResponse> {
		@Override
		protected BasicResponse doInBackground(RegisterRequest... request) {
			BasicResponse response;
			
			try {
				APIRestAdapter adapter = new APIRestAdapter(getActivity(), new CommunicationService(), false);
				API api = adapter.getAPI();	

				response = api.register(request[0]);
			} catch (RetrofitError error) {
				// A RetrofitError, such as an error status from the server, has its body parsed as
				// RegisterErrorResponse, so server-side field errors still reach onRequestFailure.
				response = (RegisterErrorResponse) error.getBodyAs(RegisterErrorResponse.class);					
			}
			
			return response;
		}
		
		@Override
        protected void onPostExecute(BasicResponse response) {
			// Nothing is shown once the screen is gone. A null result means no answer came (a
			// network error). Only the exact AuthenticationResponse class counts as success; any
			// other type is cast to RegisterErrorResponse.
			if (getActivity() == null) {
				return;
			}
			if (response == null) {
				Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			} else {
				if (response.getClass().equals(AuthenticationResponse.class)) {
					onRequestSuccess((AuthenticationResponse) response);
				} else {
					onRequestFailure((RegisterErrorResponse) response);
				}
			}
        }
	}	
}
