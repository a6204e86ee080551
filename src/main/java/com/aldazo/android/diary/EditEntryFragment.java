/*
 * Drives a form that creates a diary entry or edits an existing one, then saves it through AddTask
 * or deletes it through DeleteTask. onActivityCreated reads the user's time zone, wires the date,
 * time, all-day and add controls, and then restoreState picks the mode: an entry id in the extras
 * fetches the entry through the spice manager, a saved entry is shown at once, and otherwise the
 * blank form appears. The fields start and end hold the chosen moments. Date pickers write them
 * through callbacks, and the public setTime changes whichever one startSetter marks. On submit
 * validate gates getEntry, and the fragment hands itself to AddTask as the listener for its
 * result.
 */
package com.aldazo.android.diary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.actionbarsherlock.app.SherlockFragment;
import com.aldazo.android.DatePickerFragment;
import com.aldazo.android.R;
import com.aldazo.android.TimePickerFragment;
import com.aldazo.android.api.API;
import com.aldazo.android.api.APIRestAdapter;
import com.aldazo.android.api.CommunicationService;
import com.aldazo.android.api.DiaryEntryRequest;
import com.aldazo.android.models.DiaryEntry;
import com.aldazo.android.utils.DateFormatter;
import com.aldazo.android.utils.LocationAutocompleteAdapter;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit.RetrofitError;

