package com.aldazo.android.utils;

import org.joda.time.DateTime;

/**
 * Dates travel between screens (intent extras, saved state) as ISO-8601 strings. A null date
 * becomes a null string and back.
 */
public class DatePassingHelper {

	/**
	 * For example 2014-06-14T20:00:00.000+02:00, or null for a null date.
	 */
	public static String getString(DateTime date) {
		return date == null ? null : date.toString();
	}

	/**
	 * The instant of the string, in the default time zone, or null for a null string.
	 */
	public static DateTime getDate(String date) {
		return date == null ? null : new DateTime(date);
	}

	/**
	 * Start of a search range: the start of the given day, or null (no lower bound).
	 */
	public static DateTime getStart(String date) {
		DateTime start = getDate(date);
		return start == null ? null : start.withTimeAtStartOfDay();
	}

	/**
	 * End of a search range: the last millisecond of the given day, or null (no upper bound). The
	 * today filter sends the same day as start and end, so the whole day has to count.
	 */
	public static DateTime getEnd(String date) {
		DateTime end = getDate(date);
		return end == null ? null : end.millisOfDay().withMaximumValue();
	}
}
