package com.aldazo.android.models;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.aldazo.android.utils.DateFormatter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * An event as a search result row shows it: one date (start) and the display fields. Parcelable,
 * since result lists go into saved state and events into extras.
 */
public class SimpleEvent implements Parcelable {
	protected long id;
	protected String name;
	protected String venue;
	protected Category displayCategory;
	protected Float lat;
	protected Float lng;
	protected String smallImage;
	protected String mediumImage;
	protected String largeImage;
	protected boolean isPro;
	protected String bookLink;
	protected DateTime start;
	/** Zone id, for example "Europe/London". */
	protected String timezone;
	/** Zone code shown next to times, for example "BST". */
	protected String timezoneCode;
	protected Boolean allDay;

	public SimpleEvent() {
	}

	protected SimpleEvent(Parcel in) {
		id = in.readLong();
		name = in.readString();
		venue = in.readString();
		displayCategory = in.readParcelable(Category.class.getClassLoader());
		lat = (Float) in.readValue(Float.class.getClassLoader());
		lng = (Float) in.readValue(Float.class.getClassLoader());
		smallImage = in.readString();
		mediumImage = in.readString();
		largeImage = in.readString();
		isPro = in.readInt() != 0;
		bookLink = in.readString();
		start = readDateTime(in);
		timezone = in.readString();
		timezoneCode = in.readString();
		allDay = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getVenue() {
		return venue;
	}

	public Category getDisplayCategory() {
		return displayCategory;
	}

	public Float getLat() {
		return lat;
	}

	public Float getLng() {
		return lng;
	}

	public String getSmallImage() {
		return smallImage;
	}

	public String getMediumImage() {
		return mediumImage;
	}

	public String getLargeImage() {
		return largeImage;
	}

	public boolean isPro() {
		return isPro;
	}

	/**
	 * Never null: callers test its length to decide on the ticket button.
	 */
	public String getBookLink() {
		return bookLink == null ? "" : bookLink;
	}

	public DateTime getStart() {
		return start;
	}

	public String getTimezone() {
		return timezone;
	}

	public String getTimezoneCode() {
		return timezoneCode;
	}

	public Boolean isAllDay() {
		return allDay;
	}

	/**
	 * The start formatted in the item's own time zone.
	 */
	public String getFormattedDate(DateFormatter dateFormatter) {
		return dateFormatter.format(getStart(), DateTimeZone.forID(getTimezone()), getTimezoneCode(), isAllDay());
	}

	/**
	 * Sends a plain text share intent with the name, date, venue and book link.
	 */
	public void shareEvent(Context context) {
		StringBuilder text = new StringBuilder(getName());
		text.append("\n").append(getFormattedDate(new DateFormatter(context)));
		if (getVenue() != null && getVenue().length() > 0) {
			text.append("\n").append(getVenue());
		}
		if (getBookLink().length() > 0) {
			text.append("\n").append(getBookLink());
		}

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, getName());
		intent.putExtra(Intent.EXTRA_TEXT, text.toString());
		context.startActivity(intent);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(id);
		out.writeString(name);
		out.writeString(venue);
		out.writeParcelable(displayCategory, flags);
		out.writeValue(lat);
		out.writeValue(lng);
		out.writeString(smallImage);
		out.writeString(mediumImage);
		out.writeString(largeImage);
		out.writeInt(isPro ? 1 : 0);
		out.writeString(bookLink);
		writeDateTime(out, start);
		out.writeString(timezone);
		out.writeString(timezoneCode);
		out.writeValue(allDay);
	}

	/** A DateTime goes into a parcel as its zone id (null for none) and its millis. */
	static void writeDateTime(Parcel out, DateTime date) {
		out.writeString(date == null ? null : date.getZone().getID());
		if (date != null) {
			out.writeLong(date.getMillis());
		}
	}

	static DateTime readDateTime(Parcel in) {
		String zone = in.readString();
		return zone == null ? null : new DateTime(in.readLong(), DateTimeZone.forID(zone));
	}

	public static final Parcelable.Creator<SimpleEvent> CREATOR = new Parcelable.Creator<SimpleEvent>() {
		public SimpleEvent createFromParcel(Parcel in) {
			return new SimpleEvent(in);
		}

		public SimpleEvent[] newArray(int size) {
			return new SimpleEvent[size];
		}
	};
}
