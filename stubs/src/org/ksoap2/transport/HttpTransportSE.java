// A small replacement of the ksoap2 client library: SOAP calls over HTTP(S).
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs an envelope's request to one URL and lets the envelope parse the answer. Connection
 * errors pass through as they are; an HTTP error status gives an IOException unless it is a 500
 * carrying a soap:Fault, which gives a SoapFault.
 */
public class HttpTransportSE {

	private static final int TIMEOUT = 20000;

	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope)
			throws IOException, XmlPullParserException {
		byte[] request = envelope.createRequest();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", soapAction);
			connection.setRequestProperty("Connection", "close");
			OutputStream out = connection.getOutputStream();
			try {
				out.write(request);
			} finally {
				out.close();
			}

			int status = connection.getResponseCode();
			if (status == HttpURLConnection.HTTP_OK) {
				InputStream in = connection.getInputStream();
				try {
					envelope.parseResponse(in);
				} finally {
					in.close();
				}
				return;
			}
			InputStream error = connection.getErrorStream();
			if (status == HttpURLConnection.HTTP_INTERNAL_ERROR && error != null) {
				// A fault body throws SoapFault from here; anything else falls through.
				try {
					envelope.parseResponse(error);
				} catch (XmlPullParserException e) {
					// not a SOAP answer
				} finally {
					error.close();
				}
			}
			// ksoap2 throws HttpResponseException, an IOException that carries the status code;
			// this stub throws a plain IOException with the status only in its message.
			throw new IOException("HTTP request failed, HTTP status: " + status);
		} finally {
			connection.disconnect();
		}
	}
}
