// A stand-in of the fair's SOAP web service: the JUnit listener that starts it before the tests.
package velmevel.service;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Named by surefire's "listener" property; the server then runs for the whole test JVM. */
public class ServiceListener extends RunListener {

	@Override
	public void testRunStarted(Description description) throws Exception {
		StandInServer.start();
	}
}
