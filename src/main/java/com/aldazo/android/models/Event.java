/*
 * Carries an event across parcels: the constructor reads back, after SimpleEvent's fields, the
 * description, the dates and the diary flag in the same order writeToParcel writes them, so the
 * two must change together.
 */
package com.aldazo.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An event with its details: description, all its dates and whether the signed-in user already
 * has it in the diary.
 */
public class Event extends SimpleEvent {
	private String description;
	private List<EventDate> dates;
	private boolean alreadyInDiary;

	public Event() {
	}

	protected Event(Parcel in) {
		super(in);
		description = in.readString();
		// Each date is rebuilt through EventDate.CREATOR, matching writeTypedList below.
		dates = in.createTypedArrayList(EventDate.CREATOR);
		alreadyInDiary = in.readInt() != 0;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * With no matching date, DatesHelper.onClick uses the first of these, so the list needs at
	 * least one date there.
	 */
	public List<EventDate> getDates() {
		return dates;
	}

	public boolean isAlreadyInDiary() {
		return alreadyInDiary;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(description);
		out.writeTypedList(dates);
		out.writeInt(alreadyInDiary ? 1 : 0);
	}

	public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
		public Event createFromParcel(Parcel in) {
			return new Event(in);
		}

		public Event[] newArray(int size) {
			return new Event[size];
		}
	};
}
