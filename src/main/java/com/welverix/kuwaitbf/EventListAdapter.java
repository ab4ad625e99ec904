/*
 * Adapts a list of EventItem into ListView rows of two kinds: date headers using
 * listview_dateitem, and event rows using listview_eventitem with type, title, duration, image,
 * share and save buttons. getView inflates a fresh row on every call, then fills it from the item
 * at that position. Each event position gets a slot number in imageIndexes the first time it is
 * shown, and the slot indexes the images list. That list caches downloaded bitmaps, so a row shown
 * again uses its cached bitmap instead of downloading again. Date header texts are collected once
 * each in dates.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;


public class EventListAdapter extends BaseAdapter {
	
	/**
	 * Maps a list position to a slot in images: -1 for date headers, -2 until an event row is
	 * first shown. It has room for 100 positions.
	 */
	private int[] imageIndexes = new int[100];

	/**
	 * While false, each newly assigned slot advances imageCounter and an uncached image is
	 * downloaded; the constructor sets it to false.
	 */
	private Boolean reachedEnd;
	/**
	 * Next slot to hand out; while reachedEnd is false it equals the number of event positions
	 * given a slot so far.
	 */
	private int imageCounter;
	/**
	 * Distinct date header texts (at most 10 characters each), in the order they were first
	 * displayed.
	 */
	private ArrayList<String> dates = new ArrayList<String>();
	/**
	 * Downloaded bitmaps, indexed by the slot numbers stored in imageIndexes.
	 */
	private ArrayList<Bitmap> images=new ArrayList<Bitmap>();
	Context context;
	 /**
	  * The caller's list itself, not a copy; getCount, getItem and getView all read it.
	  */
	 List<EventItem> events = null;
	private View currentView;
	 
	LayoutInflater inflater;

	public EventListAdapter(Context context, List<EventItem> events) {
		this.context = context;
		this.events = events;
		inflater = LayoutInflater.from(this.context);
		// items gets its own copy of the initial events, so later changes to the caller's list
		// reach events but not items.
		this.items = new ArrayList<EventItem>();
		this.items.addAll(events);
		imageCounter = 0;
		reachedEnd = false;

		// -2 marks a position that has no image index yet
		for(int x=0;x<imageIndexes.length;x++){
			imageIndexes[x]=-2;
			
		}
	}


	/**
	 * Views found in one row; for a date header only eventDate is set.
	 */
	public class EventViewHolder {
		TextView eventType;
		TextView eventTitle;
		TextView eventDate;
		ImageView eventImage;
		ImageButton shareButton;
		ImageButton saveButton;
	}

	ArrayList<EventItem> items;

	@Override
	public int getCount() {
		return events.size();
	}

	@Override
	public EventItem getItem(int position) {
		return events.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	 
	
	/**
	 * Builds the row in three stages: inflate the layout for the item's kind and find its views,
	 * fill in text and listeners, then set the image from the cache or by downloading it. Both
	 * branches of the convertView test inflate a new layout, so a recycled view is never filled
	 * in.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		System.out.print("position: "+position);
		Boolean addImg = true;
		EventViewHolder holder;

		if (convertView == null) {
			System.out.println("view is NULL");
			holder = new EventViewHolder();

			// Date headers take slot -1 and never touch images.
			if (events.get(position).isDate()) {
				imageIndexes[position] = -1;

				convertView = inflater.inflate(
						R.layout.listview_dateitem, null);
				currentView = convertView;

				holder.eventDate = (TextView) convertView
						.findViewById(R.id.eventDate);
				System.out.println("isDate position: "
						+ position);

			}
			else {
				
				// A slot is assigned only on first display, so a position keeps its slot when
				// scrolled back. Example: if event positions 1 and 3 are shown first, they get
				// slots 0 and 1.
				if(imageIndexes[position]==-2){
					imageIndexes[position]=imageCounter;
					// When reachedEnd is true the counter stops, so every later new position gets
					// the same current slot.
					if(!reachedEnd) 
					imageCounter++;
				}
				
				System.out.println("not isDate position: "
						+ position);

				convertView = inflater.inflate(
						R.layout.listview_eventitem, null);
				currentView = convertView;
				holder.eventType = (TextView) convertView
						.findViewById(R.id.eventType);
				holder.eventTitle = (TextView) convertView
						.findViewById(R.id.eventTitle);
				holder.eventDate = (TextView) convertView
						.findViewById(R.id.eventDate);

				holder.eventImage = (ImageView) convertView
						.findViewById(R.id.eventImg);

			}

			// The holder is attached to the row as its tag.
			convertView.setTag(holder);
		} else {

			System.out.println("view is not NULL");
			holder = new EventViewHolder();

			if (events.get(position).isDate()) {
				
				
				imageIndexes[position] = -1;

				convertView = inflater.inflate(
						R.layout.listview_dateitem, null);
				currentView = convertView;

				holder.eventDate = (TextView) convertView
						.findViewById(R.id.eventDate);
				System.out.println("isDate position: "
						+ position);

			} else {
				System.out.println("$$$$$indeximage: "
						+ imageCounter);
				System.out.println("indexArray[position] " + imageIndexes[position]);
				
				// Same first-display slot assignment as in the branch above.
				if(imageIndexes[position]==-2){
					imageIndexes[position]=imageCounter;
					if(!reachedEnd) 
					imageCounter++;
				}

				System.out.println("not isDate position: "
						+ position);

				convertView = inflater.inflate(
						R.layout.listview_eventitem, null);
				currentView = convertView;
				holder.eventType = (TextView) convertView
						.findViewById(R.id.eventType);
				holder.eventTitle = (TextView) convertView
						.findViewById(R.id.eventTitle);
				holder.eventDate = (TextView) convertView
						.findViewById(R.id.eventDate);

				holder.eventImage = (ImageView) convertView
						.findViewById(R.id.eventImg);
			}
		}

		if (events.get(position).isDate()) {
			System.out.println("#isDate position: "
					+ position);

			String date = events.get(position).getDate();
			// Header text is cut to its first 10 characters; shorter strings are shown whole.
			if (date.length() > 10) {
				date = date.substring(0, 10);
			}
			holder.eventDate.setText(date);
			System.out.println("EventList eventDate: "
					+ events.get(position).getDate());
			// Header rows get a LogClickListener bound to this adapter.
			convertView.setOnClickListener(new LogClickListener(this));

			// remember every date header once
			Boolean dateFound = false;
			for (int i = 0; i < dates.size(); i++) {
				if (dates.get(i).equals(date)) {
					dateFound = true;
				}
			}
			if (!dateFound) {
				dates.add(date);
			}
		} else {
			System.out.println("#not isDate position: "
					+ position);


			System.out.println("event title: "
					+ events.get(
							position)
							.getTitle());
			System.out.println("event type: "
					+ events.get(
							position).getType());
			
			holder.eventType.setText(events.get( position).getType());
			holder.eventTitle.setText(events.get(position).getTitle());
			
			
			// Both texts use size 20 in the TextView default unit, sp.
			holder.eventType.setTextSize(20);
			holder.eventTitle.setTextSize(20);
			
			holder.eventDate.setText(events.get(
					position)
					.getDuration());
			System.out.println("EventList getEventDuration: "
					+ events.get(
							position)
							.getDuration());

			// Either an empty duration or the literal text anyType{} hides the line. The row is
			// freshly inflated on each call, so no path has to make it visible again.
			if (events.get(position).getDuration()
					.equals("")
					|| events
							.get(
									position)
							.getDuration()
							.equals("anyType{}")) {
				holder.eventDate.setVisibility(View.GONE);
			}
			
			
			
			System.out.println("eventImgList.size(): " + images.size());
			
			System.out.println("indexArray[position]: " + imageIndexes[position]);

			
			
			// A slot below images.size() already has an entry. Example: with images.size() 3, slot
			// 2 uses the cache and slot 3 downloads.
			if(images.size()>imageIndexes[position] && images.size()!=imageIndexes[position]){
				// the image for this position has already been loaded
				addImg = false;
				
				System.out.println("addImg is false");
			} else {
				System.out.println("addImg is true");
			}
			
			
			System.out.println("EventList.size(): " + events.size());
			System.out.println("addImg: " + addImg);
			System.out.println("reachedEnd: " + reachedEnd);

			// images.add appends, so a slot only matches its bitmap if downloads happen in slot
			// order. A failed download adds null, so the row is left without an image and later
			// slots keep their bitmaps.
			if (events.size() > position && !reachedEnd
					&& addImg) {
				System.out
						.println("####loading images postion: "
								+ position
								+ " with image index: "
								+ imageIndexes[position]);
				
				// The stream is opened and decoded on the thread calling getView, so the row is
				// returned only after the download ends. If decodeStream cannot decode the data it
				// returns null, which is stored like a failure.
				try {
					InputStream in = ((new URL(
							events.get(
									position)
									.getImageUrl()))
							.openConnection())
							.getInputStream();

					Bitmap temp = BitmapFactory.decodeStream(in);
					in.close();
					
					holder.eventImage
					.setImageBitmap(temp);
					
					images.add(temp);
				} catch (MalformedURLException e) {
					System.out
							.println("malformed url");
					images.add(null);
				} catch (IOException e) {
					System.out.println("IOException url");
					images.add(null);
				}

			} else {
				System.out.println("####reached end");
				System.out.println("indexArray[position]: "
						+ imageIndexes[position]
						+ " for position: " + position);
				// Cached path: shows the bitmap stored at this position's slot, which is null
				// after a failed download.
				holder.eventImage
						.setImageBitmap(
								images.get(
										imageIndexes[position]));

			}

			int currentPosition = position;

			// The share and save listeners each receive this adapter and the row's position.
			holder.shareButton = (ImageButton) convertView
					.findViewById(R.id.shareButton);

			holder.shareButton
			.setOnClickListener(new ShareEventClickListener(this , currentPosition));
			

			holder.saveButton = (ImageButton) convertView
					.findViewById(R.id.saveButton);

			holder.saveButton
			.setOnClickListener(new OpenBookClickListener(this, currentPosition));
			
			// Clicks on the row go to EventClickListener with this position.
			convertView.setOnClickListener(new EventClickListener(this, position));

		}

		return convertView;

	}

	
}
