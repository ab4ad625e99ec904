/*
 * Runs one paged book search against a SOAP service and keeps the results. The constructor stores
 * keywords, page, type and exhibition code, and search sends them as the GetSearch parameters. It
 * then either records the server's message or turns each returned entry into a BookDetails
 * appended to books. The getters are meaningful only after search returns. The list is never
 * cleared, so a second search on the same instance appends to the first one's results.
 */
package velmevel.remote;

import com.welverix.kuwaitbf.BookDetails;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

public class BookSearcher {
	
	private String keywords, type, exhibitionCode, message;
	private int page, bookCount, totalCount;
	/**
	 * Filled by search. getBooks hands out this same list, so callers see later additions.
	 */
	private ArrayList<BookDetails> books = new ArrayList<BookDetails>();

    /** Constructor requires keywords, page, type and exhibition code **/
	public BookSearcher(String keywords, int page, String type, String exhibitionCode)
	{
		this.keywords = keywords;
		this.page = page;
		this.type = type;
		this.exhibitionCode = exhibitionCode;
	}

    /*** Getters ***/
	public String getMessage() {
		return message;
	}

	public ArrayList<BookDetails> getBooks() {
		return books;
	}

	public int getTotalCount()
	{
		return totalCount;
	}

    /** Downloads and parses the books from the server based on the search
     * parameters and stores them as an ArrayList of BookDetails objects.
     */
	public void search() throws XmlPullParserException, IOException {
		String NAMESPACE = "http://tempuri.org/";
		String METHOD_NAME = "GetSearch";
		String URL = "https://www.velmevel.example/websr_search/";
		String SOAP_ACTION = "http://tempuri.org/GetSearch";
		// Each parameter uses a fresh PropertyInfo, because addProperty keeps the object it is
		// given and reusing one would change earlier parameters.
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		PropertyInfo propInfo = new PropertyInfo();

		propInfo.setName("keywords");
		propInfo.setValue(keywords);
		propInfo.setType(String.class);
		request.addProperty(propInfo);

		propInfo = new PropertyInfo();
		propInfo.setName("type");
		propInfo.setValue(type);
		propInfo.setType(String.class);
		request.addProperty(propInfo);

		propInfo = new PropertyInfo();
		propInfo.setName("exhibitionCode");
		propInfo.setValue(exhibitionCode);
		propInfo.setType(String.class);
		request.addProperty(propInfo);

		propInfo = new PropertyInfo();
		propInfo.setName("page");
		propInfo.setValue(page);
		// page is sent as an Integer; the other three parameters are sent as strings.
		propInfo.setType(Integer.class);
		request.addProperty(propInfo);
		
		System.out.println("Request:" + request);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		// A blocking network call. Transport and parse failures propagate as IOException or
		// XmlPullParserException, leaving books and message as they were.
		androidHttpTransport.call(SOAP_ACTION, envelope);
		SoapObject response = (SoapObject) envelope.getResponse();
		System.out.println("response:" + response);
		// The first child named Book decides the branch. ksoap2's getProperty(String) throws a
		// RuntimeException when the response has no such child.
		SoapObject book = (SoapObject) response.getProperty("Book");

		if (book.hasProperty("msg")) {
			message = book.getProperty("msg").toString();
			System.out.println("responseMsg:" + message);
			// Only the exact text "No records found" is mapped to "no records"; any other msg is
			// kept as sent.
			if(message.equals("No records found"))
			{
				message = "no records";
			}
		} else {
			// Every child of the response is read as a book. With zero children, message keeps its
			// previous value, which is null on a fresh instance.
			bookCount = response.getPropertyCount();
			System.out.println("syncBookCount: " + bookCount);
			if (bookCount > 0)
			{
				message = "success";
			}
			for (int i = 0; i < bookCount; i++)
			{
				SoapObject bookProperties = (SoapObject) response.getProperty(i);
				// idautosub, title, cover, standnumber and totalcount are required, and a missing
				// one throws. author, description, publisher and year default to "".
				int idAutoSub = Integer.parseInt(bookProperties.getProperty("idautosub").toString());
				String title = bookProperties.getProperty("title").toString();
				String author = "";
				String description = "";
				String publisher = "";
				String year = "";
				if (bookProperties.hasProperty("author")){
					author = bookProperties.getProperty("author").toString();
				}
				if (bookProperties.hasProperty("description")){
					description = bookProperties.getProperty("description").toString();
				}
				if (bookProperties.hasProperty("publisher")){
					publisher = bookProperties.getProperty("publisher").toString();
				}
				if (bookProperties.hasProperty("year")){
					year = bookProperties.getProperty("year").toString();
				}
				String cover = bookProperties.getProperty("cover").toString();
				String standNumber = bookProperties.getProperty("standnumber").toString();
				// Overwritten by each entry, so the last entry's value is the one kept.
				totalCount = Integer.parseInt(bookProperties.getProperty("totalcount").toString());

				BookDetails bookDetails = new BookDetails(title, author, cover, standNumber, idAutoSub, description, publisher, year);
				books.add(bookDetails);
			}
		}
	}
}
