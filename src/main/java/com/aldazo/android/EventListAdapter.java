package com.aldazo.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.aldazo.android.models.SimpleEvent;
import com.octo.android.robospice.SpiceManager;

import java.util.List;

import org.joda.time.DateTime;

public class EventListAdapter extends ArrayAdapter<SimpleEvent> {
	/**
	 * The range and the manager are handed to each new row view, the range also to each recycled one.
	 */
	DateTime start, end;
	private SpiceManager spiceManager;

	public EventListAdapter(Context context, DateTime start, DateTime end, SpiceManager spiceManager) {
		// This adapter starts empty.
		super(context, R.layout.result_list_item);

		this.start = start;
		this.end = end;
		this.spiceManager = spiceManager;
	}

	public EventListAdapter(Context context, List<SimpleEvent> objects, DateTime start, DateTime end, SpiceManager spiceManager) {
		super(context, R.layout.result_list_item, objects);

		this.start = start;
		this.end = end;
		this.spiceManager = spiceManager;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SimpleEvent currentItem = getItem(position);

		View result;

		// Every row this adapter creates is an EventListItemView, so a recycled view can be cast
		// and then refilled for the new position.
		if (convertView != null) {
			result = convertView;
			// The range may have changed (a date filter) since the row was created.
			((EventListItemView) result).start = this.start;
			((EventListItemView) result).end = this.end;
		} else {
			result = new EventListItemView(getContext(), this.start, this.end, this.spiceManager);
		}

		((EventListItemView) result).updateView(currentItem);

		return result;
	}
}
