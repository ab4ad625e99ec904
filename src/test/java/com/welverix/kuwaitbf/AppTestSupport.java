/*
 * Static helpers for Robolectric tests in which the app does its work on real background threads.
 * waitFor alternates idling the paused main looper with short sleeps, so results posted by workers
 * get run. tapRow, nextScreen and open let a test move between screens the way a user does.
 * service and waitForDialog cover the server being up and dialogs being shown.
 */
package com.welverix.kuwaitbf;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Helpers shared by the screens' tests: waiting on the app's worker threads, rows, screens. */
final class AppTestSupport {

	private AppTestSupport() {
	}

	/** Runs the main looper until the condition holds; worker threads post their results to it. */
	static void waitFor(BooleanSupplier condition) {
		// Fifteen seconds of wall-clock time, because the worker threads run in real time and not
		// on Robolectric's scheduler.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// Runs whatever the workers have posted so far. Without this, their posts would sit in
			// the queue and the condition could never become true.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// One more idle runs any posts that arrived together with the awaited change.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lays out the list and taps its row as a finger would: the row's own listener if it has one. */
	static View tapRow(ListView list, int position) {
		// A ListView creates row views only during layout. An exact 800 by 4000 size gives it room
		// to lay out the rows the tests tap.
		list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 800, 4000);
		// Only visible rows have child views, so the adapter position is made relative to the
		// first visible one.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		if (row.hasOnClickListeners()) {
			row.performClick();
		} else {
			list.performItemClick(row, position, list.getItemIdAtPosition(position));
		}
		shadowOf(Looper.getMainLooper()).idle();
		return row;
	}

	/** Waits for the activity to start another screen, and returns that screen's intent. */
	static Intent nextScreen(Activity activity) {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// peek waits without consuming the intent, and get then removes it, so the next call waits
		// for a newer screen.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Opens the screen that the intent names, as the system would. */
	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Stops (false) or restarts (true) the web service stand-in. It runs outside Robolectric's
	 * sandbox, so it is reached through the system class loader.
	 */
	static void service(boolean up) {
		try {
			// start and stop are static, hence the null receiver in invoke.
			ClassLoader.getSystemClassLoader().loadClass("velmevel.service.StandInServer")
					.getMethod(up ? "start" : "stop").invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits until the activity shows the managed dialog with this id. */
	static void waitForDialog(Activity activity, int id) {
		// All three must hold, so a dialog with this id that was shown earlier and then dismissed
		// does not end the wait.
		waitFor(() -> Integer.valueOf(id).equals(shadowOf(activity).getLastShownDialogId())
				&& shadowOf(activity).getDialogById(id) != null
				&& shadowOf(activity).getDialogById(id).isShowing());
	}
}
