/*
 * Drives the action bar's list-navigation spinner, which switches between the app's main screens.
 * setMenu puts the fixed menuItems array into a new adapter and installs a listener that starts
 * the screen for the chosen position. It then marks the caller's own position as selected. The
 * adapter serves rows straight from that array. It builds ItemView rows from one layout for the
 * closed spinner and from another for the drop-down.
 */
package com.aldazo.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.aldazo.android.LandingActivity;
import com.aldazo.android.R;
import com.aldazo.android.auth.SettingsActivity;
import com.aldazo.android.auth.SignInActivity;
import com.aldazo.android.diary.CalendarActivity;
import com.aldazo.android.diary.EditEntryActivity;
import com.aldazo.android.models.SpinnerMenuItem;

public class SpinnerMenuAdapter implements SpinnerAdapter {

	/**
	 * Each constant is the index of its entry in menuItems and is matched against the selected
	 * position in setMenu.
	 */
	public final static int SEARCH = 0;
	public final static int CALENDAR = 1;
	public final static int ADD_ENTRY = 2;
	public final static int SETTINGS = 3;
	
	public final static SpinnerMenuItem[] menuItems = {
		new SpinnerMenuItem("Find events", R.drawable.search_white),
		new SpinnerMenuItem("Calendar", R.drawable.calendar_white),
		new SpinnerMenuItem("Add event", R.drawable.add_entry_white),
		new SpinnerMenuItem("Settings", R.drawable.settings)
	};
	
	public static SpinnerMenuAdapter setMenu(final Context context, ActionBar actionBar, final int position) {
		
		SpinnerMenuAdapter spinnerMenuAdapter = new SpinnerMenuAdapter(context, menuItems);
		
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setListNavigationCallbacks(spinnerMenuAdapter, new ActionBar.OnNavigationListener() {
			
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
				Intent i = null;
				// Picking the row of the screen already shown starts nothing. For example, with
				// position CALENDAR, selecting index 1 starts no activity and returns false.
				boolean goToActivity = position != itemPosition;
				
				if(goToActivity) {
					switch(itemPosition) {
					case SEARCH:
						i = new Intent(context, LandingActivity.class);
						break;
					case CALENDAR:
						i = new Intent(context, CalendarActivity.class);
						break;
					case ADD_ENTRY:
						i = new Intent(context, EditEntryActivity.class);
						break;
					case SETTINGS:
						// signed-in users go to settings, others to sign-in
						SharedPreferences sharedPreferences = context.getSharedPreferences("auth_preferences", Context.MODE_PRIVATE);
						// Any stored token counts as signed in, even an empty one.
						if(sharedPreferences.getString("token", null) != null) {
							i = new Intent(context, SettingsActivity.class);
						} else {
							i = new Intent(context, SignInActivity.class);
						}
						break;
					}

					context.startActivity(i);
				}
				
				// A true result tells the action bar that the selection was handled by starting
				// another screen.
				return goToActivity;
			}
		});
		// This runs after the callbacks are set. If the callback fires for this row, the chosen
		// row equals position, so its guard starts no activity.
		actionBar.setSelectedNavigationItem(position);
		
		return spinnerMenuAdapter;
	}
	
	private Context context;
	private SpinnerMenuItem[] items;
	
	public SpinnerMenuAdapter(Context context, SpinnerMenuItem[] items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public View getDropDownView(int position, View v, ViewGroup parent) {
		SpinnerMenuItem currentItem = getItem(position);
		// A recycled view is reused as an ItemView, and only its label and icon are refreshed.
		if(v == null) {
			v = new ItemView(context, R.layout.spinner_dropdown_item);
		}
		
		((ItemView) v).updateView(currentItem);
		
		return v;
	}

	/**
	 * The items array is never replaced or changed after construction, so there are no changes to
	 * report and observers are not kept.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public SpinnerMenuItem getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; rows are addressed by position only.
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		SpinnerMenuItem currentItem = getItem(position);
		if(v == null) {
			v = new ItemView(context, R.layout.spinner_menu_item);
		}
		
		((ItemView) v).updateView(currentItem);
		
		return v;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 0;
	}

	@Override
	public boolean isEmpty() {
		return items.length == 0;
	}

	public class ItemView extends LinearLayout {

		private int layoutResourceId;
		
		private TextView labelView;
		private ImageView iconView;
		
		public ItemView(Context context, int layoutResourceId) {
			super(context);
			this.layoutResourceId = layoutResourceId;
			
			inflateView(context);
		}
		
		private void inflateView(Context context) {
			// Inflates the layout into this view itself, so the label and icon are found among its
			// own children.
			LayoutInflater.from(context).inflate(layoutResourceId, this);
			labelView = (TextView) findViewById(R.id.label);
			iconView = (ImageView) findViewById(R.id.icon);
		}
		
		public void updateView(SpinnerMenuItem menuItem) {
			labelView.setText(menuItem.getText());
			// The icon view is optional: a layout without R.id.icon shows only the label.
			if(iconView != null) {
				iconView.setImageResource(menuItem.getIcon());
			}
		}
	}
}
