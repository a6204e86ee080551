package com.aldazo.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event category as the API lists it. Parcelable, since the results screen keeps the chosen one
 * in its saved state.
 */
public class Category implements Parcelable {
	private int id;
	private String name;

	public Category() {
	}

	protected Category(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
		public Category createFromParcel(Parcel in) {
			return new Category(in);
		}

		public Category[] newArray(int size) {
			return new Category[size];
		}
	};
}
