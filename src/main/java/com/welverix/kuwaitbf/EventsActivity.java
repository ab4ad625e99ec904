/*
 * Screen that lists exhibition events, fetched one page at a time. onCreate sets up the views and
 * starts LoadEventsTask. That task waits on a background thread running EventsRequestTask, then on
 * the main thread builds a new EventListAdapter over allEvents or filteredEvents, depending on
 * isArabic. Each finished load raises page and starts the next load until page reaches 3, then
 * dismisses loadingDialog if it is showing. Dialogs are built on demand by numeric id, and events
 * can also be shared as text or added to the device calendar.
 */
package com.welverix.kuwaitbf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import velmevel.remote.EventFetcher;
import velmevel.text.TextConverter;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EventsActivity extends Activity {
	/**
	 * Created in onCreate; after the third page load it is dismissed if it is showing.
	 */
	public ProgressDialog loadingDialog;
	private ListView eventsList;
	/**
	 * Lists shared with the helper tasks and listeners that receive this activity; onPostExecute
	 * hands allEvents or filteredEvents to the adapter by reference.
	 */
	ArrayList<EventItem> allEvents = new ArrayList<EventItem>();
	ArrayList<EventItem> pageEvents = new ArrayList<EventItem>();
	ArrayList<EventItem> suggestions = new ArrayList<EventItem>();
	ArrayList<EventItem> filteredEvents = new ArrayList<EventItem>();
	ArrayList<EventItem> pendingEvents = new ArrayList<EventItem>();
	public TextView dateText;
	public EditText searchText;
	/**
	 * Page number for the next EventFetcher request; onCreate sets it to 1 and onPostExecute
	 * raises it to at most 3.
	 */
	public int page;
	EventListAdapter adapter;
	Bundle savedState;
	Context context;
	View eventListView;
	
	/**
	 * Removes spaces, then accepts only ASCII letters, digits and dots, requiring at least one.
	 * Example: "A. B 2" becomes "A.B2" and passes; an empty or all-space string fails, as does any
	 * Arabic letter.
	 */
	public static boolean isAlphanumeric(String str)
	{
	  if (str.contains(" ")){
		  str = str.replace(" ", "");
	  }
	  return str.matches("^[a-zA-Z0-9.]+$");
	}
	
	
	
	/**
	 * The event date must be in Date.toString form, as EventFetcher stores it, with English day
	 * and month names whatever the device's locale. If parsing fails, the stack trace is printed
	 * and no calendar screen is opened.
	 */
	public void insertCalendarEvent(EventItem event){
		Intent calendarIntent = new Intent(Intent.ACTION_INSERT);
		// MIME type of a single calendar event, which opens the calendar app's insert screen.
		calendarIntent.setType("vnd.android.cursor.item/event");
		
		String dateStr = event.getDate();
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
		try {
			Date date = dateFormat.parse(dateStr);
			System.out.println(date);
			Calendar eventDetails = Calendar.getInstance();
			eventDetails.setTime(date);
			long eventTimeBegin = eventDetails.getTimeInMillis();
			// the event is entered with a length of one hour
			long eventTimeEnd = eventDetails.getTimeInMillis()+3600000;
			calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventTimeBegin);
			calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, eventTimeEnd);
			calendarIntent.putExtra(CalendarContract.Events.ALL_DAY, false);
			
			calendarIntent.putExtra(CalendarContract.Events.TITLE, event.getTitle());
			calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION, event.getDescription());
			// The location is the same fixed text for every event.
			calendarIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, "BIEL");
			
			// The entry repeats every year on the same date.
			calendarIntent.putExtra(CalendarContract.Events.RRULE, "FREQ=YEARLY");
			 
			startActivity(calendarIntent);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Delegates to insertCalendarEvent with no other steps.
	 */
	public void addEventToCalendar(EventItem event){
		
		insertCalendarEvent(event);
	}
	
	
	/**
	 * Sends the message as plain text through the system chooser, so the user picks the receiving
	 * app each time.
	 */
	public void shareEvent(String shareMessage) {
		System.out.println("shareMessage");
		
        Intent sharingIntent = new Intent(
                Intent.ACTION_SEND);

        // Add data to the intent, the receiving app will
        // decide what to do with it.
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

            startActivity(Intent.createChooser(sharingIntent,
                    "Share Event"));
	};
	
	
	@Override
	public void onBackPressed() {
		System.out.println("onBackPressed");
		this.finish();
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.events_layout);
		eventListView = findViewById(R.id.event_list);		
		
		ImageButton backButton = (ImageButton) this.findViewById(R.id.back);
		context = this;
		// Loading starts at page 1; onPostExecute then chains pages 2 and 3.
		page = 1;
		backButton.setOnClickListener(new EventsCloseListener(this));
		
		searchText = (EditText) this.findViewById(R.id.search_tvView);
		searchText.clearFocus();

		dateText = (TextView) this.findViewById(R.id.eventDate);
		
		loadingDialog = new ProgressDialog(this);
		eventsList = (ListView) this.findViewById(R.id.events_lists);
		
		// Taps on the event_list view go to HideKeyboardListener.
		eventListView.setOnClickListener(new HideKeyboardListener(this));
		
		// Begin our asynchronous loading of the events
		new LoadEventsTask().execute();		
	}	

	
	/**
	 * Called by showDialog the first time an id is shown. Android then caches the dialog for that
	 * id, so choices made here, such as the language, stay fixed for that id. Ids 1 to 6 are
	 * handled; cases 2 and 4 are Arabic only, and 5 and 6 are their English counterparts.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		
		// The builder uses context, which onCreate sets to this, so dialogs require onCreate to
		// have run.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);

		
		switch (id) {
		
		case 1: // DIALOG_MISSING_FIELDS
			System.out.println("inside DIALOG_MISSING_FIELDS");
			TextView msg = new TextView(this);


			// The language is picked by isArabic: English strings are left-aligned, while Arabic
			// strings go through TextConverter and are right-aligned.
			if (!((iKitabApp) getApplication()).isArabic()) {
				msg.setText(getString(R.string.enter_fields_eng));
				msg.setGravity(Gravity.LEFT);
				builder.setTitle(getString(R.string.missing_fields_eng));
				builder.setView(msg);
				builder.setNegativeButton(getString(R.string.OK_string_eng), new EventsDismissListener(
						this));
			} else {
				msg.setText(TextConverter.convert(getString(R.string.enter_fields)));
				msg.setGravity(Gravity.RIGHT);
				builder.setTitle(TextConverter.convert(getString(R.string.missing_fields)));
				builder.setView(msg);
				builder.setNegativeButton(TextConverter.convert(getString(R.string.OK_string)), new EventsErrorListener(
						this));
			}
			return builder.create();

		case 2: // DIALOG_CONNECTION_FAILED
			System.out.println("inside DIALOG_CONNECTION_FAILED");
			TextView cmsg = new TextView(this);
			cmsg.setText(TextConverter.convert(getString(R.string.check_conn)));
			cmsg.setGravity(Gravity.RIGHT);
			builder.setTitle(TextConverter.convert(getString(R.string.conn_fail)));
			builder.setView(cmsg);
			builder.setNegativeButton(TextConverter.convert(getString(R.string.OK_string)), new EventsRetryListener(this));
			return builder.create();
			
		case 3:
			// loading screen
			final Dialog loadingDialog2 = new Dialog(this, android.R.style.Theme_Translucent);
			loadingDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loadingDialog2.setContentView(R.layout.loading_layout);
			loadingDialog2.setCancelable(true);
			loadingDialog2.setOnCancelListener(new EventsCancelListener(this));
			return loadingDialog2;
			
		case 4:
			System.out.println("DIALOG_SYNC_WS_ERROR");
			TextView syncerror = new TextView(this);
			syncerror.setText(TextConverter.convert(getString(R.string.sync_error_trylater)));
			syncerror.setGravity(Gravity.RIGHT);
			builder.setTitle(TextConverter.convert(getString(R.string.sync_error)));
			builder.setView(syncerror);

			builder.setNegativeButton(TextConverter.convert(getString(R.string.OK_string)),
					new EventsOptionsListener(this));
			return builder.create();
			

		case 5: // DIALOG_CONNECTION_FAILED
			System.out.println("inside DIALOG_CONNECTION_FAILED");
			TextView cmsg2 = new TextView(this);
			cmsg2.setText(getString(R.string.check_conn_eng));
			cmsg2.setGravity(Gravity.LEFT);
			builder.setTitle(getString(R.string.conn_fail_eng));
			builder.setView(cmsg2);
			builder.setNegativeButton(getString(R.string.OK_string_eng), new EventsAlertListener(this));	
			return builder.create();
		case 6:
			System.out.println("DIALOG_SYNC_WS_ERROR");
			TextView syncerror2 = new TextView(this);
			syncerror2.setText(getString(R.string.sync_error_trylater_eng));
			syncerror2.setGravity(Gravity.LEFT);
			builder.setTitle(getString(R.string.sync_error_eng));
			builder.setView(syncerror2);

			builder.setNegativeButton(getString(R.string.OK_string_eng),
					new EventsDialogClickListener(this));
			return builder.create();
		default:
			break;
		}

		// Ids outside 1 to 6 get an empty AlertDialog.
		return builder.create();
	}
	
	
	/**
	 * One load of one page: doInBackground blocks its worker thread until the fetch ends, then
	 * onPostExecute rebuilds the list on the main thread.
	 */
	class LoadEventsTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Explicit reference to the outer activity, which the helpers receive through this task.
		 */
		final EventsActivity eventsActivity = EventsActivity.this;
		
		private LoadEventsTask() {
		}
        
        @Override
        protected Void doInBackground(Void... params) {
        	
        	// Maps the exhibition code to the app type sent to the service: lb gives bibf, ir
        	// gives irbBF, ku gives kuwaitbf, and any other code keeps bibf.
        	String appType = "bibf";
        	if(((iKitabApp) getApplication()).getExhibitionCode().equals("lb")){
    			appType = "bibf";
    		} else if(((iKitabApp) getApplication()).getExhibitionCode().equals("ir")){
    			appType = "irbBF";
    		} else if(((iKitabApp) getApplication()).getExhibitionCode().equals("ku")){
    			appType = "kuwaitbf";
    		}
        	
        	// page is read here; onPostExecute changes it only after this method has returned.
        	final EventFetcher request = new EventFetcher(page, appType);

    		// The join makes this method wait for the fetch. EventsRequestTask sorts the page's events
    		// and posts any error dialog, so onPostExecute runs whether or not the fetch succeeded.
    		Thread t = new Thread(new EventsRequestTask(this, request));

    		t.start();
    		try {
    			// If interrupted, the stack trace is printed and the method returns without
    			// waiting for the fetch.
    			t.join();
    		} catch (InterruptedException e) {
    			e.printStackTrace();
    		}
        	
        	return null;
        	}
        
        @Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			System.out.println("onPostExecute");
			
			Configuration config = getResources().getConfiguration();
			int screenSize;
			try {
			    Field f = config.getClass().getDeclaredField("screenLayout");
			    int value =  f.getInt(config);
			    screenSize = value & Configuration.SCREENLAYOUT_SIZE_MASK;
			    
			} catch (Exception e) {
				
			    screenSize = Configuration.SCREENLAYOUT_SIZE_SMALL;
			    System.out.println("error screenLayout");
			}
			System.out.println("####################################################screenType: "+screenSize);
			
			ArrayList<EventItem> events = new ArrayList<EventItem>();
			
			// isArabic() shows allEvents (non-alphanumeric titles), otherwise filteredEvents.
			if(((iKitabApp) getApplication()).isArabic()){
				events = allEvents;
			} else {
				events = filteredEvents;
			}
			
			// Each load creates a new adapter, so its image cache and slot numbers start empty
			// again.
			adapter = new EventListAdapter(EventsActivity.this, events);
			
			System.out.println("done1");
			adapter.notifyDataSetChanged();
			System.out.println("done2");
			eventsList.setAdapter(adapter);
			System.out.println("done3");
			// Scrolls back to the top after every page load.
			eventsList.setSelection(0);
			System.out.println("done4");
			
			// With at least one event, the label shows the first 10 characters of its date, which
			// must be that long.
			if (events.size() > 0) {
				String firstDate = events.get(0).getDate().substring(0, 10);
				
				dateText.setText(firstDate);
			}
			
			
			// These set calls replace any listener attached by an earlier load.
			eventsList.setOnScrollListener(new EventsScrollListener(this));
	        
	        eventsList.setOnItemClickListener(new EventItemClickListener(this));
	        
	        searchText.addTextChangedListener(new EventsSearchTextWatcher(this));
	        
			// load the first three pages one after the other
			if (page < 3) {
				// Example: when page 1 finishes, page becomes 2 and a new task starts; after page
				// 3 finishes, no further task starts.
				page++;
				new LoadEventsTask().execute();
			} else if(loadingDialog.isShowing()){
				
				loadingDialog.dismiss();
			}
			}
        
        

        @Override
        protected void onPreExecute() {
                super.onPreExecute();
                
                System.out.println("set loader");
        }
}
	
	
	

	}
