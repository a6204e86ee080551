package com.aldazo.android.diary;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.aldazo.android.BasicActivity;
import com.aldazo.android.R;
import com.aldazo.android.api.CommunicationService;
import com.aldazo.android.utils.SpiceManagerHandler;
import com.aldazo.android.utils.SpinnerMenuAdapter;
import com.octo.android.robospice.SpiceManager;

/**
 * The diary's month calendar (calendar_activity hosts MonthFragment). Implements
 * SpiceManagerHandler because MonthFragment runs its requests on this activity's manager.
 */
public class CalendarActivity extends BasicActivity implements SpiceManagerHandler {

    /**
     * Started in onStart and told to stop in onStop, so requests run only while the activity is
     * visible.
     */
    private SpiceManager spiceManager = new SpiceManager(CommunicationService.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_activity);
        ActionBar actionBar = getSupportActionBar();
        SpinnerMenuAdapter.setMenu(this, actionBar, SpinnerMenuAdapter.CALENDAR);
    }

    @Override
    public void onStart() {
        super.onStart();
        spiceManager.start(this);
    }

    @Override
    public void onStop() {
        spiceManager.shouldStop();
        super.onStop();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Reselects this screen's entry after coming back from another screen.
        getSupportActionBar().setSelectedNavigationItem(SpinnerMenuAdapter.CALENDAR);
    }

    @Override
    public SpiceManager getSpiceManager() {
        return spiceManager;
    }
}
