package com.aldazo.android.diary;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.aldazo.android.R;
import com.aldazo.android.api.API;
import com.aldazo.android.api.APIRestAdapter;
import com.aldazo.android.api.BasicResponse;
import com.aldazo.android.api.CommunicationService;
import com.aldazo.android.models.DiaryEntry;

import retrofit.RetrofitError;

/**
 * Sends a diary entry to the server: a new one (id 0) is added, an existing one is edited. The
 * server's answer is passed to the OnResultListener; a failed call shows a toast.
 */
public class AddTask extends AsyncTask<DiaryEntry, Void, BasicResponse> {
  private Activity activity;
  private OnResultListener listener;
  private RetrofitError error;

  public AddTask(Activity activity, OnResultListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  protected BasicResponse doInBackground(DiaryEntry... entries) {
    DiaryEntry entry = entries[0];
    BasicResponse response = null;
    try {
      API api = new APIRestAdapter(activity, new CommunicationService(), true).getAPI();
      if (entry.getId() != 0) {
        response = api.editDiaryEntry(entry.getId(), entry);
      } else {
        response = api.addDiaryEntry(entry);
      }
    } catch (RetrofitError e) {
      error = e;
    }
    return response;
  }

  @Override
  protected void onPostExecute(BasicResponse response) {
    if (error != null) {
      // 403: no valid token, the user has to sign in first.
      if (error.getResponse() != null && error.getResponse().getStatus() == 403) {
        Toast.makeText(activity, R.string.authentication_add_error, Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
      }
      return;
    }

    String status = response.getStatus();
    if ("added".equals(status)) {
      listener.addedEvent();
    } else if ("already_added".equals(status)) {
      listener.alreadyInCalendar();
    } else if ("overlapping".equals(status)) {
      listener.overlappingEvents();
    }
  }

  /** Receives the server's answer to an added or edited entry. */
  public static interface OnResultListener {
    void addedEvent();

    void alreadyInCalendar();

    void overlappingEvents();
  }
}
