// A small replacement of the ksoap2 client library: the SOAP fault exception.
package org.ksoap2;

import java.io.IOException;

/**
 * Thrown by HttpTransportSE.call when the answer's body is a soap:Fault. The message is the
 * fault's faultstring.
 */
public class SoapFault extends IOException {

	/**
	 * ksoap2's SoapFault is built empty and fills public faultcode, faultstring and detail fields
	 * when parsed; this stub keeps only the faultstring, as the message.
	 */
	public SoapFault(String faultstring) {
		super(faultstring);
	}
}
