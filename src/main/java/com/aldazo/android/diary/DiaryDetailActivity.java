/*
 * Shows one diary entry's details by hosting a DiaryDetailFragment from its layout and sending
 * action bar choices to it. The share item can be hidden when the fragment reports a private
 * entry. That hidden flag is kept in the saved state and applied again whenever the menu is
 * inflated, so it survives recreation. Edit opens EditEntryActivity for a result: on OK the
 * fragment fetches the entry again, and on cancel this screen closes too. startEntryActivity is
 * the static entry point that packs the entry's fields into the launch intent.
 */
package com.aldazo.android.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.aldazo.android.BasicActivity;
import com.aldazo.android.R;
import com.aldazo.android.models.DiaryEntry;
import com.aldazo.android.utils.DateFormatter;

public class DiaryDetailActivity extends BasicActivity {


    /**
     * Request code passed to startActivityForResult for editing and matched again in
     * onActivityResult.
     */
    public static final int EDIT_RESULT_CODE = 1;
    /**
     * Null until onCreateOptionsMenu runs, which is why hideOption checks it before touching
     * items.
     */
    private Menu menu;
    /**
     * True once any hide was requested; restored in onCreate so a rotated screen keeps share
     * hidden.
     */
    private boolean hidden = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary_detail_activity);
        if (savedInstanceState != null) {
            hidden = savedInstanceState.getBoolean("hidden", false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("hidden", hidden);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportMenuInflater().inflate(R.menu.diary_detail, menu);
        // Applies a hide that was requested before the menu existed or that was restored from
        // saved state.
        if (hidden) {
            hideOption(R.id.menu_share);
        }
        return true;
    }

    /**
     * Before onCreateOptionsMenu has run the menu is null, and only the flag is set. Any id sets
     * the flag, but only share is hidden from it when the menu is inflated.
     */
    public void hideOption(int id) {
        if (menu != null) {
            MenuItem item = menu.findItem(id);
            item.setVisible(false);
        }
        hidden = true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        DiaryDetailFragment detailFragment = (DiaryDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.detail_fragment);

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            case R.id.menu_share:
                // The entry stays null until the fragment's fetch succeeds, so share does nothing
                // before then.
                DiaryEntry entry = detailFragment.getEntry();
                if (entry != null) {
                    entry.shareEvent(this);
                }
                result = true;
                break;
            case R.id.menu_edit:
                Intent intent = new Intent(this, EditEntryActivity.class);
                intent.putExtra("editedEntry", detailFragment.getEntry());
                startActivityForResult(intent, EDIT_RESULT_CODE);
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code is ignored, and a result code other than OK or CANCELED does
        // nothing.
        if (requestCode == EDIT_RESULT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                DiaryDetailFragment fragment = (DiaryDetailFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.detail_fragment);
                // The fetch uses this activity's original launch extras, meaning the same
                // entry_id; the returned data intent is not read.
                fragment.fetchEventDetails(getIntent().getExtras());
            }
            // Cancelling the edit also finishes this detail screen rather than returning to it.
            if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            }
        }
    }

    public static void startEntryActivity(Activity activity, DiaryEntry entry) {
        Intent intent = new Intent(activity, DiaryDetailActivity.class);
        intent.putExtra("entry_id", entry.getId());
        intent.putExtra("name", entry.getName());
        intent.putExtra("venue", entry.getVenue());
        // The category extra is simply left out when the entry has no display category.
        if (entry.getDisplayCategory() != null) {
            intent.putExtra("category", entry.getDisplayCategory().getName());
        }
        // The start date travels as a string already formatted for this activity, not as a date
        // value.
        intent.putExtra("start_date", entry.getFormattedDate(new DateFormatter(activity)));
        intent.putExtra("lat", entry.getLat());
        intent.putExtra("lng", entry.getLng());
        intent.putExtra("image", entry.getLargeImage());
        activity.startActivity(intent);
    }
}
