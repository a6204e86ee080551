/*
 * Parcels one date of an event. Start and end go through SimpleEvent's DateTime helpers, which
 * write a zone id and then millis, or a single null for no value, so a missing end survives the
 * round trip. The constructor must read the fields in writeToParcel's order.
 */
package com.aldazo.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

/**
 * One date of an event: its start, its end when known, the time zone code it is shown with and
 * whether it lasts all day.
 */
public class EventDate implements Parcelable {
	private DateTime start;
	private DateTime end;
	private String timezoneCode;
	/**
	 * A Boolean, so it can be null: DateFormatter treats null as not all day and adds the time,
	 * and DatesHelper stores it as false.
	 */
	private Boolean allDay;

	public EventDate() {
	}

	protected EventDate(Parcel in) {
		start = SimpleEvent.readDateTime(in);
		end = SimpleEvent.readDateTime(in);
		timezoneCode = in.readString();
		allDay = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	public DateTime getStart() {
		return start;
	}

	public DateTime getEnd() {
		return end;
	}

	public String getTimezoneCode() {
		return timezoneCode;
	}

	public Boolean isAllDay() {
		return allDay;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		SimpleEvent.writeDateTime(out, start);
		SimpleEvent.writeDateTime(out, end);
		out.writeString(timezoneCode);
		out.writeValue(allDay);
	}

	public static final Parcelable.Creator<EventDate> CREATOR = new Parcelable.Creator<EventDate>() {
		public EventDate createFromParcel(Parcel in) {
			return new EventDate(in);
		}

		public EventDate[] newArray(int size) {
			return new EventDate[size];
		}
	};
}
