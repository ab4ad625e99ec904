/*
 * Fetches search suggestions for a keyword and type from a SOAP service. fetchSuggestions trims
 * one trailing space from the keyword, sends both values, sets status from whether any entries
 * came back, and appends each entry's text to suggestions. The trimmed keyword replaces the stored
 * one. The list is never cleared, so repeated calls accumulate results.
 */
package velmevel.remote;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

public class SuggestionFetcher {
	
	private String keyword, type, status;
	/**
	 * Returned as-is by getSuggestions, so callers see later additions.
	 */
	private ArrayList<String> suggestions = new ArrayList<String>();
	private int suggestionCount;

    /** Constructor requires keyword and type **/
	public SuggestionFetcher(String keyword, String type) {
		this.keyword = keyword;
		this.type = type;
	}

    /*** Getters ***/
	public String getStatus(){
		return status;
	}
	
	public ArrayList<String> getSuggestions() {
		return suggestions;
	}
	
	public void fetchSuggestions() throws XmlPullParserException, IOException
	{
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = "GetSuggestions";
        String URL = "https://www.velmevel.example/websr_search/";
        String SOAP_ACTION = "http://tempuri.org/GetSuggestions";
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        PropertyInfo pi  = new PropertyInfo();
        
        // Removes only one trailing space: "ab  " becomes "ab ". The keyword must be non-empty,
        // because for "" the start index is -1 and substring throws.
        if(keyword.substring(keyword.length()-1, keyword.length()).equals(" "))
        {
        	keyword = keyword.substring(0, keyword.length()-1);
        }
		
        pi.setName("keywords");
        pi.setValue(keyword);
        pi.setType(String.class);
        request.addProperty(pi);
		
        pi = new PropertyInfo();
        pi.setName("type");
        pi.setValue(type);
        pi.setType(String.class);
        request.addProperty(pi);
		
        System.out.println("Request:" + request);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
		
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		
        // A blocking call. Failures propagate with status and suggestions unchanged.
        androidHttpTransport.call(SOAP_ACTION, envelope);
        SoapObject response=(SoapObject)envelope.getResponse();
        System.out.println("response:"+response);
		
        suggestionCount = response.getPropertyCount();
        System.out.println("suggestionsCount: "+suggestionCount);
		
        // "no result" for an empty response.
        if(suggestionCount>0)
        {
        	status = "success";
        }
        else
        {
        	status = "no result";
        }
        
        for(int i=0; i<suggestionCount; i++)
        {
            // Entries are added in response order, each as its toString() text.
            suggestions.add(response.getProperty(i).toString());
        }
	}
}
