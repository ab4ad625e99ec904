// A small replacement of the ksoap2 client library: the SOAP 1.1 envelope of one call.
package org.ksoap2.serialization;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Writes the request envelope around the output SoapObject and reads the answer's envelope.
 * getResponse gives the first child of the body's response element: a SoapObject named
 * "anyType" for an element with child elements or for an empty element, else the element's text
 * as a String.
 */
public class SoapSerializationEnvelope {

	public static final int VER11 = 110;

	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** With dotNet the parameters are written in the method's namespace, else unqualified. */
	public boolean dotNet;

	private SoapObject bodyOut;
	private Object response;

	/** Only VER11 is supported; the version is not checked. */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = (SoapObject) soapObject;
	}

	/** The parsed result, or null before a call or when the response element is empty. */
	public Object getResponse() {
		return response;
	}

	/** The UTF-8 bytes of the request envelope; used by HttpTransportSE. */
	public byte[] createRequest() {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
		String tag = dotNet ? bodyOut.getName() : "n0:" + bodyOut.getName();
		sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"");
		escape(sb, bodyOut.getNamespace());
		sb.append("\">");
		for (int i = 0; i < bodyOut.getPropertyCount(); i++) {
			String name = bodyOut.getPropertyName(i);
			Object value = bodyOut.getProperty(i);
			sb.append('<').append(name).append('>');
			if (value != null) {
				escape(sb, value.toString());
			}
			sb.append("</").append(name).append('>');
		}
		sb.append("</").append(tag).append('>');
		sb.append("</soap:Body></soap:Envelope>");
		return sb.toString().getBytes(Charset.forName("UTF-8"));
	}

	/**
	 * Reads a whole answer envelope. Throws SoapFault when the body is a soap:Fault and
	 * XmlPullParserException when the XML is malformed or is no SOAP envelope.
	 */
	public void parseResponse(InputStream in) throws XmlPullParserException, IOException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(in, null);

		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
		if (parser.nextTag() == XmlPullParser.START_TAG && "Header".equals(parser.getName())) {
			readElement(parser);
			parser.nextTag();
		}
		parser.require(XmlPullParser.START_TAG, ENV, "Body");
		Object body = null;
		boolean fault = false;
		if (parser.nextTag() == XmlPullParser.START_TAG) {
			fault = ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName());
			body = readElement(parser);
			parser.nextTag();
		}
		// The rest must be complete too: the end tags of Body and Envelope, and nothing after.
		parser.require(XmlPullParser.END_TAG, ENV, "Body");
		parser.nextTag();
		parser.require(XmlPullParser.END_TAG, ENV, "Envelope");
		int event;
		while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
			if (event != XmlPullParser.TEXT || !parser.isWhitespace()) {
				throw new XmlPullParserException("content after the envelope", parser, null);
			}
		}

		response = null;
		if (body instanceof SoapObject) {
			SoapObject bodyObject = (SoapObject) body;
			if (fault) {
				String faultstring = bodyObject.hasProperty("faultstring")
						? bodyObject.getProperty("faultstring").toString() : null;
				// ksoap2 keeps a fault in the envelope and throws it from getResponse; this stub
				// throws while parsing, so call itself fails and response stays null.
				throw new SoapFault(faultstring);
			}
			if (bodyObject.getPropertyCount() > 0) {
				response = bodyObject.getProperty(0);
			}
		} else if (fault) {
			throw new SoapFault(null);
		}
	}

	/** Reads the element the parser is at, up to and including its end tag. */
	private Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException {
		SoapObject object = null;
		StringBuilder text = new StringBuilder();
		while (true) {
			int event = parser.next();
			if (event == XmlPullParser.START_TAG) {
				if (object == null) {
					object = new SoapObject(parser.getNamespace(), "anyType");
				}
				String name = parser.getName();
				object.addProperty(name, readElement(parser));
			} else if (event == XmlPullParser.TEXT) {
				text.append(parser.getText());
			} else if (event == XmlPullParser.END_TAG) {
				break;
			} else if (event == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of document", parser, null);
			}
		}
		if (object != null) {
			return object;
		}
		if (text.length() == 0) {
			return new SoapObject(parser.getNamespace(), "anyType");
		}
		// ksoap2 wraps such text in a SoapPrimitive; here it is a plain String, so toString gives
		// the same text but instanceof checks differ.
		return text.toString();
	}

	private static void escape(StringBuilder sb, String s) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			default:
				sb.append(c);
			}
		}
	}
}
