/*
 * Start command of the app here, where Robolectric is its host (no device or emulator): it
 * launches the launcher activity that the manifest names, under its Application, against the web
 * service stand-in (started by velmevel.service.ServiceListener), lets the startup fetches answer,
 * opens the publishers list and prints what the screen then shows.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package velmevel.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		Resources res = activity.getResources();
		int publishersId = res.getIdentifier("publishersList", "id", activity.getPackageName());
		ListView publishers = (ListView) activity.findViewById(publishersId);
		long end = System.currentTimeMillis() + 20000;
		while ((publishers.getAdapter() == null || publishers.getAdapter().getCount() == 0)
				&& System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		activity.findViewById(res.getIdentifier("publishersButton", "id", activity.getPackageName()))
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + launcher.getSimpleName() + " (" + activity.getApplication().getClass().getSimpleName() + ")");
		print(activity.getWindow().getDecorView(), res, "");
	}

	private static void print(View v, Resources res, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String name = v.getId() > 0 ? res.getResourceEntryName(v.getId()) : "";
		String line = indent + v.getClass().getSimpleName() + (name.isEmpty() ? "" : " #" + name);
		if (v instanceof TextView) {
			line += " \"" + ((TextView) v).getText() + "\"";
		}
		if (v instanceof ListView) {
			Adapter adapter = ((ListView) v).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				line += "\n" + indent + "  - " + adapter.getItem(i);
			}
			System.out.println(line);
			return;
		}
		System.out.println(line);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), res, indent + "  ");
			}
		}
	}
}
