package com.aldazo.android.utils;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Formats event dates for display. The context may be null (DatePickerFragment builds one before
 * it has an activity); formatting does not use it.
 */
public class DateFormatter {

	private static final DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("EEE, d MMM yyyy");
	private static final DateTimeFormatter TIME_FORMAT = DateTimeFormat.forPattern("HH:mm");

	public DateFormatter(Context context) {
	}

	/**
	 * The date in the given zone, e.g. "Sat, 14 Jun 2014 20:00 CET", or only
	 * "Sat, 14 Jun 2014" for an all-day date.
	 */
	public String format(DateTime date, DateTimeZone zone, String timezoneCode, Boolean allDay) {
		String formatted = formatDate(date, zone);
		if (allDay == null || !allDay) {
			formatted += " " + formatTime(date, zone);
			if (timezoneCode != null) {
				formatted += " " + timezoneCode;
			}
		}
		return formatted;
	}

	public String formatDate(DateTime date, DateTimeZone zone) {
		return DATE_FORMAT.withZone(zone).print(date);
	}

	public String formatTime(DateTime date, DateTimeZone zone) {
		return TIME_FORMAT.withZone(zone).print(date);
	}
}
