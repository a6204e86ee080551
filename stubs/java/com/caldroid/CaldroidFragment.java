// Stand-in for the Caldroid calendar library, written for this app: only what the app calls.
package com.caldroid;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * A month grid built in code: a header with previous/next buttons and the month title, the
 * weekday names, and a GridView of 7 columns of day cells. Arguments: "startDayOfWeek" (1 =
 * Sunday, as in java.util.Calendar), "month" (1 to 12), "year", "fitAllMonths" (false: only the
 * weeks the month needs; true: always six weeks).
 */
public class CaldroidFragment extends Fragment {

	protected int month;
	protected int year;
	protected int startDayOfWeek;
	protected boolean fitAllMonths;
	protected HashMap<String, Object> extraData = new HashMap<String, Object>();
	protected ArrayList<DateTime> selectedDates = new ArrayList<DateTime>();

	private CaldroidListener caldroidListener;
	private CaldroidGridAdapter currentAdapter;
	private TextView monthTitleTextView;
	private LinearLayout weekdaysView;
	private GridView gridView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		month = args.getInt("month");
		year = args.getInt("year");
		startDayOfWeek = args.getInt("startDayOfWeek");
		fitAllMonths = args.getBoolean("fitAllMonths");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = getActivity();
		LinearLayout view = new LinearLayout(context);
		view.setOrientation(LinearLayout.VERTICAL);

		LinearLayout header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER_VERTICAL);
		Button previous = new Button(context);
		previous.setText("<");
		previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeMonth(-1);
			}
		});
		Button next = new Button(context);
		next.setText(">");
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeMonth(1);
			}
		});
		monthTitleTextView = new TextView(context);
		monthTitleTextView.setGravity(Gravity.CENTER);
		header.addView(previous);
		header.addView(monthTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		header.addView(next);
		view.addView(header);

		weekdaysView = new LinearLayout(context);
		view.addView(weekdaysView);

		gridView = new GridView(context);
		gridView.setNumColumns(7);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
				if (caldroidListener != null) {
					caldroidListener.onSelectDate(((DateTime) parent.getItemAtPosition(position)).toDate(), cell);
				}
			}
		});
		view.addView(gridView);

		showMonth();
		return view;
	}

	private void changeMonth(int months) {
		LocalDate shown = new LocalDate(year, month, 1).plusMonths(months);
		month = shown.getMonthOfYear();
		year = shown.getYear();
		showMonth();
	}

	/** Puts a new adapter for month/year in the grid, then tells the listener. */
	private void showMonth() {
		currentAdapter = getNewDatesGridAdapter(month, year);
		currentAdapter.setSelectedDates(selectedDates);
		gridView.setAdapter(currentAdapter);
		monthTitleTextView.setText(new LocalDate(year, month, 1).toString("MMMM yyyy"));

		weekdaysView.removeAllViews();
		for (int i = 0; i < 7; i++) {
			TextView weekday = new TextView(getActivity());
			weekday.setGravity(Gravity.CENTER);
			weekday.setText(currentAdapter.getItem(i).dayOfWeek().getAsShortText());
			weekdaysView.addView(weekday, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}

		if (caldroidListener != null) {
			caldroidListener.onChangeMonth(month, year);
		}
	}

	/** Subclasses return their own adapter here. */
	public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
		return new CaldroidGridAdapter(getActivity(), month, year, getCaldroidData(), extraData);
	}

	/** The settings every grid adapter reads: "startDayOfWeek" and "fitAllMonths". */
	protected HashMap<String, Object> getCaldroidData() {
		HashMap<String, Object> caldroidData = new HashMap<String, Object>();
		caldroidData.put("startDayOfWeek", startDayOfWeek);
		caldroidData.put("fitAllMonths", fitAllMonths);
		return caldroidData;
	}

	/** The adapter of the month shown now; null before the view exists. */
	public CaldroidGridAdapter getCurrentAdapter() {
		return currentAdapter;
	}

	public void setCaldroidListener(CaldroidListener caldroidListener) {
		this.caldroidListener = caldroidListener;
	}

	/** Selects every day from from's day to to's day; shown after refreshView(). */
	public void setSelectedDates(Date from, Date to) {
		selectedDates.clear();
		LocalDate last = new LocalDate(to);
		for (LocalDate day = new LocalDate(from); !day.isAfter(last); day = day.plusDays(1)) {
			selectedDates.add(day.toDateTimeAtStartOfDay());
		}
	}

	public void clearSelectedDates() {
		selectedDates.clear();
	}

	/** Data handed to the grid adapters; shown after refreshView(). */
	public void setExtraData(HashMap<String, Object> extraData) {
		this.extraData = extraData;
	}

	/** Gives the current adapter the selection and the extra data, and redraws the grid. */
	public void refreshView() {
		if (currentAdapter != null) {
			currentAdapter.setSelectedDates(selectedDates);
			currentAdapter.setExtraData(extraData);
			currentAdapter.notifyDataSetChanged();
		}
	}
}
