/*
 * Search date-range picker: one fragment serves either the from or the to field, chosen by
 * viewType, and opens the shortcut dialog. A picked date, or today, goes through onDateSet to the
 * chosen field and its listener only. The week and month shortcuts fill both fields and call both
 * listeners directly. setDate also stores the day it shows, so after a range shortcut the
 * fragment's year, month and day hold the to date.
 */
package com.aldazo.android;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;

public class DatePickerSearchFragment extends DatePickerFragment
		implements DatePickerSearchClearableDialog.OnDateSetSearchListener {
	private final DateViewType viewType;
	private final EditText fromView;
	private final EditText toView;
	private final DatePickerParent fromListener;
	private final DatePickerParent toListener;

	public DatePickerSearchFragment(DateViewType viewType, EditText fromView, EditText toView, DatePickerParent fromListener, DatePickerParent toListener) {
		// The superclass binds the chosen field and leaves parent null, so parent is set below
		// once both listeners are stored.
		super(viewType == DateViewType.FROM ? fromView : toView);

		this.viewType = viewType;
		this.fromView = fromView;
		this.toView = toView;
		this.fromListener = fromListener;
		this.toListener = toListener;

		this.parent = getCurrentListener();
	}
	public DatePickerSearchFragment(Date date, DateViewType viewType, EditText fromView, EditText toView, DatePickerParent fromListener, DatePickerParent toListener) {
		super(viewType == DateViewType.FROM ? fromView : toView, date);

		this.viewType = viewType;
		this.fromView = fromView;
		this.toView = toView;
		this.fromListener = fromListener;
		this.toListener = toListener;

		this.parent = getCurrentListener();
	}

	/**
	 * Open a {@link DatePickerSearchClearableDialog}
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new DatePickerSearchClearableDialog(getActivity(), this, this, year, month, day);
	}

	/**
	 * Set current day
	 */
	@Override
	public void onToday() {

		Calendar cal = Calendar.getInstance();
		// Routed through onDateSet, so only the field and listener picked by viewType change.
		onDateSet(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Set current week
	 */
	@Override
	public void onThisWeek() {
		// cal keeps the current time of day, so the dates passed to both listeners carry it as
		// well.
		Calendar cal = Calendar.getInstance();
		// Set date from
		setDate(fromView, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		// Both listeners are called without null checks, so the range shortcuts need both set even
		// when the fragment serves one field.
		fromListener.setDate(cal.getTime());
		// Set date to
		cal.add(Calendar.DATE, 7);
		// Adding 7 days rolls over month and year ends, e.g. day 28 of a 31-day month gives day 4
		// of the next month.
		setDate(toView, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		toListener.setDate(cal.getTime());
	}

	/**
	 * Set current month
	 */
	@Override
	public void onThisMonth() {
		Calendar cal = Calendar.getInstance();
		// Set date from
		setDate(fromView, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		fromListener.setDate(cal.getTime());
		// Set date to
		cal.add(Calendar.MONTH, 1);
		// Adding one month keeps the day when it exists and otherwise clamps to the last day, e.g.
		// day 31 before a 30-day month gives day 30.
		setDate(toView, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		toListener.setDate(cal.getTime());
	}

	public DatePickerParent getCurrentListener() {
		return (viewType == DateViewType.FROM ? fromListener : toListener);
	}

	/**
	 * From date view or to date view
	 */
	public static enum DateViewType {
		TO, FROM;
	}
}
