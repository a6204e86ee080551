/*
 * Renders one event as a two-faced list row. updateView fills the front with the name, pro badge,
 * category, date, venue and thumbnail, and wires up the ticket and add buttons. A tap hands the
 * event and the search's start and end to the hosting context through DetailActivity.OpenEvent,
 * and a long press flips the ViewSwitcher. The add button fetches the full Event through the
 * shared SpiceManager; on success, a DatesHelper built from that event and the same start/end
 * range acts on the pressed button. updateView must run before any tap, since every handler reads
 * the event it stores.
 */
package com.aldazo.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.aldazo.android.api.EventRequest;
import com.aldazo.android.diary.DatesHelper;
import com.aldazo.android.models.Category;
import com.aldazo.android.models.Event;
import com.aldazo.android.models.SimpleEvent;
import com.aldazo.android.utils.DateFormatter;
import com.novoda.imageloader.core.model.ImageTagFactory;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import org.joda.time.DateTime;

public class EventListItemView extends RelativeLayout {

    private SimpleEvent simpleEvent;
    private ImageView thumbImageView;
    private TextView categoryView;
    private TextView dateStartView;
    private TextView venueView;
    private TextView nameView;
    private TextView isProView;
    private Button addButton;
    private Button ticketButton;
    private ViewSwitcher viewSwitcher;
    private View backView;
    private View frontView;
    private DateFormatter dateFormatter;
    private Context context;
    /**
     * Bounds of the search range, set once in the constructor; both go to openEvent and to
     * DatesHelper.getDatesList.
     */
    DateTime start;
    DateTime end;
    private SpiceManager spiceManager;
    /**
     * Holds the button from the last add tap so the asynchronous success callback can pass it to
     * DatesHelper.onClick; a second tap before the response arrives overwrites it.
     */
    private View clickedView;

    public EventListItemView(Context context, DateTime start, DateTime end, SpiceManager spiceManager) {
        super(context);
        this.context = context;
        dateFormatter = new DateFormatter(context);
        // Inflation runs before start, end and spiceManager are assigned, which works because the
        // listeners registered there read those fields only when an event fires.
        inflateView(context);
        this.start = start;
        this.end = end;
        this.spiceManager = spiceManager;
    }

    private void inflateView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.result_list_item, this);
        viewSwitcher = (ViewSwitcher) findViewById(R.id.view_switcher);
        frontView = findViewById(R.id.front);
        backView = findViewById(R.id.back);
        nameView = (TextView) findViewById(R.id.event_name);
        isProView = (TextView) findViewById(R.id.event_is_pro);
        thumbImageView = (ImageView) findViewById(R.id.event_image);
        categoryView = (TextView) findViewById(R.id.event_category);
        dateStartView = (TextView) findViewById(R.id.event_start);
        venueView = (TextView) findViewById(R.id.event_venue);
        addButton = (Button) findViewById(R.id.button_add);
        ticketButton = (Button) findViewById(R.id.button_ticket);

        // Long press flips between the front and back of the item
        setOnLongClickListener(
                new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Whichever face is showing, the switcher moves to the other one. The press
                        // is consumed, so no click follows it.
                        if (viewSwitcher.getCurrentView() != frontView) {
                            viewSwitcher.showPrevious();
                        } else if (viewSwitcher.getCurrentView() != backView) {
                            viewSwitcher.showNext();
                        }
                        return true;
                    }
                }
        );

        setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEvent();
                    }
                }
        );

    }

    /**
     * Precondition: the view's context must implement DetailActivity.OpenEvent, as ResultsActivity
     * does, or the cast throws ClassCastException; simpleEvent stays null until updateView has
     * run.
     */
    private void openEvent() {
        ((DetailActivity.OpenEvent) context).openEvent(simpleEvent, start, end);
    }

    public void updateView(final SimpleEvent simpleEvent) {
        this.simpleEvent = simpleEvent;
        String name = simpleEvent.getName();
        if (simpleEvent.isPro()){
            isProView.setVisibility(VISIBLE);
        } else {
            isProView.setVisibility(GONE);
        }

        nameView.setText(name);
        Category category = simpleEvent.getDisplayCategory();
        if (category != null) {
            categoryView.setVisibility(VISIBLE);
            categoryView.setText(simpleEvent.getDisplayCategory().getName());
        } else{
            categoryView.setVisibility(GONE);
        }
        dateStartView.setText(simpleEvent.getFormattedDate(dateFormatter));
        // The venue row hides for both null and empty text; a venue of "" gives GONE.
        if (simpleEvent.getVenue() != null && simpleEvent.getVenue().length() > 0) {
            venueView.setVisibility(VISIBLE);
            venueView.setText(simpleEvent.getVenue());
        } else {
            venueView.setVisibility(GONE);
        }

        // The ticket listener is set again on every call, so a reused row opens the link of the
        // event it now shows; the anonymous class captures the final parameter, not the field.
        if (simpleEvent.getBookLink().length() > 0) {
            ticketButton.setVisibility(VISIBLE);
            ticketButton.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(simpleEvent.getBookLink()));
                            getContext().startActivity(i);
                        }
                    }
            );
        } else {
            ticketButton.setVisibility(GONE);
        }

        // The request is cached under "event_" plus the id (id 42 gives "event_42"), and RoboSpice
        // serves cached data younger than one minute instead of running the request again.
        addButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickedView = v;
                        spiceManager.execute(
                                new EventRequest(getContext(), simpleEvent.getId()),
                                "event_"+simpleEvent.getId(),
                                DurationInMillis.ONE_MINUTE,
                                new EventRequestListener());
                    }
                }
        );

        // Resets the row to its front face, so a row flipped earlier does not show the back for
        // the new event.
        if (viewSwitcher.getCurrentView() != frontView) {
            viewSwitcher.showPrevious();
        }

       // The tag carries the small-image URL with default_icon as the placeholder; the loader
       // reads it from the view, so the tag must be set before load is called.
       ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(getContext(), R.drawable.default_icon);
        thumbImageView.setTag(imageTagFactory.build(simpleEvent.getSmallImage(), getContext()));
        AldazoApplication.getImageManager().getLoader().load(thumbImageView);
    }

    public SimpleEvent getData() {
        return simpleEvent;
    }

    public ImageView getImageView(){
        return thumbImageView;
    }


    /**
     * Callbacks for the add request; they read the outer view's context, start, end and
     * clickedView.
     */
    private class EventRequestListener implements RequestListener<Event> {

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // The failure message is shown as a long toast, and nothing else in the row changes.
            Toast.makeText(context, spiceException.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onRequestSuccess(Event event) {
            // Builds the date choices from the fetched event limited by start and end, then
            // triggers DatesHelper as if the stored add button had been clicked.
            DatesHelper datesHelper = new DatesHelper(getContext(), DatesHelper.getDatesList(event, start, end), event);
            datesHelper.onClick(clickedView);
        }

    }
}
