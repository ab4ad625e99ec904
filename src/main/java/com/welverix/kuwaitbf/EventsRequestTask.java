/*
 * Fetches one page of events off the UI thread and sorts it into the EventsActivity lists by the
 * script of each title. A null message means success. Each page item with a non-null title goes to
 * pendingEvents and filteredEvents when the title is alphanumeric, and to suggestions and
 * allEvents otherwise. "No Record Found", matched without case, posts a log task. Each caught
 * exception posts a UI task that picks a dialog by app language.
 */
package com.welverix.kuwaitbf;

import velmevel.remote.EventFetcher;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;

class EventsRequestTask implements Runnable {
	final EventsActivity.LoadEventsTask listener;
	final EventFetcher request;

	EventsRequestTask(EventsActivity.LoadEventsTask listener,
			EventFetcher request) {
		this.listener = listener;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			request.fetchEvents();
			String message = request.getMessage();
			// Success is signalled by a null message, not by a text; a non-null message other than
			// "No Record Found" leaves the lists untouched.
			if (message == null) {
				listener.eventsActivity.pageEvents = request.getEvents();
				System.out.println("temp_event size: "
						+ listener.eventsActivity.pageEvents.size());
				// The shown lists are appended to as copies: the adapter on screen keeps counting
				// its own list until onPostExecute hands it the new one.
				listener.eventsActivity.allEvents = new ArrayList<EventItem>(listener.eventsActivity.allEvents);
				listener.eventsActivity.filteredEvents = new ArrayList<EventItem>(listener.eventsActivity.filteredEvents);
				for (int i = 0; i < listener.eventsActivity.pageEvents.size(); i++) {
					String temp_event_title = listener.eventsActivity.pageEvents
							.get(i).getTitle();
					System.out.println("temptitle: " + temp_event_title);
					// Items with a null title join no list, so a page of 5 with one null title
					// adds 4.
					if (temp_event_title != null) {
						if (EventsActivity.isAlphanumeric(temp_event_title)) {
							System.out.println("temptitle: is engl");
							listener.eventsActivity.pendingEvents
									.add(listener.eventsActivity.pageEvents
											.get(i));
							listener.eventsActivity.filteredEvents
									.add(listener.eventsActivity.pageEvents
											.get(i));
						} else {
							System.out.println("temptitle: is arab");
							listener.eventsActivity.suggestions
									.add(listener.eventsActivity.pageEvents
											.get(i));
							listener.eventsActivity.allEvents
									.add(listener.eventsActivity.pageEvents
											.get(i));
						}
					}
				}
			} else if (message.equalsIgnoreCase("No Record Found")) {
				listener.eventsActivity.eventListView.post(new LogNoRecordFound(this));
			}
		} catch (UnknownHostException e) {
			// UnknownHostException precedes the IOException catch because it is a subclass that
			// the IOException branch would otherwise take.
			listener.eventsActivity.eventListView.post(new ShowUnknownHostDialog(this));
			return;
		} catch (SoapFault e) {
			listener.eventsActivity.eventListView.post(new SoapFaultDialogTask(this));
			return;
		} catch (XmlPullParserException e3) {
			listener.eventsActivity.eventListView.post(new XmlParserErrorDialogTask(this));
			return;
		} catch (IOException e4) {
			listener.eventsActivity.eventListView.post(new IoErrorDialogTask(this));
			return;
		}
	}
}
