/*
 * Downloads one page of events from a SOAP service and flattens them into a list in which a
 * date-header item precedes the first event of each new date. fetchEvents sends page, app type and
 * a year. It then either stores the server's message or walks every returned event, switching http
 * image URLs to https and parsing the day/month/year date. seenDates and events both live on the
 * instance, so across calls a date already headed gets no second header and new events are
 * appended rather than replacing the old ones.
 */
package velmevel.remote;

import com.welverix.kuwaitbf.EventItem;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EventFetcher {
	
	private int page, eventCount;
	private String appType, message;
	private ArrayList<EventItem> events = new ArrayList<EventItem>();
	/**
	 * Raw edate strings that already have a header. Matching is exact text, so differently padded
	 * forms of the same day count as different dates.
	 */
	private ArrayList<String> seenDates=new ArrayList<String>();

	/** Constructor requires the page number to fetch and the app type **/
	public EventFetcher(int page, String appType) {
		this.page = page;
		this.appType = appType;
	}

	/** Downloads and parses the events from the server then stores them
	 *  as an ArrayList of EventItem objects.
	 */
	public void fetchEvents() throws XmlPullParserException, IOException {
		String NAMESPACE = "http://tempuri.org/";
		String METHOD_NAME = "GetEvents";
		String URL = "https://www.velmevel.example/websr_search/";
		String SOAP_ACTION = "http://tempuri.org/GetEvents";
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		PropertyInfo propInfo = new PropertyInfo();

		propInfo.setName("page");
		propInfo.setValue(page);
		propInfo.setType(Integer.class);
		request.addProperty(propInfo);

		propInfo = new PropertyInfo();
		propInfo.setName("app_type");
		propInfo.setValue(appType);
		propInfo.setType(String.class);
		request.addProperty(propInfo);

		propInfo = new PropertyInfo();
		propInfo.setName("eyear");
		// The year is a constant in the request, not a constructor argument.
		propInfo.setValue(2019);
		propInfo.setType(Integer.class);
		request.addProperty(propInfo);
		
		System.out.println("Request:" + request);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		androidHttpTransport.call(SOAP_ACTION, envelope);
		SoapObject response = (SoapObject) envelope.getResponse();
		System.out.println("response:" + response);
		// If the events child carries a msg, only the message is stored and no events are read. A
		// response with no events child throws a RuntimeException in ksoap2.
		SoapObject events = (SoapObject) response.getProperty("events");

		if (events.hasProperty("msg")) {
			message = events.getProperty("msg").toString();
			System.out.println("responseMsg:" + message);
		} else {
			// Every child of the response is read as an event, and each field below is required; a
			// missing one throws.
			eventCount = response.getPropertyCount();
			System.out.println("syncEventCount: " + eventCount);
			for (int i = 0; i < eventCount; i++) {
				SoapObject event = (SoapObject) response.getProperty(i);
                                Integer id = Integer.parseInt(event.getProperty("id").toString());
				String title = event.getProperty("title").toString();
				String url = event.getProperty("url").toString();
                                String imgUrl = event.getProperty("imgurl").toString();
                                String standNum = event.getProperty("standnum").toString();
                                String description = event.getProperty("description").toString();
                                String typeofEvent = event.getProperty("typeof_event").toString();
                                String dateDuration = event.getProperty("duration").toString();
				String date = event.getProperty("edate").toString();
				
				// Pattern: two-digit day, two-digit month, four-digit year.
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
				
				if (imgUrl.contains("http://")){
					imgUrl = imgUrl.replace("http://", "https://");
				}
				Boolean checked = false;
				// Linear scan over seenDates, done before parsing so it works on the raw text.
				for (int ind = 0; ind < seenDates.size(); ind++)
				{
					if (seenDates.get(ind).equals(date))
					{
						checked = true;
						break;
					}
				}
				Date parsedDate=null;
				try 
				{
					parsedDate = sdf.parse(date);

				} 
				catch (ParseException e)
				{
					e.printStackTrace();
				}
				// The header and the event both carry Date.toString() of the parsed date, which is
				// formatted in the default time zone, not the raw edate text.
				String dateString=parsedDate.toString();

				// A header is added only the first time a date is seen. Events with the same date
				// sit under one header only when the server returns them consecutively.
				if(!checked)
				{
					seenDates.add(date);
					EventItem dateItem = new EventItem(dateString);
					this.events.add(dateItem);
				}

				EventItem item = new EventItem(title, typeofEvent, imgUrl, dateDuration, standNum, description, dateString);
				this.events.add(item);
			}
		}
	}

	/*** Getters ***/
	public String getMessage() {
		return message;
	}

	public ArrayList<EventItem> getEvents() {
		return events;
	}
	
}
