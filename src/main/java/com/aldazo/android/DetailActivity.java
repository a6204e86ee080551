package com.aldazo.android;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.aldazo.android.models.Event;
import com.aldazo.android.models.SimpleEvent;
import com.aldazo.android.utils.SpinnerMenuAdapter;

import org.joda.time.DateTime;

public class DetailActivity extends BasicActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_activity);

		ActionBar bar = getSupportActionBar();
		SpinnerMenuAdapter.setMenu(this, bar, SpinnerMenuAdapter.SEARCH);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();

		ActionBar bar = getSupportActionBar();
		// Reselected on every resume, so returning to this screen always shows the search entry.
		bar.setSelectedNavigationItem(SpinnerMenuAdapter.SEARCH);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.detail, menu);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
			case R.id.menu_share:
				// getEvent stays null until the request succeeds or state is restored, so share does
				// nothing before then.
				Event event = ((DetailFragment) getSupportFragmentManager().findFragmentById(
						R.id.detail_fragment
				)).getEvent();
				if (event != null) {
					event.shareEvent(this);
				}
				break;
			case android.R.id.home:
				// Up acts like back.
				onBackPressed();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	/**
	 * When we want to show an event for a date range
	 */
	public interface OpenEvent {
		public void openEvent(SimpleEvent ev, DateTime dateFrom, DateTime dateTo);
	}
}
