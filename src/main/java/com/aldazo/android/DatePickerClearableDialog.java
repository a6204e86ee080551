package com.aldazo.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

/**
 * DatePickerClearableDialog
 *
 * Date picker with set, clear and cancel buttons
 */
public class DatePickerClearableDialog extends Dialog {
	private final OnDateSetListener listener;
	/**
	 * month is zero-based as in Calendar.
	 */
	private final int year, month, day;
	private DatePicker datePicker;

	/**
	 * Instantiate dialog with the given date
	 */
	public DatePickerClearableDialog(Context context, OnDateSetListener listener, int year, int month, int day) {
		super(context);
		this.listener = listener;
		this.year = year;
		this.month = month;
		this.day = day;
	}

	/**
	 * The layout holds the DatePicker and the set, clear and cancel buttons.
	 */
	public int getLayout() {
		return R.layout.date_picker_dialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The content must be set before initializeButtons looks the buttons up.
		setContentView(getLayout());

		datePicker = (DatePicker) findViewById(R.id.dialog_date_picker);
		datePicker.updateDate(year, month, day);

		initializeButtons();
	}

	protected void initializeButtons() {
		Button set = (Button) findViewById(R.id.set_date);
		set.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onDateSet(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
				dismiss();
			}
		});

		Button clear = (Button) findViewById(R.id.clear);
		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClear();
				dismiss();
			}
		});

		Button cancel = (Button) findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Receives the picked date (month zero-based) or the clear choice.
	 */
	public static interface OnDateSetListener {
		public void onDateSet(int year, int month, int day);
		public void onClear();
	}
}
