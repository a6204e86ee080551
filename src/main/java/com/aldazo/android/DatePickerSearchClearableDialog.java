/*
 * Date picker dialog that adds today, this week and this month shortcuts to the clearable picker.
 * The constructor hands the ordinary listener and initial date to the superclass and keeps a
 * second listener for the shortcuts. initializeButtons keeps the superclass's buttons and wires
 * three more, each notifying that listener and then closing the dialog.
 */
package com.aldazo.android;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * DatePickerSearchClearableDialog
 *
 * Date picker with a clear button and today / this week / this month buttons
 */
public class DatePickerSearchClearableDialog extends DatePickerClearableDialog {
	/**
	 * Called with no null check on every shortcut click, so it must be non-null.
	 */
	private final OnDateSetSearchListener extendedListener;

	/**
	 * Instantiate dialog with the given date
	 */
	public DatePickerSearchClearableDialog(
			Context context,
			OnDateSetListener listener,
			OnDateSetSearchListener extendedListener,
			int year,
			int month,
			int day) {
		super(context, listener, year, month, day);
		this.extendedListener = extendedListener;
	}

	@Override
	public int getLayout() {
		// This layout must contain the today, week and month ids looked up below; a missing id
		// makes findViewById return null and setOnClickListener throw.
		return R.layout.date_picker_search_dialog;
	}

	@Override
	protected void initializeButtons() {
		super.initializeButtons();

		Button today = (Button) findViewById(R.id.today);
		today.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before dismiss, so any field updates it makes happen while the
				// dialog is still showing.
				extendedListener.onToday();
				dismiss();
			}
		});

		Button week = (Button) findViewById(R.id.week);
		week.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				extendedListener.onThisWeek();
				dismiss();
			}
		});

		Button month = (Button) findViewById(R.id.month);
		month.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				extendedListener.onThisMonth();
				dismiss();
			}
		});
	}

	/**
	 * Listen to today / this week,month event
	 */
	static public interface OnDateSetSearchListener {
		public void onToday();
		public void onThisWeek();
		public void onThisMonth();
	}
}
