package com.aldazo.android.diary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.aldazo.android.R;
import com.aldazo.android.models.DiaryEntry;
import com.aldazo.android.models.Event;
import com.aldazo.android.models.EventDate;
import com.aldazo.android.utils.DateFormatter;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Adds an event to the diary when clicked. With several dates the user picks one from a list;
 * with one date that date is used, and with none the event's first date. The context must be an
 * Activity, because AddTask needs one.
 */
public class DatesHelper implements View.OnClickListener {
  private Context context;
  private ArrayList<EventDate> dates;
  private Event event;

  public DatesHelper(Context context, ArrayList<EventDate> dates, Event event) {
    this.context = context;
    this.dates = dates;
    this.event = event;
  }

  /**
   * The event's dates whose start lies between start and the end of end's day; a null bound leaves
   * that side open.
   */
  public static ArrayList<EventDate> getDatesList(Event event, DateTime start, DateTime end) {
    ArrayList<EventDate> list = new ArrayList<EventDate>();
    for (EventDate date : event.getDates()) {
      if ((start == null || !date.getStart().isBefore(start))
          && (end == null || !date.getStart().isAfter(end.millisOfDay().withMaximumValue()))) {
        list.add(date);
      }
    }
    return list;
  }

  @Override
  public void onClick(View v) {
    if (dates.size() > 1) {
      DateFormatter dateFormatter = new DateFormatter(context);
      DateTimeZone zone = DateTimeZone.forID(event.getTimezone());
      String[] items = new String[dates.size()];
      for (int i = 0; i < dates.size(); i++) {
        EventDate date = dates.get(i);
        items[i] = dateFormatter.format(date.getStart(), zone, date.getTimezoneCode(), date.isAllDay());
      }
      new AlertDialog.Builder(context)
          .setTitle(R.string.select_date)
          .setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
              addToDiary(dates.get(which));
            }
          })
          .show();
    } else if (dates.size() == 1) {
      addToDiary(dates.get(0));
    } else {
      addToDiary(event.getDates().get(0));
    }
  }

  private void addToDiary(EventDate date) {
    DiaryEntry entry = new DiaryEntry();
    entry.setEvent(event.getId());
    entry.setName(event.getName());
    entry.setVenue(event.getVenue());
    entry.setStart(date.getStart());
    entry.setEnd(date.getEnd());
    entry.setAllDay(Boolean.TRUE.equals(date.isAllDay()));
    entry.setTimezone(event.getTimezone());
    send(entry);
  }

  private void send(DiaryEntry entry) {
    new AddTask((Activity) context, new ResultListener(entry)).execute(entry);
  }

  private class ResultListener implements AddTask.OnResultListener {
    private final DiaryEntry entry;

    ResultListener(DiaryEntry entry) {
      this.entry = entry;
    }

    public void addedEvent() {
      Toast.makeText(context, R.string.added, Toast.LENGTH_SHORT).show();
    }

    public void alreadyInCalendar() {
      Toast.makeText(context, R.string.already_in_calendar, Toast.LENGTH_SHORT).show();
    }

    /** If the user confirms, the same entry is sent again with force set. */
    public void overlappingEvents() {
      new AlertDialog.Builder(context)
          .setIcon(android.R.drawable.ic_dialog_alert)
          .setMessage(R.string.overlapping_message)
          .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
              entry.setForce(true);
              send(entry);
            }
          })
          .setNegativeButton(R.string.cancel, null)
          .show();
    }
  }
}
