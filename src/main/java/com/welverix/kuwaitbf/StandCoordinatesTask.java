/*
 * The worker-thread half of a stand tap, after StandMapClickListener has built the
 * CoordinateFetcher. run blocks on fetchCoordinates and derives a hall index from the current
 * book's stand number. It then stores x and y on the review activity and opens MapActivity unless
 * both are zero. Each exception type is posted to the review activity's startupLayout as its own
 * runnable.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

import velmevel.remote.CoordinateFetcher;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Fetches map coordinates for the current book and opens MapActivity with them and a hall index.
 */
class StandCoordinatesTask
implements Runnable {
	
	final StandMapClickListener owner;
	final CoordinateFetcher request;
	
	StandCoordinatesTask(StandMapClickListener owner,
					CoordinateFetcher request) {
		
		super();
		this.owner = owner;
		this.request = request;		
	}
	
	public void run() {
			
		// UnknownHostException and SoapFault are IOException subclasses, so their catches sit
		// above the IOException catch, which takes every other I/O failure.
		try {
			
			// Stays 0 for any hall code not listed, which is the same index as "h5".
			int hallNumber = 0;
		
			System.out.println("eventsWSI");
		
			this.request.fetchCoordinates();
			// The status is only printed, never tested. Only the two coordinates decide below
			// whether the map opens.
			String responseMessage = this.request.getStatus();
			System.out.println("responseMessage: " + responseMessage);
		
			// the hall code is the part of the location before the first "-"
			String hallCode = owner.reviewActivity.currentBook.getStandNumber();
			// Keeps the text before the first "-", or the whole location when it has none; for
			// example, a location "h7b-12" gives "h7b", which is hall index 3.
			hallCode = hallCode.split("-", 2)[0];
		
			// equals is case-sensitive, so "H5" or "h8" matches no branch and keeps index 0.
			if (hallCode.equals("h5")) {
		
				hallNumber = 0;
			}
			else if (hallCode.equals("h6")) {
									
				hallNumber = 1;
			}
			else if (hallCode.equals("h7")) {
									
				hallNumber = 2;
			}
			else if (hallCode.equals("h7b")) {
									
				hallNumber = 3;
			}
		
			// Written to the activity's fields from this worker thread before the zero check, so
			// they change even when no map opens.
			owner.reviewActivity.ordinate = request.getY();		
			owner.reviewActivity.abscissa = request.getX();
		
			// Both coordinates at 0.0 mean no position: only a log line is written and no map
			// opens.
			if (owner.reviewActivity.ordinate == 0.0f && owner.reviewActivity.abscissa == 0.0f) {
		
				System.out.println("ord == 0 && absciss == 0");
			}
			else {
		
				Intent i = new Intent(owner.reviewActivity.context,
									  MapActivity.class);
				// Stored as floats, so the map screen has to read them with getFloatExtra, as the
				// tests do.
				i.putExtra("abs", owner.reviewActivity.abscissa);
				i.putExtra("ord", owner.reviewActivity.ordinate);
				i.putExtra("hall", hallNumber);
				owner.reviewActivity.startActivityForResult(i, 0);
			}
		}
		catch (UnknownHostException e) {
				
			// Each failure is posted to startupLayout so its dialog is shown on the main thread; no
			// stack trace is printed.
			this.owner.reviewActivity.startupLayout.post(
					new UnknownHostErrorRunnable(this));								
		}
		catch (SoapFault e) {
									
			this.owner.reviewActivity.startupLayout.post(
					new SoapFaultErrorRunnable(this));
		}
		catch (XmlPullParserException e) {
									
			this.owner.reviewActivity.startupLayout.post(
					new XmlParserErrorRunnable(this));
		}
		catch (IOException e) {
								
			this.owner.reviewActivity.startupLayout.post(
					new IoErrorRunnable(this));
		}
	}
}