public class EditEntryFragment extends SherlockFragment implements
    AddTask.OnResultListener {
  /**
   * Started in onStart and stopped in onStop. The same manager serves the entry fetch and the
   * venue autocomplete adapter.
   */
  private SpiceManager spiceManager = new SpiceManager(CommunicationService.class);

  private EditText name;
  private EditText startDate;
  private EditText startTime;
  private EditText endDate;
  private EditText endTime;
  private EditText note;
  private Button addButton;
  private Button deleteButton;
  private AutoCompleteTextView venue;
  private ToggleButton allDay;

  private RelativeLayout progressBarLayout;
  private ScrollView scrollView;

  /**
   * Set to the current moment in onActivityCreated. It becomes null if the start date picker hands
   * back null, and validate then reports a missing start.
   */
  private DateTime start;
  /**
   * Null means no end has been chosen. Touching either end field copies start into it first, so
   * the picker opens on the start value.
   */
  private DateTime end = null;
  /**
   * Each touch on a start field sets this true and each touch on an end field sets it false, on
   * every touch event and not only the final lift. setTime reads it to decide which value to
   * change.
   */
  private boolean startSetter = false;

  private DateFormatter dateFormatter;
  /**
   * Used for every DateTime built from a picker, and as the zone for entries that carry none of
   * their own.
   */
  DateTimeZone userZone;
  /**
   * Null while creating. Otherwise it is the entry being edited, which getEntry changes in place,
   * and it is stored in the saved state under "editedEntry".
   */
  DiaryEntry editedEntry;

  @Override
  public void onStart() {
    super.onStart();
    spiceManager.start(getActivity());
  }

  @Override
  public void onStop() {
    spiceManager.shouldStop();
    super.onStop();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.edit_entry_fragment, container, false);
    name = (EditText) view.findViewById(R.id.title);
    startDate = (EditText) view.findViewById(R.id.start_date);
    startTime = (EditText) view.findViewById(R.id.start_time);
    endDate = (EditText) view.findViewById(R.id.end_date);
    endTime = (EditText) view.findViewById(R.id.end_time);
    note = (EditText) view.findViewById(R.id.note);
    venue = (AutoCompleteTextView) view.findViewById(R.id.venue);
    venue.setAdapter(new LocationAutocompleteAdapter(getActivity(), android.R.layout.select_dialog_item, spiceManager));
    allDay = (ToggleButton) view.findViewById(R.id.all_day);

    addButton = (Button) view.findViewById(R.id.add);
    deleteButton = (Button) view.findViewById(R.id.delete);
    progressBarLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
    scrollView = (ScrollView) view.findViewById(R.id.scrollView);

    // Built here because updateDates in onActivityCreated formats times with it.
    dateFormatter = new DateFormatter(getActivity());

    return view;
  }

  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    SharedPreferences settings = getActivity().getSharedPreferences("auth_preferences", Context.MODE_PRIVATE);
    // Falls back to "Europe/London" when no "timezone" preference is stored. It must be set before
    // the pickers and updateDates build or format any DateTime.
    userZone = DateTimeZone.forID(settings.getString("timezone", "Europe/London"));
    start = new DateTime(userZone);

    setDatePicker();
    setTimePicker();
    // The blank form shows the current moment as the start, while the end fields stay empty
    // because end is still null.
    updateDates();
    setDatesListeners();
    setAddButton();

    // Runs after all listeners are attached, so showEntry can fill the fields and show the delete
    // button on a fully wired form.
    restoreState(savedInstanceState);
  }

  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("editedEntry", editedEntry);
  }

  private void restoreState(Bundle savedInstanceState) {
    long entryId = 0;
    Bundle bundle = savedInstanceState;
    // Launch extras are read only on first creation. After recreation the saved state holds
    // "editedEntry" but no "entry_id", so the restored entry is shown without a new request.
    if (savedInstanceState == null && getActivity().getIntent() != null) {
      bundle = getActivity().getIntent().getExtras();
    }
    if (bundle != null) {
      entryId = bundle.getLong("entry_id", 0);
      editedEntry = bundle.getParcelable("editedEntry");
    }

    // An id takes precedence over a passed entry. The cache key is "entry_" plus the id, for
    // example "entry_42", and ALWAYS_EXPIRED makes each open load the entry from the server.
    if (entryId != 0) {
      setEditState();
      spiceManager.execute(new DiaryEntryRequest(getActivity(), entryId), "entry_" + entryId, DurationInMillis.ALWAYS_EXPIRED, new DiaryEntryRequestListener());
    } else if (editedEntry != null) {
      setEditState();
      showEntry(editedEntry);
    } else {
      // Only the create mode hides the progress overlay here; in both edit modes showEntry hides
      // it once the form is filled.
      progressBarLayout.setVisibility(View.GONE);
    }
  }

  private void setEditState() {
    addButton.setText(R.string.save_changes);
    // The form stays hidden until showEntry fills it and makes it visible again.
    scrollView.setVisibility(View.GONE);
  }

  private void setAddButton() {
    addButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if (validate()) {
          // getEntry runs only after validate passes.
          new AddTask(getActivity(), EditEntryFragment.this).execute(getEntry());
        }
      }
    });
  }

  private void setDatesListeners() {
    // Only the visibility of the time fields changes. start and end keep their hours and minutes,
    // and getEntry sends them together with the all-day flag.
    allDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          startTime.setVisibility(View.GONE);
          endTime.setVisibility(View.GONE);
        } else {
          startTime.setVisibility(View.VISIBLE);
          endTime.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * updateDateDisplay leaves a field untouched for a null date, but updateTimeDisplay blanks it,
   * so with no end the end time shows empty.
   */
  private void updateDates() {
    updateDateDisplay(startDate, start);
    updateTimeDisplay(startTime, start);
    updateDateDisplay(endDate, end);
    updateTimeDisplay(endTime, end);
  }

  /** Check that the entry is valid and show errors if it isn't. */
  private boolean validate() {
    boolean valid = true;

    // New and private entries are checked; other edited entries only change their note.
    if (editedEntry == null || editedEntry.isPrivateEvent()) {
      if (name.getText().toString().length() == 0) {
        name.setError(getString(R.string.field_required));
        valid = false;
      }

      if (start == null) {
        startDate.setError(getString(R.string.missing_start));
        valid = false;
      } else if (end != null && start.compareTo(end) >= 0) {
        if (startDate.getText().toString().equals(endDate.getText().toString())) {
          endTime.setError(getString(R.string.wrong_dates));
        } else {
          endDate.setError(getString(R.string.wrong_dates));
        }
        valid = false;
      }
    }

    return valid;
  }

  /** Convert the form to a DiaryEntry. */
  private DiaryEntry getEntry() {
    boolean setAll;

    DiaryEntry entry;
    if (editedEntry == null) {
      entry = new DiaryEntry();
      setAll = true;
    } else {
      // The edited entry itself is changed, so it already carries the form values before any save
      // succeeds.
      entry = editedEntry;
      setAll = editedEntry.isPrivateEvent();
    }

    entry.setNote(note.getText().toString());
    if (setAll) {
      entry.setAllDay(allDay.isChecked());
      entry.setName(name.getText().toString());
      entry.setVenue(venue.getText().toString());
      // Both moments are moved into the entry's zone before sending. The instant stays the same
      // and only the zone it is expressed in changes.
      entry.setStart(getWithZone(start));
      entry.setEnd(getWithZone(end));
    }

    return entry;
  }

  /**
   * An entry's own time zone wins over the user's preference. Joda's forID throws
   * IllegalArgumentException for an id it does not know.
   */
  private DateTimeZone getZone() {
    return (editedEntry != null && editedEntry.getTimezone() != null)
        ? DateTimeZone.forID(editedEntry.getTimezone())
            : userZone;
  }

  private DateTime getWithZone(DateTime date) {
    return date == null ? null : date.withZone(getZone());
  }

  private void setDatePicker() {

    // With no key listener the field cannot be typed into, so its text changes only through the
    // picker.
    startDate.setKeyListener(null);
    View.OnTouchListener listener = new View.OnTouchListener() {
      public boolean onTouch(View v, MotionEvent event) {
        startSetter = true;
        // The dialog opens only on the final lift, once per tap. Returning false leaves the touch
        // to the EditText's own handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
          startDate.setError(null);
          DatePickerFragment newFragment = new DatePickerFragment(startDate, start,
              new DatePickerFragment.DatePickerParent() {
            public void setDate(Date date) {
              // The picker receives the date field itself, so only the time text is refreshed
              // here.
              start = date == null ? null : new DateTime(date, userZone);
              updateTimeDisplay(startTime, start);
            }
          });
          newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
        }
        return false;
      }
    };
    startDate.setOnTouchListener(listener);

    endDate.setKeyListener(null);
    View.OnTouchListener endListener = new View.OnTouchListener() {
      public boolean onTouch(View v, MotionEvent event) {
        startSetter = false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
          endDate.setError(null);
          DatePickerFragment.DatePickerParent parent = new DatePickerFragment.DatePickerParent() {
            public void setDate(Date date) {
              end = date == null ? null : new DateTime(date, userZone);
              updateTimeDisplay(endTime, end);
            }
          };
          DatePickerFragment newFragment;
          if (end != null) {
            newFragment = new DatePickerFragment(endDate, end, parent);
          } else {
            // end stays equal to start even if the dialog is then dismissed, so from here on end
            // is no longer null.
            end = start;
            newFragment = new DatePickerFragment(endDate, start, parent);
          }
          newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
        }
        return false;
      }
    };
    endDate.setOnTouchListener(endListener);
  }

  private void setTimePicker() {
    startTime.setKeyListener(null);
    View.OnTouchListener listener = new View.OnTouchListener() {
      public boolean onTouch(View v, MotionEvent event) {
        startSetter = true;
        // Unlike the other three fields, this error is cleared on every touch event, not only on
        // the lift.
        startTime.setError(null);
        if (event.getAction() == MotionEvent.ACTION_UP) {
          // The time picker receives only the current value, not the field it belongs to.
          TimePickerFragment newFragment = new TimePickerFragment(start);
          newFragment.show(getActivity().getSupportFragmentManager(), "timePicker");
        }
        return false;
      }
    };
    startTime.setOnTouchListener(listener);

    endTime.setKeyListener(null);
    View.OnTouchListener endListener = new View.OnTouchListener() {
      public boolean onTouch(View v, MotionEvent event) {
        startSetter = false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
          endTime.setError(null);
          TimePickerFragment newFragment;
          if (end != null) {
            newFragment = new TimePickerFragment(end);
          } else {
            // Seeds end from start the same way the end date picker does.
            end = start;
            newFragment = new TimePickerFragment(start);
          }
          newFragment.show(getActivity().getSupportFragmentManager(), "timePicker");
        }
        return false;
      }
    };

    endTime.setOnTouchListener(endListener);
  }

  private void updateDateDisplay(EditText field, DateTime date) {
    if (date != null) {
      // The date text is written by a DatePickerFragment built around the field, using the moment
      // converted to the entry's zone.
      DatePickerFragment f = new DatePickerFragment(field, getWithZone(date).toDate());
      f.setCurrentDate();
    }
  }

  private void updateTimeDisplay(EditText field, DateTime date) {
    if (date == null) {
      field.setText("");
    } else {
      field.setText(dateFormatter.formatTime(date, getZone()));
    }
  }

  /**
   * A missing value is replaced by the current moment before the hour and minute are applied, and
   * seconds and milliseconds carry over. For example, with end null and 14:30 chosen, end becomes
   * today at 14:30. updateDates then redraws all four fields.
   */
  public void setTime(int hourOfDay, int minute) {
    DateTime date = startSetter ? start : end;
    if (date == null) {
      date = new DateTime();
    }
    date = date.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
    if (startSetter) {
      start = date;
    } else {
      end = date;
    }
    updateDates();
  }

  /** Show a toast and return to the previous activity. */
  public void addedEvent() {
    Activity activity = getActivity();
    // The message depends only on whether an existing entry was being edited.
    if (editedEntry == null) {
      Toast.makeText(activity.getApplicationContext(), R.string.added,
          Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(activity.getApplicationContext(), R.string.saved_changes,
          Toast.LENGTH_SHORT).show();
    }
    Intent returnIntent = new Intent();
    // A successful save closes the screen with RESULT_OK, while a deletion in DeleteTask closes it
    // with RESULT_CANCELED.
    activity.setResult(Activity.RESULT_OK, returnIntent);
    activity.finish();
  }

  public void alreadyInCalendar() {
    Log.d("BAZINGA", "Man, how you do that?!");
  }

  public void overlappingEvents() {
    new AlertDialog.Builder(getActivity())
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setMessage(R.string.overlapping_message)
        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            // The form is read again, and the entry is resent with the force flag set.
            DiaryEntry entry = getEntry();
            entry.setForce(true);
            new AddTask(getActivity(), EditEntryFragment.this).execute(entry);
          }
        })
        .setNegativeButton(R.string.cancel, null)
        .show();
  }

  /**
   * Used only when the screen opens with an entry id.
   */
  private class DiaryEntryRequestListener implements RequestListener<DiaryEntry> {
    @Override
    public void onRequestFailure(SpiceException exception) {
      // Without the entry there is no form to show, so the screen closes.
      Toast.makeText(getActivity(), exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
      getActivity().finish();
    }

    @Override
    public void onRequestSuccess(final DiaryEntry receivedEntry) {
      showEntry(receivedEntry);
    }
  }

  /**
   * Called after the fetch and also when restoring a saved entry. It both stores the entry and
   * fills the form from it.
   */
  public void showEntry(DiaryEntry receivedEntry) {
    this.editedEntry = receivedEntry;
    note.setText(receivedEntry.getNote());
    
    if (!receivedEntry.isCanEdit()) {
      Toast.makeText(getActivity().getApplicationContext(), R.string.cannot_edit,
          Toast.LENGTH_SHORT).show();
      getActivity().finish();
    }

    // Entries that are not private show only the note field, which matches validate and getEntry
    // changing only the note for them.
    if (!receivedEntry.isPrivateEvent()) {
      name.setVisibility(View.GONE);
      startDate.setVisibility(View.GONE);
      startTime.setVisibility(View.GONE);
      endDate.setVisibility(View.GONE);
      endTime.setVisibility(View.GONE);
      allDay.setVisibility(View.GONE);
      venue.setVisibility(View.GONE);
    } else {
      name.setText(receivedEntry.getName());
      // Converted to the entry's zone so the displayed dates and times match getZone.
      start = getWithZone(receivedEntry.getStart());
      end = getWithZone(receivedEntry.getEnd());
      updateDates();
      venue.setText(receivedEntry.getVenue());
      allDay.setChecked(receivedEntry.isAllDay());
    }

    deleteButton.setVisibility(View.VISIBLE);
    deleteButton.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Deletes whatever editedEntry holds at the moment of the click.
        new DeleteTask().execute(editedEntry);
      }
    });

    scrollView.setVisibility(View.VISIBLE);
    progressBarLayout.setVisibility(View.GONE);
  }

  /**
   * The request runs in the background, and a RetrofitError is returned as the result instead of
   * thrown, so onPostExecute decides the outcome on the UI thread.
   */
  private class DeleteTask extends AsyncTask<DiaryEntry, Void, Object> {
    protected Object doInBackground(DiaryEntry... entries) {
      Object result = null;
      try {
        API api = new APIRestAdapter(getActivity(), new CommunicationService(), true).getAPI();
        result = api.deleteDiaryEntry(entries[0].getId());
      } catch (RetrofitError e) {
        result = e;
      }
      return result;
    }

    // A 204 answer comes back as null; a failure comes back as its RetrofitError.
    protected void onPostExecute(Object response) {
      if (response instanceof RetrofitError) {
        Toast.makeText(getActivity(), ((RetrofitError) response).getLocalizedMessage(), Toast.LENGTH_LONG).show();
      } else if (response == null) {
        // Any other non-null, non-error response leaves the screen as it is.
        Activity activity = getActivity();
        Toast.makeText(activity.getApplicationContext(), "Event deleted", Toast.LENGTH_LONG).show();
        Intent returnIntent = new Intent();
        activity.setResult(Activity.RESULT_CANCELED, returnIntent);
        activity.finish();
      }
    }
  }
}
