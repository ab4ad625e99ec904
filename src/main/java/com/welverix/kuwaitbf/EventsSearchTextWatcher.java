/*
 * Filters the events screen as the user types. The displayed list is emptied, refilled from a full
 * copy and stripped of events whose title and description both lack the typed text, then headers
 * left with no events are dropped and the adapter is told to redraw. The app's language flag
 * decides which pair of lists is used. The lists belong to eventsActivity and are reached through
 * the LoadEventsTask passed in.
 */
package com.welverix.kuwaitbf;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

/**
 * Filters the event list in place on every keystroke. The displayed list is first refilled from
 * its full copy, so each search starts from all events.
 */
class EventsSearchTextWatcher implements TextWatcher {
    final EventsActivity.LoadEventsTask task;

    EventsSearchTextWatcher(EventsActivity.LoadEventsTask task) {
        this.task = task;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // These fresh lists are replaced at once by the activity's own lists, so all work below
        // changes the activity's lists rather than copies.
        ArrayList<EventItem> temp_array = new ArrayList<>();
        ArrayList<EventItem> dup_list_event = new ArrayList<>();
        // The Arabic UI filters allEvents from suggestions, and the English UI filters
        // filteredEvents from pendingEvents. Each pair must be two distinct lists, because
        // clearing the first empties it.
        if (((iKitabApp) task.eventsActivity.getApplication()).isArabic()) {
            temp_array = this.task.eventsActivity.allEvents;
            dup_list_event = this.task.eventsActivity.suggestions;
        } else {
            temp_array = this.task.eventsActivity.filteredEvents;
            dup_list_event = this.task.eventsActivity.pendingEvents;
        }
        String newText = s.toString();

        System.out.println("temp_array size: " + temp_array.size());
        System.out.println("dup_list_event size: " + dup_list_event.size());
        // Refill the displayed list from the full copy before filtering
        while (temp_array.size() > 0) {
            temp_array.remove(0);
        }
        // Items are shared, not copied, so afterwards both lists hold the same EventItem objects.
        int p = 0;
        while (p < dup_list_event.size()) {
            temp_array.add(dup_list_event.get(p));
            p++;
        }


        System.out.println("temp_array size: " + temp_array.size());

        System.out.println("dup_list_event size: " + dup_list_event.size());
        // Keep headers and events whose title or description contains the text
        int k = 0;
        // Headers are never removed in this pass; isDate returns a Boolean, which is unboxed for
        // the test.
        while (k < temp_array.size()) {
            if (!temp_array.get(k).isDate()) {
                System.out.println("newText: " + newText);
                System.out.println("temp_array.get(k).geteventTitle(): " + temp_array.get(k).getTitle());
                // The contains match is case-sensitive. Empty text matches every event, so
                // everything stays.
                if (!temp_array.get(k).getTitle().contains(newText) && !temp_array.get(k).getDescription().contains(newText)) {
                    temp_array.remove(k);
                    // This offsets the k++ below, so the item that shifted into slot k is checked
                    // too.
                    k--;
                }
            }
            k++;
        }
        // Drop a header that is directly followed by another header
        int k1 = 1;
        // Starting at index 1 lets each item be compared with the one before it; a list of 0 or 1
        // items is left as it is.
        while (k1 < temp_array.size()) {
            if (temp_array.get(k1).isDate()) {
                if (temp_array.get(k1 - 1).isDate()) {
                    // The earlier header is dropped, which removes a header whose events were all
                    // filtered out. For example, H1,H2,E becomes H2,E.
                    temp_array.remove(k1 - 1);
                    // Stepping back keeps k1 on the same item, which now sits one slot earlier, so
                    // a run such as H1,H2,H3,E collapses to H3,E.
                    k1--;
                }
            }
            k1++;
        }

        // TextWatcher callbacks run on the UI thread, so the adapter can be notified directly
        // without posting.
        this.task.eventsActivity.adapter.notifyDataSetChanged();
    }
}
