/*
 * Loads one diary entry by id through a RoboSpice request and fills the detail views provided by
 * BasicDetailFragment. fetchEventDetails reads entry_id from a bundle and runs the request. On
 * success the listener stores the entry, asks the host DiaryDetailActivity to hide sharing for
 * private events, and then calls showEntry. The loaded entry is parcelled into the saved state, so
 * a recreated fragment can redraw at once instead of fetching.
 */
package com.aldazo.android.diary;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.aldazo.android.BasicDetailFragment;
import com.aldazo.android.R;
import com.aldazo.android.api.DiaryEntryRequest;
import com.aldazo.android.models.DiaryEntry;
import com.novoda.imageloader.core.model.ImageTagFactory;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DiaryDetailFragment extends BasicDetailFragment {

    /**
     * Null until a fetch succeeds or a saved copy is restored; the host activity reads it for
     * share and edit.
     */
    private DiaryEntry entry;

    /**
     * @return the entry
     */
    public DiaryEntry getEntry() {
        return entry;
    }

    /**
     * @param entry the entry to set
     */
    public void setEntry(DiaryEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves null when nothing has loaded yet, which makes restoreState fetch again.
        outState.putParcelable("entry", getEntry());
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // Recreated before the fetch completed: the entry is fetched again.
        entry = bundle.getParcelable("entry");
        if (entry != null) {
            showEntry(entry);
        } else {
            fetchEventDetails(getActivity().getIntent().getExtras());
        }
    }

    public void fetchEventDetails(Bundle bundle) {
        // Bundle.getLong returns 0 when entry_id is absent, so a missing id becomes a request for
        // id 0.
        long id = bundle.getLong("entry_id");
        DiaryEntryRequest request = new DiaryEntryRequest(getActivity(), id);
        // The cache key is per entry, for example id 42 gives "entry_42". ALWAYS_EXPIRED treats
        // any cached copy as stale, so an edited entry is always reloaded.
        getSpiceManager().execute(request, "entry_" + id,
                DurationInMillis.ALWAYS_EXPIRED, new EntryRequestListener());
    }

    String getFormattedDate(DiaryEntry entry) {
        DateTime dateTime = entry.getStart();
        String timeZoneCode = entry.getTimezoneCode();
        Boolean isAllDay = entry.isAllDay();
        // Formats the start in the entry's own time zone and also passes its zone code and all-day
        // flag to the shared formatter.
        return getDateFormatter().format(dateTime, DateTimeZone.forID(entry.getTimezone()), timeZoneCode, isAllDay);
    }

    public void showEntry(DiaryEntry entry) {
        // Once an entry is shown, the ticket button and progress bar are hidden, and the add
        // button is relabelled as already in the diary and tinted green.
        getTicketButton().setVisibility(View.GONE);

        getProgressBar().setVisibility(View.GONE);
        getAddButton().setVisibility(View.VISIBLE);
        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(getActivity(), R.drawable.default_icon);
        // Images are only requested while their view has no tag, so showing the entry again does
        // not reload them. The medium image is preferred, with the small one as fallback.
        if (getEventImage().getTag() == null) {
            if (entry.getMediumImage() != null) {
                loadImage(entry.getMediumImage(), imageTagFactory);
            } else if (entry.getSmallImage() != null) {
                loadImage(entry.getSmallImage(), imageTagFactory);
            }
        }
        if (getMapImage().getTag() == null) {
            if (entry.getLng() != null && entry.getLat() != null) {
                loadMapImage(entry.getLat(), entry.getLng(), imageTagFactory);
            }
        }
        getEventTitle().setText(entry.getName());
        // The note comes first, then a newline, then the description, so a note with no
        // description leaves a trailing newline.
        StringBuilder descriptionBuilder = new StringBuilder();
        if (entry.getNote() != null) {
            descriptionBuilder.append(entry.getNote());
            descriptionBuilder.append("\n");
        }
        if (entry.getDescription() != null) {
            descriptionBuilder.append(entry.getDescription());
        }
        getEventDescription().setText(descriptionBuilder);
        if (entry.getDisplayCategory() != null) {
            getEventCategory().setText(entry.getDisplayCategory().getName());
        } else {
            getEventCategory().setVisibility(View.GONE);
        }
        getEventStart().setText(getFormattedDate(entry));
        getEventVenue().setText(entry.getVenue());
        // The map click and the directions both need both coordinates, so either being null skips
        // them.
        if (entry.getLat() != null && entry.getLng() != null) {
            setMapOnClick(entry.getLat(), entry.getLng(), entry.getName());
        }
        getAddButton().setText(R.string.in_your_diary);
        getAddButton().getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
        if (entry.getLat() != null && entry.getLng() != null) {
            setDirections(entry.getLat(), entry.getLng());
        }
    }

    private class EntryRequestListener implements RequestListener<DiaryEntry> {
        public void onRequestFailure(SpiceException e) {
            // A failure only shows a toast; entry stays unset and the views are not filled.
            Toast.makeText(getActivity(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }

        public void onRequestSuccess(DiaryEntry entry) {
            // Stored before showEntry so the activity's share and edit handlers can see it.
            // Private events then have share hidden; the activity keeps that flag even if its menu
            // is not built yet.
            setEntry(entry);
            if (entry.isPrivateEvent()) {
                ((DiaryDetailActivity) getActivity()).hideOption(R.id.menu_share);
            }
            showEntry(entry);
        }
    }
}
