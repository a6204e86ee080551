/*
 * Signs a user in either with a username and password or through a Facebook session, and also lets
 * the user open RegisterActivity. Each sign-in path runs its own AsyncTask, which builds an API
 * client and calls the server. The task hands the AuthenticationResponse, or null on any
 * RetrofitError, to onRequestSuccess on the main thread. That method handles every outcome: it
 * hides the progress bar, toasts errors, or passes a token-bearing reply to savePreferences and
 * finishes the activity. Facebook's login result must be forwarded through onActivityResult for
 * its session to open.
 */
package com.aldazo.android.auth;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.aldazo.android.AldazoApplication;
import com.aldazo.android.R;
import com.aldazo.android.api.API;
import com.aldazo.android.api.APIRestAdapter;
import com.aldazo.android.api.AuthenticationResponse;
import com.aldazo.android.api.CommunicationService;
import com.aldazo.android.api.FacebookSignInRequest;
import com.aldazo.android.api.SignInRequest;
import com.facebook.Session;
import com.facebook.SessionState;

import retrofit.RetrofitError;

public class SignInFragment extends SherlockFragment {
	private Button registerButton;
	private Button signInButton;
	private Button facebookButton;
	private EditText username;	
	private EditText password;
	/**
	 * Shown only when a password sign-in starts; the Facebook path never shows it, but
	 * onRequestSuccess hides it on every result.
	 */
	private ProgressBar progressBar;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sign_in_fragment, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		username = (EditText) view.findViewById(R.id.username);
		password = (EditText) view.findViewById(R.id.password);
		
		initializeSignInButton();
		initializeRegisterButton();
		initializeFacebookButton();
	}
	
	/**
	 * Nothing is done once the screen is gone. The bar is hidden first so it clears on every
	 * outcome. A null response means no answer came (a network error). Unlike registration, every
	 * error kind present is shown, each in its own toast.
	 */
	public void onRequestSuccess(AuthenticationResponse response) {
		if (getActivity() == null) {
			return;
		}
		progressBar.setVisibility(View.GONE);
		
		if (response == null) {
			showNetworkErrorToast();
		} else if (response.getToken() == null) {
			if (response.getNonFieldErrors() != null) {
				for (String msg : response.getNonFieldErrors()) {
					Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
				}
			}

			if (response.getUsername() != null) {
				// The username and password errors are appended as-is after a fixed English label,
				// not a string resource.
				Toast.makeText(getActivity(), "Username: " + response.getUsername(), Toast.LENGTH_LONG).show();
			}

			if (response.getPassword() != null) {
				Toast.makeText(getActivity(), "Password: " + response.getPassword(), Toast.LENGTH_LONG).show();
			}
		} else {
			// A token means success: the reply is handed to savePreferences with the activity as
			// context, then the sign-in screen closes.
			response.savePreferences(getActivity());
			getActivity().finish();
		}		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);	
	    // Passing the result to the active Facebook session lets it finish the login started in
	    // initializeFacebookButton, which named this fragment as the receiver of the result.
	    Session.getActiveSession().onActivityResult(getActivity(), requestCode, resultCode, data);
	}
	
	private void initializeFacebookButton() {
		facebookButton = (Button) getView().findViewById(R.id.connect_with_facebook);
		facebookButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				// The true argument allows the Facebook SDK to show its login UI; the callback
				// below acts only once the session reports open.
				Session.openActiveSession(getActivity(), SignInFragment.this, true, new Session.StatusCallback() {
				      
				    public void call(Session session, SessionState state, Exception exception) {				      
				    	if (session.isOpened()) {
				    		// The online check comes after Facebook login, so an offline device
				    		// can still open the session, but nothing is sent to the server.
				    		if (((AldazoApplication) getActivity().getApplication()).isOnline()) {
				    			// The Facebook access token is what the server receives; it
				    			// answers with the same AuthenticationResponse type as a password
				    			// sign-in.
				    			String token = session.getAccessToken();
				    			FacebookSignInRequest request = new FacebookSignInRequest(token);
				    			
				    			new FacebookSignInTask().execute(request);
				    		} else {
				    			showNetworkErrorToast();
				    		}
				    	}
				    }
				  });
			}
		});
	}
	
	private void showNetworkErrorToast() {
		Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
	}
	
	private void initializeRegisterButton() {
		registerButton = (Button) getView().findViewById(R.id.register);
		
		registerButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getActivity(), RegisterActivity.class);
				startActivity(i);
			}
		});
	}
	
	private void initializeSignInButton() {
		signInButton = (Button) getView().findViewById(R.id.sign_in_button);
		
		signInButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Both fields are checked before deciding, so an empty username and an empty
				// password are marked together.
				boolean errors = false;
				
				if (username.getText().toString().length() == 0) {
					username.setError(getString(R.string.field_required));
					errors = true;
				}
				
				if (password.getText().toString().length() == 0) {
					password.setError(getString(R.string.field_required));
					errors = true;
				}
				
				if (!errors) {
					if (((AldazoApplication) getActivity().getApplication()).isOnline()) {
						// The bar is made visible before the task starts; onRequestSuccess hides
						// it again.
						progressBar.setVisibility(View.VISIBLE);
						
						SignInRequest request = new SignInRequest(username.getText().toString(), password.getText().toString());						
						new SignInTask().execute(request);
					} else {
						showNetworkErrorToast();
					}
				}				
			}
		});
	}	
	
	private class FacebookSignInTask extends AsyncTask<FacebookSignInRequest, Void, AuthenticationResponse> {
		@Override
		protected AuthenticationResponse doInBackground(FacebookSignInRequest... request) {		
			// A fresh adapter is built per request. Any RetrofitError, including an error status
			// from the server, becomes null and is reported as a network error rather than parsed
			// as registration errors are.
			APIRestAdapter adapter = new APIRestAdapter(getActivity(), new CommunicationService(), false);
			API api = adapter.getAPI();				
			AuthenticationResponse response;
			try {
				response = api.facebookSignIn(request[0]);
			} catch (RetrofitError error) {
				response = null;
			}
			
			return response;
		}
		
		@Override
        protected void onPostExecute(AuthenticationResponse response) {
			// onRequestSuccess is the single handler for both tasks, including the null and error
			// cases.
			onRequestSuccess(response);
        }
	}
	
	private class SignInTask extends AsyncTask<SignInRequest, Void, AuthenticationResponse> {
		@Override
		protected AuthenticationResponse doInBackground(SignInRequest... request) {
			// Same flow as the Facebook task, only calling signIn instead of facebookSignIn.
			APIRestAdapter adapter = new APIRestAdapter(getActivity(), new CommunicationService(), false);
			API api = adapter.getAPI();				
			AuthenticationResponse response;
			try {
				response = api.signIn(request[0]);
			} catch (RetrofitError error) {
				response = null;
			}
			
			return response;
		}
		
		@Override
        protected void onPostExecute(AuthenticationResponse response) {
			onRequestSuccess(response);
        }
	}	
}
