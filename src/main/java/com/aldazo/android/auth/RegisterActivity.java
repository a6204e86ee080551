/*
 * Screen whose only work is to set the register_activity layout as its content when created.
 */
package com.aldazo.android.auth;

import android.os.Bundle;

import com.aldazo.android.BasicActivity;
import com.aldazo.android.R;

public class RegisterActivity extends BasicActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
	}
}
