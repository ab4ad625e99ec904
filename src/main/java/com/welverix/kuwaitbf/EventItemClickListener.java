/*
 * Opens the details of a tapped event. It picks the event list that matches the app language and
 * copies the tapped item's fields into a fresh Bundle on the activity. It then posts
 * OpenEventInfoTask, which starts EventInfo with that Bundle as its extras. The Bundle is shared
 * activity state, so it must be filled before the posted task runs.
 */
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
		ArrayList<EventItem> eventList = new ArrayList<EventItem>();
		// position 2 reads the third item of whichever list is chosen here, so the choice must
		// match the list the adapter displays.
		if (((iKitabApp) listener.eventsActivity.getApplication()).isArabic())
			eventList = listener.eventsActivity.allEvents;
		else
			eventList = listener.eventsActivity.filteredEvents;
		// A new Bundle per tap drops the previous event's values.
		listener.eventsActivity.savedState = new Bundle();
		// The event goes to EventInfo through savedState, one extra per field.
		listener.eventsActivity.savedState.putString("title",
				eventList.get(position).getTitle());
		listener.eventsActivity.savedState.putString("type",
				eventList.get(position).getType());
		listener.eventsActivity.savedState.putString("img",
				eventList.get(position).getImageUrl());
		listener.eventsActivity.savedState.putString("date",
				eventList.get(position).getDate());
		listener.eventsActivity.savedState.putString("standNumber",
				eventList.get(position).getStandNumber());
		listener.eventsActivity.savedState.putString("desc",
				eventList.get(position).getDescription());
		listener.eventsActivity.savedState.putString("duration",
				eventList.get(position).getDuration());
		listener.eventsActivity.savedState.putString("url",
				eventList.get(position).getUrl());
		listener.eventsActivity.eventListView.post(new OpenEventInfoTask(this));
	}
}
