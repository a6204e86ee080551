package com.aldazo.android;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;

import org.joda.time.DateTime;

/**
 * TimePickerFragment
 *
 * A simple dialog - it opens a {@link TimePickerDialog} at the given time (now if null). The picked
 * time goes to the hosting activity, which must implement TimePickerDialog.OnTimeSetListener.
 */
public class TimePickerFragment extends DialogFragment {
	private int hour, minute;

	public TimePickerFragment(DateTime time) {
		if (time == null) time = new DateTime();

		hour = time.getHourOfDay();
		minute = time.getMinuteOfHour();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new TimePickerDialog(getActivity(), (TimePickerDialog.OnTimeSetListener) getActivity(),
				hour, minute, DateFormat.is24HourFormat(getActivity()));
	}
}
