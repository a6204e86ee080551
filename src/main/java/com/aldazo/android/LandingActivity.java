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
        spinnerAdapter = SpinnerMenuAdapter.setMenu(this, actionBar, SpinnerMenuAdapter.SEARCH);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Reselects the search entry on every resume, so after leaving through another entry the
        // spinner shows this screen again.
        getSupportActionBar().setSelectedNavigationItem(SpinnerMenuAdapter.SEARCH);
    }
}
