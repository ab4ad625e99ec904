/*
 * Holds the text fields of one book plus an integer id, set once through the full constructor and
 * read back through getters. It implements Serializable so that a list of these can travel as an
 * Intent extra; bookInfoReview reads such a list under the key mylist and shows its first entry.
 */
package com.welverix.kuwaitbf;

import java.io.Serializable;

public class BookDetails implements Serializable {
	private String title;
	private String author;
	private String publisher;
	private String description;
	private String coverUrl;
	private String standNumber;
	private String publicationYear;
	private int idAutoSub;
	
	
	/**
	 * Leaves every string null and idAutoSub at zero. Callers that call equals or contains on a
	 * getter result need an instance built with the full constructor.
	 */
	public BookDetails(){
		
	}
	
	/**
	 * The argument order differs from the field order. It is title, author, coverUrl, standNumber,
	 * idAutoSub, description, publisher, year.
	 */
	public BookDetails(String title, String author, String coverUrl, String standNumber,
			int idAutoSub, String description, String publisher, String publicationYear){
		this.title = title;
		this.author = author;
		this.coverUrl = coverUrl;
		this.standNumber = standNumber;
		this.idAutoSub = idAutoSub;
		this.description = description;
		this.publisher = publisher;
		this.publicationYear = publicationYear;
	}
	
	public String getTitle() {
		return this.title;
	}
	
	public String getPublicationYear() {
		return this.publicationYear;
	}
	
	public String getDescription() {
		return this.description;
	}
	
	public String getCoverUrl() {
		return this.coverUrl;
	}
	
	public String getPublisher() {
		return this.publisher;
	}
	
	public String getStandNumber() {
		return this.standNumber;
	}
	
	public String getAuthor(){
		return this.author;
	}
	
}
