package com.welverix.kuwaitbf;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class EventItemClickListener implements AdapterView.OnItemClickListener {
	final EventsActivity.LoadEventsTask listener;

	EventItemClickListener(EventsActivity.LoadEventsTask listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		System.out.println("position got clicked");
		ArrayList<BookLookup> eventList = new ArrayList<BookLookup>();
		// Must choose the same list as EventsScrollListener, so that position matches the row
		// shown.
		if (((iKitabApp) listener.eventsActivity.getApplication()).isEnglish())
			eventList = listener.eventsActivity.allEvents;
		else
			eventList = listener.eventsActivity.filteredEvents;
		// A new Bundle on each click keeps values from the previous event from carrying over.
		listener.eventsActivity.savedState = new Bundle();
		// BookLookup fields carry event data here. For example, getIsbn holds the date and
		// getAuthor the stand number.
		listener.eventsActivity.savedState.putString("title",
				eventList.get(position).getQuery());
		listener.eventsActivity.savedState.putString("type",
				eventList.get(position).getPage());
		listener.eventsActivity.savedState.putString("img",
				eventList.get(position).getSort());
		listener.eventsActivity.savedState.putString("date",
				eventList.get(position).getIsbn());
		listener.eventsActivity.savedState.putString("standNumber",
				eventList.get(position).getAuthor());
		listener.eventsActivity.savedState.putString("desc",
				eventList.get(position).getLanguage());
		listener.eventsActivity.savedState.putString("duration",
				eventList.get(position).getCategory());
		listener.eventsActivity.savedState.putString("url",
				eventList.get(position).getSearchType());
		// Posted so the activity starts only after savedState is complete.
		listener.eventsActivity.eventListView.post(new OpenEventInfoTask(this));
	}
}
