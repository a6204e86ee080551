package com.aldazo.android.diary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aldazo.android.R;
import com.aldazo.android.models.DiaryEntriesList;
import com.aldazo.android.models.DiaryEntry;
import com.caldroid.CaldroidGridAdapter;

import java.util.Date;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Month grid whose days holding diary entries (extra data "entries", a DiaryEntriesList) get an
 * orange background. A selected day keeps the selection's look.
 */
public class CaldroidCustomAdapter extends CaldroidGridAdapter {

    public CaldroidCustomAdapter(Context context, int month, int year,
            HashMap<String, Object> caldroidData, HashMap<String, Object> extraData) {
        super(context, month, year, caldroidData, extraData);
    }

    /** The start of the first day the grid shows. */
    public Date getStartDate() {
        return datetimeList.get(0).toDate();
    }

    /** The end of the last day the grid shows, so entries on that day are included. */
    public Date getEndDate() {
        return datetimeList.get(datetimeList.size() - 1).millisOfDay().withMaximumValue().toDate();
    }

    /** Unmarks every day by dropping the entries from the extra data. */
    public void clearDates() {
        extraData.remove("entries");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = super.getView(position, convertView, parent);
        DateTime day = getItem(position);
        if (!selectedDates.contains(day) && hasEntries(day.toLocalDate())) {
            cell.setBackgroundColor(context.getResources().getColor(R.color.aldazo_orange));
        }
        return cell;
    }

    private boolean hasEntries(LocalDate day) {
        DiaryEntriesList entries = (DiaryEntriesList) extraData.get("entries");
        if (entries != null) {
            for (DiaryEntry entry : entries.getResults()) {
                for (Date date : entry.getAllDates()) {
                    if (day.equals(new LocalDate(date))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
