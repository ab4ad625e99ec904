/*
 * Fetches title suggestions off the main thread and reports back by posting to startupView. On a
 * success status it stores the suggestions and a new SuggestionAdapter on the activity, then posts
 * UpdateListAdapterRunnable; any other status posts ShowDialogFourRunnable. Each of the four
 * caught exception types posts its own error runnable.
 */
package com.welverix.kuwaitbf;

import velmevel.remote.SuggestionFetcher;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

class SuggestionsFetchRunnable implements Runnable{
	final SuggestionTextWatcher owner;
	final SuggestionFetcher request;

	SuggestionsFetchRunnable(SuggestionTextWatcher owner, 
										SuggestionFetcher request){
		this.owner = owner;
		this.request = request;
	}
	
	@Override
	public void run() {
		// UnknownHostException is a subclass of IOException, so it must be caught first, or its
		// catch would be unreachable and fail to compile.
		try {
			
			// Blocks this thread until the fetch ends; its declared failures land in the catches
			// below.
			request.fetchSuggestions();
			
			String responseMessage = request.getStatus();
			System.out.println("getSuggestionsWebServiceInterface"
					+ " responseMessage: " + responseMessage);
		
			if (responseMessage.equals("success")) {
				System.out.println("successfully got suggestions");

				// Both fields are assigned before the post, so UpdateListAdapterRunnable runs
				// after they are set.
				owner.activity.titleSuggestions=  request.getSuggestions();
				owner.activity.suggestionsAdapter = 
											new SuggestionAdapter(
													  owner.activity, 
													  owner.activity.titleSuggestions);
					
					// UI updates run on the view's thread
					owner.activity.startupView.
						post(new UpdateListAdapterRunnable(this));
				} else {
					owner.activity.startupView.
					post(new ShowDialogFourRunnable(this));
				}
				
		} catch (UnknownHostException exception) {
			System.out.println("CUnknownHostException");
			owner.activity.startupView.
			post(new SuggestionsFetchHostErrorRunnable(this));
		} catch (SoapFault soapFlt) {
			System.out.println("soap fault");
			owner.activity.startupView.
			post(new SuggestionsFetchSoapFaultRunnable(this));
			soapFlt.printStackTrace();
		} catch (XmlPullParserException parserError) {
			System.out.println("Parser error");
			owner.activity.startupView.
			post(new SuggestionsFetchParserErrorRunnable(this));
			 
			parserError.printStackTrace();
		} catch (IOException ioException) {
			System.out.println("IOException");
			owner.activity.startupView.
			post(new SuggestionsFetchIoErrorRunnable(this));
			ioException.printStackTrace();
		}
	}
	
}
