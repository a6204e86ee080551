/*
 * Builds the landing screen with three search shortcuts. Near me and popular both start
 * ResultsActivity with an empty query, category 0 and an empty location; they differ in the
 * near_me flag and the end date. Both also log a user/search event with their own label to the
 * activity's tracker. Advanced opens SearchActivity with no extras. The hosting activity must be a
 * BasicActivity for the tracker cast to succeed.
 */
package com.aldazo.android;

import android.content.Intent;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockFragment;
import com.aldazo.android.utils.DatePassingHelper;
import com.google.analytics.tracking.android.MapBuilder;

import org.joda.time.DateTime;

public class LandingFragment extends SherlockFragment {

    /**
     * Number of days ahead of now used to compute the near-me end date.
     */
    private static final int NEAR_ME_DAYS_LIMIT = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.landing_fragment, container, false);

        Button nearMeButton = (Button) view.findViewById(R.id.near_me_button);
        nearMeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ResultsActivity.class);
                // Adds two days, then truncates to midnight of that day in the default zone;
                // called on a Tuesday at 15:30, the end becomes Thursday 00:00, so the range
                // covers the rest of today and all of tomorrow.
                DateTime endDate = DateTime.now().plusDays(NEAR_ME_DAYS_LIMIT).toDateMidnight().toDateTime();
                intent.putExtra("q", "");
                intent.putExtra("category", 0);
                intent.putExtra("location", "");
                intent.putExtra("near_me", true);
                // Start goes through the same helper as end, with null, so ResultsActivity reads
                // both keys the same way.
                intent.putExtra("start", DatePassingHelper.getString(null));
                intent.putExtra("end", DatePassingHelper.getString(endDate));


                ((BasicActivity) getActivity()).getTracker().send(MapBuilder
                        .createEvent("user",     // Event category (required)
                                "search",  // Event action (required)
                                "near me",   // Event label
                                null)            // Event value
                        .build()
                );

                startActivity(intent);
            }
        });

        Button popularButton = (Button) view.findViewById(R.id.popular_button);
        popularButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ResultsActivity.class);
                intent.putExtra("q", "");
                intent.putExtra("category", 0);
                intent.putExtra("location", "");
                intent.putExtra("near_me", false);
                intent.putExtra("start", DatePassingHelper.getString(null));
                // Unlike near me, both start and end are passed as null here.
                intent.putExtra("end", DatePassingHelper.getString(null));

                ((BasicActivity) getActivity()).getTracker().send(MapBuilder
                        .createEvent("user",     // Event category (required)
                                "search",  // Event action (required)
                                "popular",   // Event label
                                null)            // Event value
                        .build()
                );

                startActivity(intent);
            }
        });
        // LightingColorFilter multiplies each RGB channel of the background by the first color and
        // adds the second, tinting the drawable; the near-me button keeps its default background.
        popularButton.getBackground().setColorFilter(
                new LightingColorFilter(
                        getResources().getColor(R.color.aldazo_search_green),
                        getResources().getColor(R.color.aldazo_green)
                )
        );

        Button advancedButton = (Button) view.findViewById(R.id.advanced_button);
        advancedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full search form without extras, so SearchActivity starts with its own
                // defaults.
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        advancedButton.getBackground().setColorFilter(
                new LightingColorFilter(
                        getResources().getColor(R.color.aldazo_search_green),
                        getResources().getColor(R.color.aldazo_green)
                )
        );
        return view;
    }
}
