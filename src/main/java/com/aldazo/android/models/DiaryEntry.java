package com.aldazo.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * An entry of the user's diary: either added from an event (event holds its id) or a private
 * entry the user wrote. The same object is sent back to add or edit an entry; force asks the server
 * to add it even when it overlaps another entry.
 */
public class DiaryEntry extends SimpleEvent implements Comparable<DiaryEntry> {
	private DateTime end;
	private String note;
	private String description;
	private boolean privateEvent;
	private boolean canEdit;
	private Long event;
	private boolean force;

	public DiaryEntry() {
	}

	protected DiaryEntry(Parcel in) {
		super(in);
		end = readDateTime(in);
		note = in.readString();
		description = in.readString();
		privateEvent = in.readInt() != 0;
		canEdit = in.readInt() != 0;
		event = (Long) in.readValue(Long.class.getClassLoader());
		force = in.readInt() != 0;
	}

	public DateTime getEnd() {
		return end;
	}

	public String getNote() {
		return note;
	}

	public String getDescription() {
		return description;
	}

	public boolean isPrivateEvent() {
		return privateEvent;
	}

	public boolean isCanEdit() {
		return canEdit;
	}

	public Long getEvent() {
		return event;
	}

	public void setEvent(Long event) {
		this.event = event;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setStart(DateTime start) {
		this.start = start;
	}

	public void setEnd(DateTime end) {
		this.end = end;
	}

	public void setAllDay(boolean allDay) {
		this.allDay = allDay;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	/**
	 * Every day the entry falls on in its own zone, from its start day to its end day (the start
	 * alone when it has no end), each as the start of that day in the device's zone.
	 */
	public List<Date> getAllDates() {
		List<Date> dates = new ArrayList<Date>();
		DateTimeZone zone = DateTimeZone.forID(getTimezone());
		LocalDate day = new LocalDate(start, zone);
		LocalDate last = (end == null) ? day : new LocalDate(end, zone);
		do {
			dates.add(day.toDate());
			day = day.plusDays(1);
		} while (!day.isAfter(last));
		return dates;
	}

	/** Entries sort by their start. */
	@Override
	public int compareTo(DiaryEntry another) {
		return getStart().compareTo(another.getStart());
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		writeDateTime(out, end);
		out.writeString(note);
		out.writeString(description);
		out.writeInt(privateEvent ? 1 : 0);
		out.writeInt(canEdit ? 1 : 0);
		out.writeValue(event);
		out.writeInt(force ? 1 : 0);
	}

	public static final Parcelable.Creator<DiaryEntry> CREATOR = new Parcelable.Creator<DiaryEntry>() {
		public DiaryEntry createFromParcel(Parcel in) {
			return new DiaryEntry(in);
		}

		public DiaryEntry[] newArray(int size) {
			return new DiaryEntry[size];
		}
	};
}
