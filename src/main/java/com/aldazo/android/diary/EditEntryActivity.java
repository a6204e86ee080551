/*
 * Hosts the entry editing form with action bar navigation set up by SpinnerMenuAdapter at
 * ADD_ENTRY, and reselects that item on every resume. It also listens for a time picker dialog and
 * passes the chosen hour and minute to the EditEntryFragment in its layout.
 */
package com.aldazo.android.diary;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import com.actionbarsherlock.app.ActionBar;
import com.aldazo.android.BasicActivity;
import com.aldazo.android.R;
import com.aldazo.android.utils.SpinnerMenuAdapter;

public class EditEntryActivity extends BasicActivity implements TimePickerDialog.OnTimeSetListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_entry_activity);
        ActionBar bar = getSupportActionBar();
        SpinnerMenuAdapter.setMenu(this, bar, SpinnerMenuAdapter.ADD_ENTRY);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getSupportActionBar().setSelectedNavigationItem(SpinnerMenuAdapter.ADD_ENTRY);
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // TimePickerDialog reports the hour from 0 to 23; both values go to the fragment
        // unchanged.
        EditEntryFragment fragment = (EditEntryFragment) getSupportFragmentManager().findFragmentById(R.id.add_entry_fragment);
        fragment.setTime(hour, minute);
    }
}
