/*
 * Shows a month calendar with an agenda list for the tapped day. onCreateView builds the agenda
 * adapter and installs a Caldroid month view whose listener refetches on each month change, and
 * onResume also refetches once a first answer has arrived. fetchEvents requests the entries for
 * the date range the calendar adapter covers, and MonthListener hands them to the calendar under
 * "entries". A tapped date then filters those loaded entries into the list. A 403 answer swaps the
 * list for a sign-in prompt, and the hosting activity must implement SpiceManagerHandler.
 */
package com.aldazo.android.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListFragment;
import com.caldroid.CaldroidFragment;
import com.caldroid.CaldroidListener;
import com.aldazo.android.R;
import com.aldazo.android.api.DiaryRequest;
import com.aldazo.android.auth.SignInActivity;
import com.aldazo.android.models.DiaryEntriesList;
import com.aldazo.android.models.DiaryEntry;
import com.aldazo.android.utils.SpiceManagerHandler;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

import retrofit.RetrofitError;

public class MonthFragment extends SherlockListFragment {
  /**
   * Compares dates only, so any two moments on the same day count as equal.
   */
  DateTimeComparator dateTimeComparator = DateTimeComparator.getDateOnlyInstance();
  private CaldroidFragment caldroidFragment;

  private AgendaAdapter agendaAdapter;
  private ProgressBar progressBar;
  private View authenticationErrorView;

  /**
   * Stays null until the first answer or failure. onResume refetches only after that point.
   */
  private DiaryEntriesList entries;
  private SpiceManagerHandler spiceManagerHandler;
  private ListView resultsView;

  public void onStart() {
    super.onStart();
    setResultsView();
  }

  public void onResume() {
    super.onResume();
    if (entries != null) {
      fetchEvents();
    }
  }

  private void setResultsView() {
    // getListView needs the created view, so this runs in onStart rather than onCreateView.
    resultsView = getListView();
    resultsView.setAdapter(agendaAdapter);
    resultsView.setClickable(true);
    resultsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DiaryEntry entry = (DiaryEntry) parent.getItemAtPosition(position);
        DiaryDetailActivity.startEntryActivity(getActivity(), entry);
      }
    });
  }

  private void setCaldroidFragment() {
    caldroidFragment = new CaldroidCustomFragment();
    Bundle args = new Bundle();
    Calendar cal = Calendar.getInstance();
    args.putInt("startDayOfWeek", Calendar.SUNDAY);
    // Calendar months start at 0, so one is added; for example, January gives 0 and is passed as
    // 1.
    args.putInt("month", cal.get(Calendar.MONTH) + 1);
    args.putInt("year", cal.get(Calendar.YEAR));
    args.putBoolean("fitAllMonths", false);
    caldroidFragment.setArguments(args);

    CaldroidListener listener = new CaldroidListener() {
      public void onSelectDate(Date date, View view) {
        // Taps are ignored until entries are loaded. The tapped day then becomes the only selected
        // date.
        if (entries != null && entries.getResults() != null) {
          updateListViewContent(date);
          caldroidFragment.setSelectedDates(date, date);
          caldroidFragment.refreshView();
        }
      }

      public void onChangeMonth(int month, int year) {
        fetchEvents();
      }
    };

    caldroidFragment.setCaldroidListener(listener);

    FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
    t.replace(R.id.calendar, caldroidFragment);
    t.commit();
  }

  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cast throws ClassCastException if the hosting activity does not implement
    // SpiceManagerHandler.
    spiceManagerHandler = (SpiceManagerHandler) activity;
  }

  public void fetchEvents() {
    CaldroidCustomAdapter adapter = (CaldroidCustomAdapter) caldroidFragment.getCurrentAdapter();

    agendaAdapter.clear();
    progressBar.setVisibility(View.VISIBLE);
    authenticationErrorView.setVisibility(View.GONE);
    // The request is sent only once the calendar has an adapter, and its start and end dates bound
    // the range asked for. The fixed key "month_" with ALWAYS_EXPIRED makes every fetch go to the
    // server.
    if (adapter != null) {
      spiceManagerHandler.getSpiceManager().execute(
          new DiaryRequest(getActivity(),
              new DateTime(adapter.getStartDate()), new DateTime(adapter.getEndDate())),
          "month_", DurationInMillis.ALWAYS_EXPIRED, new MonthListener());
    }
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.month_fragment, container, false);

    agendaAdapter = new AgendaAdapter(getActivity(), 0, false);
    progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    authenticationErrorView = view.findViewById(R.id.authentication_error);
    view.findViewById(R.id.settings_link).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getActivity(), SignInActivity.class));
      }
    });

    setCaldroidFragment();
    return view;
  }

  private void updateListViewContent(Date day) {
    agendaAdapter.clear();
    List<DiaryEntry> list = entries.getResults();
    // Sorts the shared result list in place, using DiaryEntry's own ordering.
    Collections.sort(list);
    for (int i = 0; i < list.size(); i++) {
      DiaryEntry entry = list.get(i);
      // An entry spanning several days appears under each day it covers.
      for (Date d : entry.getAllDates()) {
        if (dateTimeComparator.compare(day, d) == 0) {
          agendaAdapter.add(entry);
        }
      }
    }
    agendaAdapter.notifyDataSetChanged();
  }

  private class MonthListener implements RequestListener<DiaryEntriesList> {
    public void onRequestFailure(SpiceException exception) {
      // An empty list takes the place of the failed result, so date taps and onResume keep working
      // afterwards.
      entries = new DiaryEntriesList();
      if (exception.getCause() instanceof RetrofitError) {
        RetrofitError cause = (RetrofitError) exception.getCause();
        // Only a 403 response shows the sign-in prompt and clears the calendar's dates; every
        // other failure shows a toast.
        if (cause.getResponse() != null && cause.getResponse().getStatus() == 403) {
          progressBar.setVisibility(View.GONE);
          getListView().getEmptyView().setVisibility(View.GONE);
          authenticationErrorView.setVisibility(View.VISIBLE);

          CaldroidCustomAdapter adapter = (CaldroidCustomAdapter) caldroidFragment.getCurrentAdapter();
          adapter.clearDates();
          caldroidFragment.refreshView();
        } else {
          Toast.makeText(getActivity(), exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
      } else {
        Toast.makeText(getActivity(), exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
      }
    }

    public void onRequestSuccess(final DiaryEntriesList newEntries) {
      HashMap<String, Object> extra = new HashMap<String, Object>();
      entries = newEntries;

      extra.put("entries", entries);
      caldroidFragment.setExtraData(extra);
      // The selection is cleared because fetchEvents emptied the agenda, and the list stays empty
      // until a date is tapped.
      caldroidFragment.clearSelectedDates();
      caldroidFragment.refreshView();
      progressBar.setVisibility(View.GONE);
    }
  }
}
