package com.aldazo.android.diary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.aldazo.android.R;
import com.aldazo.android.models.DiaryEntry;
import com.aldazo.android.utils.DateFormatter;

import org.joda.time.DateTimeZone;

/**
 * Diary entries as agenda_list_item rows: name, time (or date and time) and venue.
 */
public class AgendaAdapter extends ArrayAdapter<DiaryEntry> {

    private boolean showDate;
    private DateFormatter dateFormatter;

    /**
     * resource is handed to ArrayAdapter only, the rows always come from agenda_list_item.
     * showDate false shows only the time of day (for a list of one day's entries); true the whole
     * date.
     */
    public AgendaAdapter(Context context, int resource, boolean showDate) {
        super(context, resource);
        this.showDate = showDate;
        dateFormatter = new DateFormatter(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.agenda_list_item, parent, false);
        }
        DiaryEntry entry = getItem(position);
        ((TextView) row.findViewById(R.id.event_name)).setText(entry.getName());
        ((TextView) row.findViewById(R.id.event_venue)).setText(entry.getVenue());

        TextView timeView = (TextView) row.findViewById(R.id.event_start);
        if (showDate) {
            timeView.setText(entry.getFormattedDate(dateFormatter));
        } else if (Boolean.TRUE.equals(entry.isAllDay())) {
            // All-day entries have no time of day to show.
            timeView.setText(R.string.all_day);
        } else {
            timeView.setText(dateFormatter.formatTime(entry.getStart(), DateTimeZone.forID(entry.getTimezone())));
        }
        return row;
    }
}
