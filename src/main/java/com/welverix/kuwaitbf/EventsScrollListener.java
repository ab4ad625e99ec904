package com.welverix.kuwaitbf;

import android.widget.AbsListView;

import java.util.ArrayList;

class EventsScrollListener implements AbsListView.OnScrollListener {
	final EventsActivity.LoadEventsTask listener;

	EventsScrollListener(EventsActivity.LoadEventsTask listener) {
		this.listener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		ArrayList<EventItem> dateList = new ArrayList<EventItem>();
		// Arabic reads allEvents and English reads filteredEvents. EventItemClickListener
		// must choose the same list.
		if (((iKitabApp) listener.eventsActivity.getApplication()).isArabic())
			dateList = listener.eventsActivity.allEvents;
		else
			dateList = listener.eventsActivity.filteredEvents;
		// Guards the index, because the chosen list can be shorter than the rows on screen.
		if (dateList.size() > firstVisibleItem) {
			String date = dateList.get(firstVisibleItem)
					.getDate();
			// Only the first 10 characters of the date are shown. A
			// shorter string throws.
			date = date.substring(0, 10);
			listener.eventsActivity.dateText.setText(date);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
