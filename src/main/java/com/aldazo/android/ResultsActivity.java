/*
 * Hosts the search results screen and keeps the search entry selected in the action bar spinner.
 * It implements DetailActivity.OpenEvent so result rows can open DetailActivity. openEvent copies
 * the row's display fields and the search start and end into intent extras. The options menu adds
 * an up button that acts as back and an item that toggles the filters panel.
 */
package com.aldazo.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.aldazo.android.models.SimpleEvent;
import com.aldazo.android.utils.DateFormatter;
import com.aldazo.android.utils.DatePassingHelper;
import com.aldazo.android.utils.SpinnerMenuAdapter;

import org.joda.time.DateTime;

public class ResultsActivity extends BasicActivity implements DetailActivity.OpenEvent {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.results_activity);
        ActionBar actionBar = getSupportActionBar();
        SpinnerMenuAdapter.setMenu(this, actionBar, SpinnerMenuAdapter.SEARCH);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Keeps the search entry selected after returning from another screen.
        getSupportActionBar().setSelectedNavigationItem(SpinnerMenuAdapter.SEARCH);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.results, menu);
        // The up arrow is enabled when the menu is built and is handled below as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            case R.id.menu_filters:
                View filters = findViewById(R.id.filters);
                // Switches between VISIBLE and GONE; a panel left INVISIBLE also becomes VISIBLE.
                filters.setVisibility(filters.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void openEvent(SimpleEvent simpleEvent, DateTime start, DateTime end) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("event_id", simpleEvent.getId());
        intent.putExtra("name", simpleEvent.getName());
        intent.putExtra("venue", simpleEvent.getVenue());
        // The category extra is left out when there is no display category, so the receiver finds
        // the key absent.
        if (simpleEvent.getDisplayCategory() != null) {
            intent.putExtra("category", simpleEvent.getDisplayCategory().getName());
        }
        // The date is sent already formatted by this activity's DateFormatter, while start and end
        // go through DatePassingHelper as strings.
        intent.putExtra("start_date", simpleEvent.getFormattedDate(new DateFormatter(this)));
        intent.putExtra("lat", simpleEvent.getLat());
        intent.putExtra("lng", simpleEvent.getLng());
        intent.putExtra("image", simpleEvent.getLargeImage());
        intent.putExtra("start", DatePassingHelper.getString(start));
        intent.putExtra("end", DatePassingHelper.getString(end));
        intent.putExtra("is_pro", simpleEvent.isPro());

        startActivity(intent);
    }
}
