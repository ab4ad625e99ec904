/*
 * Shows one event handed over in the launching intent. onCreate puts the first element of the
 * "mylist" extra into the static event field, fills the title, date, description and cover image,
 * and wires the save, back and share buttons to listener objects. init stores the context and then
 * probes for a calendar provider base. addToCalendar builds a one-hour calendar insert intent from
 * that same static event.
 */
package com.welverix.kuwaitbf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EventInfo extends Activity {

    /**
     * Static, so it is shared by every EventInfo instance; each onCreate overwrites it, and
     * addToCalendar sees whichever event was stored most recently.
     */
    static EventItem event;

    TextView titleView;
    TextView dateView;
    TextView descView;
    ImageButton saveButton;
    ImageButton backButton;
    ImageButton shareButton;

    ImageView coverView;

    Context context;
    String calendarUri;

    private ShareActionProvider shareProvider;
    	
	/**
	 * Tries the two calendar provider authorities in order and returns the base of the first whose
	 * calendars query gives a non-null cursor. An exception is printed and counts as a null
	 * cursor; if both fail the result is null. Each cursor is closed at once because only its
	 * existence matters.
	 */
	private String getCalendarUriBase() {
		System.out.println("getCalendarUriBase");

		Uri calendars = Uri.parse("content://calendar/calendars");
		String uriBase = null;
		
		Cursor managedCursor = null;
		try {
			managedCursor = context.getContentResolver().query(
					calendars, null, null, null, null);
			System.out.println("managedCursor");
		} catch (Exception e) {
			System.out.println("Exception: "+e.toString());

		}
		if (managedCursor != null) {
			System.out.println("managedCursor != null");
			uriBase = "content://calendar/";
			managedCursor.close();
		} else {
			System.out.println("managedCursor == null");

			calendars = Uri.parse("content://com.android.calendar/calendars");

			try {
				System.out.println("managedCursor2");
				
				managedCursor = context.getContentResolver().query(
						calendars, null, null, null, null);
			} catch (Exception e) {
				System.out.println("Exception: "+e.toString());

			}

			if (managedCursor != null) {
				uriBase = "content://com.android.calendar/";
				managedCursor.close();
			}

		}
		
		return uriBase;
	}

	/**
	 * context must be assigned before the probe, because getCalendarUriBase queries through it;
	 * onCreate passes the activity itself.
	 */
	public void init(Context context) {
		this.context = context;
		calendarUri = getCalendarUriBase();
	}
	
	/**
	 * Opens the calendar's insert screen prefilled with this event.
	 */
	public void addToCalendar() {
		Intent intent = new Intent(Intent.ACTION_INSERT); 
		intent.setType("vnd.android.cursor.item/event"); 

		final String dtStart = event.getDate();
		System.out.println("dtStart: "+dtStart);
		
		// The text is in Date.toString form, as EventFetcher stores it, so day and month names are
		// English whatever the device's locale.
		SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
		// The intent is started only when parsing succeeds; on ParseException the stack trace is
		// printed and no calendar screen opens.
		try {
			Date date = format.parse(dtStart);
			System.out.println(date);
			
		    Calendar cal = Calendar.getInstance();
		    cal.setTime(date);
		    long startTime = cal.getTimeInMillis();
		    
		    // Every event gets a fixed length of one hour: 60 * 60 * 1000 = 3,600,000 ms, so a
		    // start of 1,000,000 ms ends at 4,600,000 ms.
		    long endTime = cal.getTimeInMillis() + 60 * 60 * 1000;
			
			intent.putExtra("beginTime", startTime); 
			intent.putExtra("endTime", endTime); 

			intent.putExtra("allDay", false); 
			intent.putExtra("title", event.getTitle()); 
			intent.putExtra("description", event.getDescription()); 
			intent.putExtra("eventLocation", "BIEL, Beirut, Lebanon");
			intent.putExtra("rrule", "FREQ=YEARLY"); 

			
			startActivity(intent);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.event_info_layout);

        // The unchecked cast takes element 0, so a missing or empty "mylist" extra throws here and
        // the screen fails to open.
        event = ((ArrayList<EventItem>)getIntent().getSerializableExtra("mylist")).get(0);

        titleView = (TextView) findViewById(R.id.title);
        dateView = (TextView)findViewById(R.id.date);
        descView = (TextView)findViewById(R.id.desc);
        saveButton = (ImageButton)findViewById(R.id.saveEventButton);
        backButton = (ImageButton)findViewById(R.id.backButton);
        shareButton = (ImageButton)findViewById(R.id.shareButton);

        saveButton.setOnClickListener(new SaveEventClickListener(this));
        backButton.setOnClickListener(new EventInfoFinishListener(this));
        shareButton.setOnClickListener(new ShareEventListener(this));
        

        init(this);
        System.out.println("EventTitle: "+event.getTitle());
        System.out.println("EventDescp: "+event.getDescription());

        URL url;

        coverView = (ImageView) findViewById(R.id.cover);
          // The image is fetched and decoded synchronously before the text fields are filled; a
          // bad URL or read error is printed and leaves coverView without a bitmap.
          try {
            url     = new URL(event.getImageUrl());
            InputStream in = url.openConnection().getInputStream();
            Bitmap bmp    = BitmapFactory.decodeStream(in);
            in.close();
            coverView.setImageBitmap(bmp);
          } catch(MalformedURLException e) {
            System.out.println("malformed url");
          } catch(IOException e) {
            System.out.println("IOException url");
          }
         
        titleView.setText(event.getTitle());
        // Keeps the first ten characters, which in Date.toString form are the three-letter
        // weekday, the three-letter month and the two-digit day; a shorter string throws
        // StringIndexOutOfBoundsException.
        String dateStr = event.getDate().substring(0, 10);
        System.out.println("dateStr: "+dateStr);
        dateView.setText(dateStr);
        descView.setText(event.getDescription());
        descView.setMovementMethod(new ScrollingMovementMethod());

        // The literal "anyType{}" counts as no description, as BookAdapter treats stand numbers,
        // so the view is hidden.
        if(event.getDescription().equals("anyType{}")) {
            descView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.share_menu, menu);

        MenuItem shareItem = menu.findItem(R.id.fb_share);

        System.out.println("onCreateOptionsMenu");

        // shareProvider is only stored here; returning true lets the inflated share menu be shown.
        shareProvider = (ShareActionProvider)shareItem.getActionProvider();

        return true;
    }
}
