/*
 * Runnable posted by SuggestionsLoadTask on XmlPullParserException; run does nothing.
 */
package com.welverix.kuwaitbf;

class ParserErrorNoOpTask implements Runnable {

	@Override
	public void run() {
	}

	final SuggestionsLoadTask task;
	
	ParserErrorNoOpTask(SuggestionsLoadTask task) {
		this.task = task;
	}
}
