/*
 * Process-wide values that activities reach by casting getApplication(). It offers plain setters
 * and getters, a current user lookup built from preferences and a connectivity check. The stored
 * values last as long as the process, and iKitab.onCreate sets the URL, key and Arabic flag each
 * time it runs.
 */
package com.welverix.kuwaitbf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * Application-wide state: base URL, API key, language flag and exhibition code. The current user
 * is read from preferences.
 */
public class iKitabApp extends Application {

	private KeyValuePair currentUser;
	private ArrayList<Integer> ids;
	private String baseUrl;
	private String apiKey;
	/**
	 * Starts false; iKitab.onCreate sets it to true.
	 */
	private boolean arabic;
	private String notes = "";
	/**
	 * getExhibitionCode returns a non-null value even before setExhibitionCode is called.
	 */
	private String exhibitionCode = "";
	
	/**
	 * Builds a new pair from MyPrefsFile on every call. It returns null when CURRENTUSER_EMAIL is
	 * absent, and gives a null id when only the email is stored.
	 */
	public KeyValuePair  getCurrentUser() { 
		SharedPreferences settings = this.getSharedPreferences("MyPrefsFile",MODE_PRIVATE);
		String email = settings.getString("CURRENTUSER_EMAIL", null);
		if (email == null) {
			return null;
		}
		
		String id	 = settings.getString("CURRENTUSER_ID", null);
		return new KeyValuePair(email, id);
		
	}
	
	public void setCurrentUser(final KeyValuePair currentUser) {
		this.currentUser = currentUser;
	}
	
	public void setBaseUrl(final String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setArabic(boolean state) {
		this.arabic = state;
	}
	
	public String getBaseUrl() {
		return baseUrl;
	}
	
	public void setApiKey(final String apiKey) {
		this.apiKey = apiKey;
	}
	
	public String getExhibitionCode() {
		return exhibitionCode;
	}
	
	public void setExhibitionCode(final String exhibitionCode) {
		this.exhibitionCode = exhibitionCode;
	}
	
	public boolean isArabic() {
		return arabic;
	}

	/**
	 * Returns true whenever ConnectivityManager reports an active network; a null NetworkInfo
	 * gives false.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager  =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo  !=  null  ;
	}
	
	@Override
    public void onCreate() {
		
    	ids = new ArrayList<Integer>();
        super.onCreate();
    }

}
