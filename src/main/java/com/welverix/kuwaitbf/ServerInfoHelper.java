/*
 * getBaseUrl returns one constant address on every call; nothing is read or built at run time.
 */
package com.welverix.kuwaitbf;

import android.content.Context;

/**
 * Gives the address of the fair's search web service.
 */
class ServerInfoHelper {
	final Context context;

	ServerInfoHelper(Context context) {
		this.context = context;
	}

	String getBaseUrl() {
		return "https://www.velmevel.example/websr_search/";
	}
}
