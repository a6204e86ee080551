package com.aldazo.android;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.aldazo.android.utils.SpinnerMenuAdapter;

public class LandingActivity extends BasicActivity {

    SpinnerMenuAdapter spinnerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landing_activity);
        ActionBar actionBar = getSupportActionBar();
        // Marks navigation entry 0 as this screen.
        spinnerAdapter = SpinnerMenuAdapter.setMenu(this, actionBar, 0);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Reselects entry 0 on every resume, so after leaving through another entry the spinner
        // shows this screen again.
        getSupportActionBar().setSelectedNavigationItem(0);
    }
}
