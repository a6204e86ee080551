package com.aldazo.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockFragment;
import com.aldazo.android.api.CommunicationService;
import com.aldazo.android.models.Category;
import com.aldazo.android.utils.CategoryEditText;
import com.aldazo.android.utils.InstantAutoComplete;
import com.aldazo.android.utils.SearchLocationAdapter;
import com.octo.android.robospice.SpiceManager;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * The advanced search form: keyword, category, location (or near me) and a from/to date range.
 * The search button hands what the form holds to the activity's OnSearchListener.
 */
public class SearchFragment extends SherlockFragment implements CategoryPickerFragment.OnCategorySelect {

    /**
     * Fetches the category list and the location suggestions. Started in onStart and stopped in
     * onStop.
     */
    private SpiceManager spiceManager = new SpiceManager(CommunicationService.class);

    private EditText keywordView;
    private CategoryEditText categoryView;
    private InstantAutoComplete locationView;
    private EditText dateFromView;
    private EditText dateToView;

    private Category category;
    /**
     * Days picked in the from/to fields, at the start of the day, or null.
     */
    private DateTime start, end;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_fragment, container, false);

        keywordView = (EditText) view.findViewById(R.id.keyword);
        categoryView = (CategoryEditText) view.findViewById(R.id.category);
        locationView = (InstantAutoComplete) view.findViewById(R.id.location);
        dateFromView = (EditText) view.findViewById(R.id.date_from);
        dateToView = (EditText) view.findViewById(R.id.date_to);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        categoryView.initializeCategoryListener(this, spiceManager);

        locationView.setAdapter(new SearchLocationAdapter(getActivity(),
                android.R.layout.select_dialog_item, spiceManager));

        final DatePickerFragment.DatePickerParent fromListener = new DatePickerFragment.DatePickerParent() {
            @Override
            public void setDate(Date date) {
                start = toDay(date);
            }
        };
        final DatePickerFragment.DatePickerParent toListener = new DatePickerFragment.DatePickerParent() {
            @Override
            public void setDate(Date date) {
                end = toDay(date);
            }
        };

        dateFromView.setKeyListener(null);
        dateFromView.setFocusable(false);
        dateFromView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerSearchFragment(start == null ? null : start.toDate(),
                        DatePickerSearchFragment.DateViewType.FROM, dateFromView, dateToView,
                        fromListener, toListener)
                        .show(getActivity().getSupportFragmentManager(), "datePicker");
            }
        });

        dateToView.setKeyListener(null);
        dateToView.setFocusable(false);
        dateToView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerSearchFragment(end == null ? null : end.toDate(),
                        DatePickerSearchFragment.DateViewType.TO, dateFromView, dateToView,
                        fromListener, toListener)
                        .show(getActivity().getSupportFragmentManager(), "datePicker");
            }
        });

        Button searchButton = (Button) getView().findViewById(R.id.search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnSearchListener) getActivity()).onSearch(
                        keywordView.getText().toString(),
                        category,
                        locationView.getValue(),
                        locationView.isSelectedNearMe(),
                        start,
                        end,
                        getFilterType());
            }
        });
    }

    /**
     * The picked day at its start, so a range of today to today (or to a week or a month from
     * today) is the same range as ResultsFragment's date filters.
     */
    private static DateTime toDay(Date date) {
        return date == null ? null : new DateTime(date).withTimeAtStartOfDay();
    }

    /**
     * "today", "week" or "month" when the range is one of the picker's shortcuts, else null.
     */
    private String getFilterType() {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        if (start == null || end == null || !start.equals(today)) {
            return null;
        } else if (end.equals(today)) {
            return "today";
        } else if (end.equals(today.plusWeeks(1))) {
            return "week";
        } else if (end.equals(today.plusMonths(1))) {
            return "month";
        }
        return null;
    }

    @Override
    public void setCategoryView(Category c) {
        category = c;
        categoryView.setText(c.getName());
    }

    @Override
    public void clearCategory() {
        category = null;
        categoryView.setText("");
    }

    /**
     * Receives the search parameters when the search button is pressed. filterType is the date
     * shortcut the range matches ("today", "week", "month") or null.
     */
    public static interface OnSearchListener {
        public void onSearch(String keyword, Category category, String location, boolean nearMe,
                             DateTime start, DateTime end, String filterType);
    }
}
