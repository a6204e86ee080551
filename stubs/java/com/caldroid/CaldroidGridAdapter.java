// Stand-in for the Caldroid calendar library, written for this app: only what the app calls.
package com.caldroid;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/**
 * The day cells of one month: whole weeks from the week holding the 1st to the week holding the
 * last day (or always six weeks when "fitAllMonths" is true). Each date is the start of its day in
 * the default time zone.
 */
public class CaldroidGridAdapter extends BaseAdapter {

	protected Context context;
	protected int month;
	protected int year;
	protected ArrayList<DateTime> datetimeList = new ArrayList<DateTime>();
	protected ArrayList<DateTime> selectedDates = new ArrayList<DateTime>();
	protected HashMap<String, Object> caldroidData;
	protected HashMap<String, Object> extraData;

	/**
	 * caldroidData holds "startDayOfWeek" (1 = Sunday, as in java.util.Calendar) and "fitAllMonths".
	 */
	public CaldroidGridAdapter(Context context, int month, int year,
			HashMap<String, Object> caldroidData, HashMap<String, Object> extraData) {
		this.context = context;
		this.month = month;
		this.year = year;
		this.caldroidData = caldroidData;
		this.extraData = extraData;

		int startDayOfWeek = (Integer) caldroidData.get("startDayOfWeek");
		boolean fitAllMonths = (Boolean) caldroidData.get("fitAllMonths");
		// java.util.Calendar counts Sunday = 1 .. Saturday = 7, Joda Monday = 1 .. Sunday = 7.
		int firstWeekday = startDayOfWeek == 1 ? DateTimeConstants.SUNDAY : startDayOfWeek - 1;

		LocalDate first = new LocalDate(year, month, 1);
		int before = (first.getDayOfWeek() - firstWeekday + 7) % 7;
		int weeks = fitAllMonths ? 6 : (before + first.dayOfMonth().getMaximumValue() + 6) / 7;
		LocalDate day = first.minusDays(before);
		for (int i = 0; i < weeks * 7; i++) {
			datetimeList.add(day.plusDays(i).toDateTimeAtStartOfDay());
		}
	}

	public void setSelectedDates(ArrayList<DateTime> selectedDates) {
		this.selectedDates = selectedDates;
	}

	public void setExtraData(HashMap<String, Object> extraData) {
		this.extraData = extraData;
	}

	@Override
	public int getCount() {
		return datetimeList.size();
	}

	@Override
	public DateTime getItem(int position) {
		return datetimeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** A TextView with the day number: grey outside the month, white on green when selected. */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) convertView;
		if (cell == null) {
			cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
			cell.setPadding(0, padding, 0, padding);
		}
		DateTime date = datetimeList.get(position);
		cell.setText(String.valueOf(date.getDayOfMonth()));
		if (selectedDates.contains(date)) {
			cell.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
			cell.setTextColor(Color.WHITE);
		} else {
			cell.setBackgroundColor(Color.TRANSPARENT);
			cell.setTextColor(date.getMonthOfYear() == month ? Color.BLACK : Color.GRAY);
		}
		return cell;
	}
}
