/*
 * Carries one book's values between VelmeVelDbHelper's asset parser, which fills a Book for each
 * line, and insertBook, which reads it back through the getters to build the row.
 */
package velmevel.db;

/**
 * Plain record of one catalogue row. The fields are package-private, so other classes in
 * velmevel.db can read them without the getters.
 */
public class Book
{
	/**
	 * Stored in the table's primary-key column, so a second Book with the same id is rejected on
	 * insert.
	 */
	int id;
	int idAutoSub;
	String title;
	String author;
	String publisher;
	int year;
	String cover;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Assigns all seven fields in declaration order with no checks. Null strings pass through and
	 * only fail later against the table's not-null columns.
	 */
	public void setAll(int id, int idAutoSub, String title, String author, 
			String publisher, int year, String cover)
	{
		this.id = id;
		this.idAutoSub=idAutoSub;
		this.title = title;
		this.author = author;
		this.publisher=publisher;
		this.year = year;
		this.cover=cover;
	}
	public int getIdAutoSub() {
		return idAutoSub;
	}
	public void setIdAutoSub(int idAutoSub) {
		this.idAutoSub = idAutoSub;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getPublisher() {
		return publisher;
	}
	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public String getCover() {
		return cover;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
}
