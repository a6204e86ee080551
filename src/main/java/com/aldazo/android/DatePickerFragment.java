package com.aldazo.android;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.aldazo.android.utils.DateFormatter;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * DatePickerFragment
 *
 * A simple dialog - it opens a {@link DatePickerClearableDialog}.
 */
public class DatePickerFragment
		extends DialogFragment
		implements DatePickerClearableDialog.OnDateSetListener {
	private EditText view;
	/**
	 * month is zero-based as in Calendar, so 0 is January.
	 */
	protected int year, month, day;
	final private DateFormatter dateFormatter;
	protected DatePickerParent parent = null;

	/**
	 * On creation of a fragment - set the given date (current date if null) and an EditText view to display the
	 * result of selection
	 */
	public DatePickerFragment(EditText view, Date date) {
		this.view = view;
		Calendar cal = Calendar.getInstance();
		// A null date keeps the current time.
		if (date != null) cal.setTime(date);

		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DAY_OF_MONTH);

		dateFormatter = new DateFormatter(getActivity());
	}

	public DatePickerFragment(EditText view, DateTime date) {
		this.view = view;

		year = date.getYear();
		// Joda months run 1–12 and Calendar's run 0–11, so March (3) becomes 2.
		month = date.getMonthOfYear() - 1;
		day = date.getDayOfMonth();

		dateFormatter = new DateFormatter(getActivity());
	}

	/**
	 * On creation of a fragment - set the current date and an EditText view to display the result of selection
	 */
	public DatePickerFragment(EditText view) {
		this(view, Calendar.getInstance().getTime());
	}

	/**
	 * On creation of a fragment - set the given date and an EditText view to display the result of selection
	 * with a listener object
	 */
	public DatePickerFragment(EditText view, Date date, DatePickerParent parent) {
		this(view, date);

		this.parent = parent;
	}

	public DatePickerFragment(EditText view, DateTime date, DatePickerParent parent) {
		this(view, date);

		this.parent = parent;
	}

	/**
	 * Open a {@link DatePickerClearableDialog}
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog opens on the last stored date.
		return new DatePickerClearableDialog(getActivity(), this, year, month, day);
	}

	/**
	 * When date is set using the DatePicker
	 */
	@Override
	public void onDateSet(int year, int month, int day) {
		// Set the textual representation in the view
		setDate(view, year, month, day);
		// Set the Date object to the listener
		if (parent != null) {
			Calendar cal = Calendar.getInstance();
			// Only the date fields are replaced, so the listener gets the chosen day with the
			// current time of day.
			cal.set(year, month, day);
			parent.setDate(cal.getTime());
		}
	}

	@Override
	public void onClear() {
		// Clearing leaves year, month and day at their last values, and the parent receives null.
		view.setText("");

		if (parent != null)
			parent.setDate(null);
	}

	/**
	 * Set textual representation of date with a given view
	 */
	protected void setDate(EditText dateView, int year, int month, int day) {
		// We save year and co.
		this.year = year;
		// Stored so that reopening the dialog or calling setCurrentDate shows this date.
		this.month = month;
		this.day = day;

		// Set the textual representation in the current view
		Calendar cal = Calendar.getInstance();
		cal.set(year, month, day);
		// The date is formatted in the device's zone, the zone the calendar was set in.
		dateView.setText(dateFormatter.formatDate(new DateTime(cal.getTime()), DateTimeZone.getDefault()));
	}

	/**
	 * Reset the input with the currently selected date
	 */
	public void setCurrentDate() {
		setDate(view, year, month, day);
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	/**
	 * DatePickerParent
	 *
	 * Linked to another class
	 */
	public static interface DatePickerParent {
		/**
		 * Gets executed every time the user is setting the date
		 */
		public void setDate(Date date);
	}
}
