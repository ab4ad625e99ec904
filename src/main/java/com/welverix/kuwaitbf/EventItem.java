/*
 * Serializable value object for the events list. The constructors build either a dated event or a
 * date header, and there are no setters, so an item never changes after construction.
 * EventsSearchTextWatcher reads isDate to keep headers out of its text filter.
 */
package com.welverix.kuwaitbf;

import java.io.Serializable;

/**
 * Holds one fair event, or a date header row when built with the one-argument constructor.
 */
public class EventItem implements Serializable {
	private String title;
	private String type;
	private String imageUrl;
	private String duration;
	private String description;
	private String standNumber;
	private String date;
	private String url;
	private boolean dateItem;
	
	/**
	 * Every field stays null and dateItem stays false.
	 */
	public EventItem(){
		this.dateItem = false;
	}
	
	/**
	 * Only this constructor sets dateItem to true: the item is a date header row.
	 */
	public EventItem(String date){
		this.date = date;
		this.dateItem = true;
	}
	
	/**
	 * The argument order has standNumber before description, which differs from the field order.
	 */
	public EventItem(String title, String type, String imageUrl, String duration, 
						String standNumber, String description, String date){
		this.title = title;
		this.type = type;
		this.imageUrl = imageUrl;
		this.duration = duration;
		this.description = description;
		this.standNumber = standNumber;
		this.date = date;
		this.dateItem = false;

	}
	
	public String getDescription(){
		return this.description;
	}
	
	public String getDuration(){
		return this.duration;
	}
	
	public String getImageUrl(){
		return this.imageUrl;
	}
	
	/**
	 * Boxed from a primitive, so it is never null.
	 */
	public Boolean isDate(){
		return this.dateItem;
	}
	
	public String getStandNumber(){
		return this.standNumber;
	}
	
	public String getUrl(){
		return this.url;
	}
	
	public String getDate(){
		return this.date;
	}
	
	/**
	 * Null on date header items; EventsSearchTextWatcher reads it only after isDate returns false.
	 */
	public String getTitle(){
		return this.title;
	}
	
	public String getType(){
		return this.type;
	}
}
