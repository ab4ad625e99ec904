/*
 * Fetches an exhibition code as a single string from a SOAP service. fetchExhibitionCode sends a
 * fixed country parameter and keeps the text of the response. getResponse and getStatus report the
 * result afterwards.
 */
package velmevel.remote;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class ExhibitionCodeFetcher {
	
	/**
	 * Null until a fetch completes.
	 */
	private String response;
	private String status;

    /** Empty constructor **/
	public ExhibitionCodeFetcher() {
		
	}

    /*** Getters ***/
	public String getResponse()
	{
		return response;
	}
	
	public void fetchExhibitionCode() throws XmlPullParserException, IOException
	{
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = "getexhibitioncode";
        String URL = "https://www.velmevel.example/websr_search/";
        String SOAP_ACTION = "http://tempuri.org/getexhibitioncode";
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        PropertyInfo propInfo = new PropertyInfo();
		
        propInfo.setName("country");
        propInfo.setValue("kuwait");
        propInfo.setType(String.class);
        request.addProperty(propInfo);
		
        System.out.println("Request: " + request.toString());
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
		
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		// Set to "fail" before the call, so if the call throws, getStatus reports "fail" rather
		// than an earlier result. It becomes "success" only after the response text is stored.
		status = "fail";
        androidHttpTransport.call(SOAP_ACTION, envelope);
        // Read as a plain Object, and only its toString() text is kept, whatever type ksoap2
        // returns.
        Object response = envelope.getResponse();

        System.out.println("response: " + response.toString());
		
		this.response = response.toString();
        status = "success";
	}
	public String getStatus()
	{
		return status;
	}
}
