/*
 * Robolectric tests of the events screen and the single-event screen. Each test starts the
 * launcher, waits for its startup fetches, sets the language on the application and taps the
 * events button. It then opens the events screen from that intent and waits until all three pages
 * have filled its adapter. The fixture lists hold the nine titles expected in each language, in
 * the order they load. Helpers lay the list out at a chosen height to get real rows, and turn
 * dd/MM/yyyy dates into the text and millisecond forms expected in share and calendar intents. One
 * test swaps the JVM default locale and one stops the service, and both restore them in finally
 * blocks.
 */
package com.welverix.kuwaitbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.CalendarContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

	/**
	 * Nine titles, three pages in load order; titles() must match them exactly and in this order.
	 */
	private static final List<String> ARABIC_TITLES = Arrays.asList("حفل توقيع كتاب تاريخ الكويت الحديث",
			"أمسية شعرية", "ندوة الرواية الخليجية", "ورشة الرسم للأطفال", "محاضرة عن تاريخ الغوص",
			"توقيع ديوان ليالي الصحراء", "مسابقة القراءة", "لقاء مع الكتاب الشباب", "حفل الختام");
	/**
	 * The same nine events as the app shows them when Arabic is off.
	 */
	private static final List<String> ENGLISH_TITLES = Arrays.asList("Opening Ceremony",
			"Meet the Author Sara Al Mutawa", "Children Storytelling Hour", "Calligraphy Workshop",
			"Panel on Digital Publishing", "Poetry Evening in English", "Translation Seminar",
			"Cooking Demonstration with Nadia Karim", "Young Writers Award");

	/**
	 * Starts iKitab, lets its startup fetches answer (they set the exhibition code), taps its events
	 * button and returns the screen's intent.
	 */
	private static Intent eventsIntent(boolean arabic) {
		iKitab kitab = Robolectric.buildActivity(iKitab.class).setup().get();
		AppTestSupport.waitFor(() -> kitab.publisherAdapter.getCount() > 0);
		((iKitabApp) kitab.getApplication()).setArabic(arabic);
		kitab.findViewById(R.id.eventsButton).performClick();
		Intent intent = AppTestSupport.nextScreen(kitab);
		assertEquals(EventsActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Opens the events screen and waits until the third page's adapter is shown. */
	private static EventsActivity openLoadedEvents(boolean arabic) {
		EventsActivity events = AppTestSupport.open(EventsActivity.class, eventsIntent(arabic));
		// each page's onPostExecute makes a new adapter holding a copy (items) of the list so far
		AppTestSupport.waitFor(() -> events.adapter != null && events.adapter.items.size() == 9);
		return events;
	}

	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		// Reads whatever adapter the list holds now, so after filtering only the matching titles
		// come back.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			titles.add(((EventItem) list.getAdapter().getItem(i)).getTitle());
		}
		return titles;
	}

	/** Lays the list out at this height and returns the row shown at position. */
	private static View row(ListView list, int position, int height) {
		// An exact 800 px width and the given height make the list lay out real child rows; a
		// taller list lays out more of them.
		list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 800, height);
		// Child views are counted from the first visible row. For example, position 3 with first
		// visible position 3 is child 0.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** The event date as the app stores it: dd/MM/yyyy parsed, in Date.toString form. */
	private static String stored(String date) throws ParseException {
		// Parsed in the JVM default time zone, so the text matches only if the app formats the
		// date the same way.
		return new SimpleDateFormat("dd/MM/yyyy").parse(date).toString();
	}

	private static long millis(String date) throws ParseException {
		// Midnight of that day in the default time zone, as epoch milliseconds.
		return new SimpleDateFormat("dd/MM/yyyy").parse(date).getTime();
	}

	@Test
	public void threePagesOfArabicEventsLoadAndDateLabelFollowsFirstVisibleRow() {
		EventsActivity events = openLoadedEvents(true);
		ListView list = (ListView) events.findViewById(R.id.events_lists);

		// page reaches 3 once all three fetches have run.
		assertEquals(3, events.page);
		assertEquals(ARABIC_TITLES, titles(list));
		// The date label starts out showing the first row's date.
		assertEquals("Wed Nov 13", events.dateText.getText().toString());

		list.setSelection(3);
		row(list, 3, 100); // a short list, so the selected row can come first

		// A 100 px list with row 3 selected puts row 3 at the top, and the label follows that
		// row's date.
		assertEquals(3, list.getFirstVisiblePosition());
		assertEquals("Sat Nov 16", events.dateText.getText().toString());
	}

	@Test
	public void englishEventsShowWhenNotArabicAndTypingFiltersByTitleOrDescription() {
		EventsActivity events = openLoadedEvents(false);
		ListView list = (ListView) events.findViewById(R.id.events_lists);
		assertEquals(ENGLISH_TITLES, titles(list));

		// event 5 has it in its title, event 3 in its description
		events.searchText.setText("Children");

		assertEquals(Arrays.asList("Meet the Author Sara Al Mutawa", "Children Storytelling Hour"), titles(list));

		events.searchText.setText("");

		// Clearing the text brings back all nine in the original order.
		assertEquals(ENGLISH_TITLES, titles(list));
	}

	@Test
	public void rowShareOpensChooserAndRowSaveOpensCalendarInsert() throws ParseException {
		EventsActivity events = openLoadedEvents(true);
		// A 4000 px height lays out row 0, so its share and save buttons exist as views.
		View row = row((ListView) events.findViewById(R.id.events_lists), 0, 4000);

		row.findViewById(R.id.shareButton).performClick();

		Intent chooser = shadowOf(events).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The share text is the title, the stored date, a Stand line and the description, each on
		// its own line.
		assertEquals("حفل توقيع كتاب تاريخ الكويت الحديث\n" + stored("13/11/2019")
				+ "\nStand: h7b-5\nيوقع المؤلف عبدالله الصالح كتابه.", send.getStringExtra(Intent.EXTRA_TEXT));

		row.findViewById(R.id.saveButton).performClick();

		Intent insert = shadowOf(events).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, insert.getAction());
		assertEquals("vnd.android.cursor.item/event", insert.getType());
		// Begin is midnight of the event day, and the end is 3,600,000 ms, one hour, later.
		long begin = millis("13/11/2019");
		assertEquals(begin, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
		assertEquals(begin + 3600000, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
		assertEquals("حفل توقيع كتاب تاريخ الكويت الحديث", insert.getStringExtra(CalendarContract.Events.TITLE));
	}

	@Test
	public void tappingAFilteredRowOpensEventInfoShowingThatEvent() {
		EventsActivity events = openLoadedEvents(true);
		ListView list = (ListView) events.findViewById(R.id.events_lists);
		// Two events match the filter word. Tapping position 1 must open the second filtered
		// event, not the second event of the full list.
		events.searchText.setText("توقيع");
		assertEquals(Arrays.asList("حفل توقيع كتاب تاريخ الكويت الحديث", "توقيع ديوان ليالي الصحراء"), titles(list));

		AppTestSupport.tapRow(list, 1);
		EventInfo info = AppTestSupport.open(EventInfo.class, AppTestSupport.nextScreen(events));

		assertEquals("توقيع ديوان ليالي الصحراء", ((TextView) info.findViewById(R.id.title)).getText().toString());
		assertEquals("Mon Nov 18", ((TextView) info.findViewById(R.id.date)).getText().toString());
		assertEquals("يوقع الشاعر أحمد الراشد ديوانه.", ((TextView) info.findViewById(R.id.desc)).getText().toString());
		// The event screen must show an actual cover bitmap, not an empty image view.
		BitmapDrawable cover = (BitmapDrawable) ((ImageView) info.findViewById(R.id.cover)).getDrawable();
		assertNotNull(cover);
		assertNotNull(cover.getBitmap());
	}

	@Test
	public void eventInfoSavesToCalendarSharesHasShareMenuAndGoesBack() throws ParseException {
		EventsActivity events = openLoadedEvents(false);
		// Row 2 of the English list is the third event.
		AppTestSupport.tapRow((ListView) events.findViewById(R.id.events_lists), 2);
		EventInfo info = AppTestSupport.open(EventInfo.class, AppTestSupport.nextScreen(events));

		info.findViewById(R.id.saveEventButton).performClick();

		Intent insert = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, insert.getAction());
		long begin = millis("15/11/2019");
		assertEquals(begin, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
		assertEquals(begin + 3600000, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
		assertEquals("Children Storytelling Hour", insert.getStringExtra(CalendarContract.Events.TITLE));

		info.findViewById(R.id.shareButton).performClick();

		Intent chooser = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("Children Storytelling Hour\n"));
		assertTrue(text, text.contains("رقم الجناح: h6-14\n"));

		// The PopupMenu only supplies an empty Menu for the activity to fill; it is never shown.
		Menu menu = new PopupMenu(info, info.findViewById(R.id.title)).getMenu();
		// True from onCreatePanelMenu means the menu is to be displayed.
		assertTrue(info.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		MenuItem share = menu.findItem(R.id.fb_share);
		assertEquals("Share", share.getTitle().toString());
		assertTrue(share.getActionProvider() instanceof ShareActionProvider);

		info.findViewById(R.id.backButton).performClick();

		assertTrue(info.isFinishing());
	}

	@Test
	public void aStoppedServiceShowsTheConnectionDialogOverAnEmptyList() {
		// The intent is built while the service still answers, because the launcher's startup
		// fetches need it. Only the events screen's own fetches then fail.
		Intent intent = eventsIntent(true);
		AppTestSupport.service(false);
		try {
			EventsActivity events = AppTestSupport.open(EventsActivity.class, intent);
			// All three page fetches still run to the end, leaving page at 3, the connection
			// dialog shown and no items.
			AppTestSupport.waitFor(() -> events.page == 3);
			AppTestSupport.waitForDialog(events, 2);
			assertEquals(0, events.adapter.getCount());
		} finally {
			AppTestSupport.service(true);
		}
	}

	@Test
	public void savingToTheCalendarWorksUnderAnArabicLocale() throws ParseException {
		EventsActivity events = openLoadedEvents(false);
		ListView list = (ListView) events.findViewById(R.id.events_lists);
		// begin is computed before the locale changes, so it serves as the reference value.
		long begin = millis("15/11/2019");
		Locale locale = Locale.getDefault();
		// Locale.setDefault is JVM-wide. Both save buttons must give the same begin time under an
		// Arabic default locale, and the finally puts the old locale back for later tests.
		Locale.setDefault(new Locale("ar"));
		try {
			row(list, 2, 4000).findViewById(R.id.saveButton).performClick();
			assertEquals(begin, shadowOf(events).getNextStartedActivity().getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

			AppTestSupport.tapRow(list, 2);
			EventInfo info = AppTestSupport.open(EventInfo.class, AppTestSupport.nextScreen(events));
			info.findViewById(R.id.saveEventButton).performClick();
			assertEquals(begin, shadowOf(info).getNextStartedActivity().getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
