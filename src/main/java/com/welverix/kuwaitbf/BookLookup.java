package com.welverix.kuwaitbf;

import java.io.Serializable;

/**
 * Holds one fair event, or a date header row when built with the one-argument constructor.
 */
public class BookLookup implements Serializable {
	private String query;
	private String page;
	private String sort;
	private String category;
	private String language;
	private String author;
	private String isbn;
	private String searchType;
	private boolean byId;
	
	/**
	 * Every field stays null and byId stays false.
	 */
	public BookLookup(){
		this.byId = false;
	}
	
	/**
	 * Only this constructor sets byId to true.
	 */
	public BookLookup(String isbn){
		this.isbn = isbn;
		this.byId = true;
	}
	
	/**
	 * The argument order has author before language, which differs from the field order.
	 */
	public BookLookup(String query, String page, String sort, String category, 
						String author, String language, String isbn){
		this.query = query;
		this.page = page;
		this.sort = sort;
		this.category = category;
		this.language = language;
		this.author = author;
		this.isbn = isbn;
		this.byId = false;

	}
	
	public String getLanguage(){
		return this.language;
	}
	
	public String getCategory(){
		return this.category;
	}
	
	public String getSort(){
		return this.sort;
	}
	
	/**
	 * Boxed from a primitive, so it is never null.
	 */
	public Boolean isById(){
		return this.byId;
	}
	
	public String getAuthor(){
		return this.author;
	}
	
	public String getSearchType(){
		return this.searchType;
	}
	
	public String getIsbn(){
		return this.isbn;
	}
	
	public String getQuery(){
		return this.query;
	}
	
	public String getPage(){
		return this.page;
	}
}
