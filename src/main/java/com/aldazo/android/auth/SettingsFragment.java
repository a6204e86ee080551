/*
 * Shows the signed-in username and email read from the auth_preferences store, and offers logout
 * plus links to the terms and privacy pages. Logout asks for confirmation, then clears the
 * username, email and token keys, sends an analytics event and finishes the host activity. The
 * terms and privacy taps each send an event before opening their URL through openLink.
 */
package com.aldazo.android.auth;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.aldazo.android.BasicActivity;
import com.aldazo.android.R;
import com.google.analytics.tracking.android.MapBuilder;

public class SettingsFragment extends SherlockFragment {
	private TextView usernameView;
	private TextView emailView;
	private Button logoutButton;	
	private TextView termsButton;
	private TextView privacyButton;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.settings_fragment, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
				
		View view = getView();
		usernameView = (TextView) view.findViewById(R.id.username_input);
		emailView = (TextView) view.findViewById(R.id.email_input);
		logoutButton = (Button) view.findViewById(R.id.logout_button);
		termsButton = (TextView) view.findViewById(R.id.button_terms);
		privacyButton = (TextView) view.findViewById(R.id.button_privacy);
		
		// Multiplying the background by red tints the logout button while keeping the drawable's
		// shading.
		logoutButton.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
			
		// The logout handler below clears keys in this same file, so both names must stay the same.
		SharedPreferences prefs = getActivity().getSharedPreferences("auth_preferences", Context.MODE_PRIVATE);
		
		// When a key is absent, the literal words username and email are shown. Since putString
		// with null removes a key, these placeholders are what a later visit shows after logout.
		usernameView.setText(prefs.getString("username", "username"));
		emailView.setText(prefs.getString("email", "email"));
		
		logoutButton.setOnClickListener(new View.OnClickListener() {				
			public void onClick(View v) {
				// Only the positive button logs out; cancel or a back press dismisses the dialog
				// and leaves the preferences untouched.
				new AlertDialog.Builder(getActivity())
			    .setIcon(android.R.drawable.ic_dialog_alert)
			    .setMessage(R.string.logout_message)
			    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	SharedPreferences prefs = getActivity().getSharedPreferences("auth_preferences", Context.MODE_PRIVATE);
			        	SharedPreferences.Editor editor = prefs.edit();
			    		editor.putString("username", null);
			    		editor.putString("email", null);
			    		editor.putString("token", null);
			    		// commit writes synchronously, so the keys are cleared before the activity
			    		// finishes.
			    		editor.commit();
			    		
			    		((BasicActivity) getActivity()).getTracker().send(
		    				MapBuilder.createEvent(
	    						"user",
	    		                "touch",
	    		                "logout",
	    		                null
    		                ).build()
			    		);
			    		
			    		getActivity().finish();		    		
			        }

			    })
			    .setNegativeButton(R.string.cancel, null)
			    .show();								
			}

		});	
		
		termsButton.setOnClickListener(new View.OnClickListener() {				
			// These events share category user and action touch; the label names the tapped target
			// and no value is sent.
			public void onClick(View v) {
	    		((BasicActivity) getActivity()).getTracker().send(
    				MapBuilder.createEvent(
						"user",
		                "touch",
		                "terms",
		                null
	                ).build()
	    		);

				openLink(getString(R.string.url_terms));
			}
		});
		
		privacyButton.setOnClickListener(new View.OnClickListener() {				
			public void onClick(View v) {
	    		((BasicActivity) getActivity()).getTracker().send(
    				MapBuilder.createEvent(
						"user",
		                "touch",
		                "privacy",
		                null
	                ).build()
	    		);
	    		
				openLink(getString(R.string.url_privacy_policy));
			}
		});
	}
	
	private void openLink(String urlString) {
		// ACTION_VIEW lets the system pick an app able to show the parsed URL.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
		startActivity(browserIntent);
	}
}
