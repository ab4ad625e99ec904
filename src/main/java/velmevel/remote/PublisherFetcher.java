/*
 * Lists publisher names for an exhibition through SOAP. fetchPublishers sends the exhibition code,
 * sets status from whether entries came back, and extracts each entry's vendor value by slicing
 * its string form. getPublishers returns the accumulated list, which is not cleared between
 * fetches.
 */
package velmevel.remote;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

public class PublisherFetcher {
	
	private String exhibitionCode, status;
	/**
	 * Returned as-is by getPublishers, so callers see later additions.
	 */
	private ArrayList<String> publishers = new ArrayList<String>();
	private int publisherCount;

    /** Constructor accepts the exhibitionCode **/
	public PublisherFetcher(String exhibitionCode) {
		this.exhibitionCode = exhibitionCode;
	}

	/*** Getters ***/
	public String getStatus()
	{
		return status;
	}
	
	public ArrayList<String> getPublishers()
	{
		return publishers;
	}
	
	public void fetchPublishers() throws XmlPullParserException, IOException
	{
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = "Getpublishers";
        String URL = "https://www.velmevel.example/websr_search/";
        String SOAP_ACTION = "http://tempuri.org/Getpublishers";
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        PropertyInfo pi = new PropertyInfo();
		
        pi.setName("exhibitionCode");
        pi.setValue(exhibitionCode);
        pi.setType(String.class);
        request.addProperty(pi);
		
        System.out.println("Request:" + request);
		
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
		
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		
        androidHttpTransport.call(SOAP_ACTION, envelope);
        SoapObject response=(SoapObject) envelope.getResponse();
        System.out.println("response:" + response);
		
        publisherCount = response.getPropertyCount();
        System.out.println("publishersCount: "+ publisherCount);
		
        // "no result" for an empty response; note this spelling differs from the "unsuccessful"
        // used in CoordinateFetcher.
        if(publisherCount > 0)
        {
        	status="success";
        }
        else
        {
        	status="no result";
        }
		
        for (int i = 0; i < publisherCount; i++)
        {
            String entry = response.getProperty(i).toString();
            System.out.println("entry: " + entry);
            // 15 is the length of "anyType{vendor=", so the slice runs from just after that prefix
            // up to the first "; }". For example, "anyType{vendor=A; }" yields "A". Any fields
            // after vendor stay in the result: "anyType{vendor=A; x=B; }" yields "A; x=B". If ";
            // }" is absent, endNum is -1 and substring throws StringIndexOutOfBoundsException.
            int startNum = entry.indexOf("anyType{vendor=") + 15;
            int endNum = entry.indexOf("; }");
            entry = entry.substring(startNum, endNum);
            System.out.println("after entry: " + entry);
            publishers.add(entry);
        }
	}
}
