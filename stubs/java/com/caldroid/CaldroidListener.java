// Stand-in for the Caldroid calendar library, written for this app: only what the app calls.
package com.caldroid;

import android.view.View;

import java.util.Date;

/**
 * Told about taps on day cells and about every month the calendar shows.
 */
public abstract class CaldroidListener {

	/** A day cell was tapped: the day (start of that day) and the cell's view. */
	public abstract void onSelectDate(Date date, View view);

	/** A month (1 to 12) is shown: when the calendar first shows it and after each previous/next. */
	public void onChangeMonth(int month, int year) {
	}
}
