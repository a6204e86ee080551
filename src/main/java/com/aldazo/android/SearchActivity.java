/*
 * Hosts the search form and starts the results screen when a search is submitted. onSearch packs
 * the chosen parameters into intent extras under the keys the results fragment reads, logs an
 * analytics event and then starts the results activity.
 */
package com.aldazo.android;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.aldazo.android.models.Category;
import com.aldazo.android.utils.DatePassingHelper;
import com.aldazo.android.utils.SpinnerMenuAdapter;
import com.google.analytics.tracking.android.MapBuilder;

import org.joda.time.DateTime;

public class SearchActivity extends BasicActivity implements SearchFragment.OnSearchListener {

    SpinnerMenuAdapter spinnerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        ActionBar actionBar = getSupportActionBar();
        this.spinnerAdapter = SpinnerMenuAdapter.setMenu(this, actionBar, SpinnerMenuAdapter.SEARCH);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // prior intents send us to a different spinner position
        // reset it.

        getSupportActionBar().setSelectedNavigationItem(SpinnerMenuAdapter.SEARCH);

    }
    
    @Override
    public void onSearch(String keyword, Category category, String location, boolean nearMe, DateTime start, DateTime end, String filterType) {
        // Dates travel as strings through DatePassingHelper, and a null date means no date filter;
        // "date_mode" passes along the chosen filter type.
        Intent results = new Intent(this, ResultsActivity.class);
        results.putExtra("q", keyword);
        results.putExtra("category", category);
        results.putExtra("location", location);
        results.putExtra("near_me", nearMe);
        results.putExtra("start",DatePassingHelper.getString(start));
        results.putExtra("end",DatePassingHelper.getString(end));
        results.putExtra("date_mode",filterType);

        getTracker().send(MapBuilder.createEvent("user", 
                    "search", "advanced",
                    null).build());
        startActivity(results);
    }
}
