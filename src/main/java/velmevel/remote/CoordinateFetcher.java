/*
 * Asks a SOAP service for the x and y values of one stand and exposes them as floats. The
 * constructor takes the stand number and app type. fetchCoordinates sends these with a fixed
 * device type, reads x and y from the first returned entry, and sets status from whether any entry
 * came back. Before the first fetch, x and y are 0 and status is null.
 */
package velmevel.remote;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class CoordinateFetcher {
	
	private String standNum, appType, status;
	/**
	 * Never reset. A later fetch whose first entry lacks x or y keeps the value from the earlier
	 * fetch.
	 */
	private float x, y;

    /** Constructor requires the stand number and the application type
     * as defined by the server.
     */
	public CoordinateFetcher(String standNum, String appType)
	{
		this.standNum = standNum;
		this.appType = appType;
	}

    /** ** Getters */
	public float getX()
	{
		return x;
	}
	
	public void fetchCoordinates() throws XmlPullParserException, IOException
	{
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = "getCoord";
        String URL = "https://www.velmevel.example/websr_search/";
        String SOAP_ACTION = "http://tempuri.org/getCoord";
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        PropertyInfo pi = new PropertyInfo();
		
        pi.setName("standnum");
        pi.setValue(standNum);
        pi.setType(String.class);
        request.addProperty(pi);
		
        pi = new PropertyInfo();
        pi.setName("app_type");
        pi.setValue(appType);
        pi.setType(String.class);
        request.addProperty(pi);
		
        pi = new PropertyInfo();
        pi.setName("device_type");
        // Device type is a constant, not a constructor argument.
        pi.setValue("android");
        pi.setType(String.class);
        request.addProperty(pi);
		
        System.out.println("Request:" + request);
		
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
		
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		
        // A blocking call. Failures propagate and leave x, y and status unchanged.
        androidHttpTransport.call(SOAP_ACTION, envelope);
        SoapObject response = (SoapObject) envelope.getResponse();
		System.out.println("response:"+ response);
        // Only the first entry supplies coordinates. With no entry, x and y stay 0 and the
        // status check below says unsuccessful.
        if (response.getPropertyCount() > 0)
        {
            SoapObject bookProperties = (SoapObject) response.getProperty(0);
            System.out.println("bookProperties:" + bookProperties);
            if (bookProperties.hasProperty("x"))
            {
            	System.out.println("has property x");
            	// Float.parseFloat throws NumberFormatException on non-numeric text. Because that
            	// happens before the status assignment, status then keeps its previous value.
            	this.x = Float.parseFloat(bookProperties.getProperty("x").toString());
            }
            if (bookProperties.hasProperty("y"))
            {
            	System.out.println("has property y");
            	this.y = Float.parseFloat(bookProperties.getProperty("y").toString());
            }
        }
		
        // Status reflects only whether entries exist, not whether x or y were found, so an entry
        // with neither still gives "success".
        int size = response.getPropertyCount();
        if (size > 0)
        {
        	status = "success";
        }
        else
        {
        	status = "unsuccessful";
        }

        // Logging only; the entries are not stored.
        for (int i = 0; i < size; i++){
            System.out.println("property: "+response.getProperty(i).toString());
        }
	}
	
	public float getY()
	{
		return y;
	}
	public String getStatus(){
		return status;
	}
}
