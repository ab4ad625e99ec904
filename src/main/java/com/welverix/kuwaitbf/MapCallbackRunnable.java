/*
 * Wraps a MapImageView so that one animateStep() call can be posted or scheduled as a Runnable.
 */
package com.welverix.kuwaitbf;

class MapCallbackRunnable
implements Runnable {

	final MapActivity.MapImageView callback;
	
	MapCallbackRunnable(MapActivity.MapImageView callback) {
	
		super();
		this.callback = callback;
	}
	
	public void run() {

		this.callback.animateStep();
	}
}
