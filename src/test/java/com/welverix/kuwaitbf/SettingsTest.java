/*
 * Checks the settings screen: its list has four entries, and tapping one shows a toast naming the
 * position and that entry's text.
 */
package com.welverix.kuwaitbf;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void tappedEntryIsNamedInAToast() {
		settingActivity activity = Robolectric.buildActivity(settingActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		assertEquals(4, list.getAdapter().getCount());

		AppTestSupport.tapRow(list, 2);

		// Position 2 is the third entry, so the toast reads # 2.
		assertEquals("You clicked # 2, which is string: Change Language", ShadowToast.getTextOfLatestToast());
	}
}
