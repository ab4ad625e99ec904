/*
 * Robolectric tests of the launcher screen. It starts fetches on creation, then handles searches,
 * suggestions, the publisher list, the search-type picker, the language toggle, the info popovers,
 * and the buttons that open the map and events screens. Most tests call startKitab, which waits
 * until the publisher adapter has rows as the sign that the startup fetches are done. They then
 * act and check the next intent, a managed dialog by id (1 missing fields, 2 connection failure, 4
 * no records) or a view's state. Two tests build the activity without waiting: one with a stored
 * user in the preferences, one reading the catalogue database the launcher fills at start.
 */
package com.welverix.kuwaitbf;

import static com.welverix.kuwaitbf.AppTestSupport.nextScreen;
import static com.welverix.kuwaitbf.AppTestSupport.tapRow;
import static com.welverix.kuwaitbf.AppTestSupport.waitFor;
import static com.welverix.kuwaitbf.AppTestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velmevel.text.TextConverter;

@RunWith(RobolectricTestRunner.class)
public class StartupScreenTest {

	/** Starts the launcher as the app does and waits for its startup fetches (code, publishers). */
	static iKitab startKitab() {
		iKitab kitab = Robolectric.buildActivity(iKitab.class).setup().get();
		waitFor(() -> kitab.publisherAdapter.getCount() > 0);
		return kitab;
	}

	private static void search(iKitab kitab, String query) {
		kitab.searchField.setText(query);
		kitab.searchButton.performClick();
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<BookDetails> books(Intent intent) {
		// The unchecked cast is needed because the extra comes back as Serializable.
		return (ArrayList<BookDetails>) intent.getSerializableExtra("mylist");
	}

	private static int background(View v) {
		// Names the drawable resource behind a view's background, which is how the tests tell
		// which icon or art is shown.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void searchWithSeveralResultsOpensTheListWithLoadMore() {
		iKitab kitab = startKitab();
		search(kitab, "dar");

		Intent list = nextScreen(kitab);
		assertEquals(listOfBooksActivity.class.getName(), list.getComponent().getClassName());
		// The first page holds 12 of the 17 matches, so load_more is set and totalcount carries
		// the full 17.
		assertEquals(12, books(list).size());
		assertEquals(17, list.getIntExtra("totalcount", 0));
		assertTrue(list.getBooleanExtra("load_more", false));
		assertEquals("dar", list.getStringExtra("title"));
		assertTrue(kitab.searchButton.isEnabled());
	}

	@Test
	public void keyboardSearchWithOneResultOpensTheBook() {
		iKitab kitab = startKitab();
		kitab.searchField.setText("navigator");
		// The keyboard's search action runs the same search as the button.
		kitab.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

		Intent book = nextScreen(kitab);
		assertEquals(bookInfoReview.class.getName(), book.getComponent().getClassName());
		// A single match skips the list and opens that book's details.
		assertEquals("The Navigator's Notebook", books(book).get(0).getTitle());
	}

	@Test
	public void searchWithNoMatchShowsNoRecordsDialog() {
		iKitab kitab = startKitab();
		search(kitab, "xyzzy");
		waitForDialog(kitab, 4);
		assertTrue(kitab.searchButton.isEnabled());
	}

	@Test
	public void emptyFieldShowsMissingFieldsInTheChosenLanguage() {
		iKitab kitab = startKitab();
		search(kitab, "");
		waitForDialog(kitab, 1);
		// Arabic is on at start, so the title is the converted form of the Arabic resource.
		AlertDialog arabic = (AlertDialog) shadowOf(kitab).getDialogById(1);
		assertEquals(TextConverter.convert(kitab.getString(R.string.missing_fields)),
				shadowOf(arabic).getTitle().toString());

		// removeDialog drops the cached managed dialog, so showing id 1 again builds it anew in
		// English rather than reusing the Arabic one.
		kitab.removeDialog(1);
		((iKitabApp) kitab.getApplication()).setArabic(false);
		search(kitab, "");
		AlertDialog english = (AlertDialog) shadowOf(kitab).getDialogById(1);
		// The English title comes from its own resource and is not converted.
		assertEquals(kitab.getString(R.string.missing_fields_eng), shadowOf(english).getTitle().toString());
	}

	@Test
	public void noNetworkShowsConnectionDialog() {
		iKitab kitab = startKitab();
		ConnectivityManager cm = (ConnectivityManager) kitab.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the launcher see the device as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		search(kitab, "dar");
		waitForDialog(kitab, 2);
		assertTrue(kitab.searchButton.isEnabled());
	}

	@Test
	public void serviceFailureShowsConnectionDialogAndReenablesSearch() {
		iKitab kitab = startKitab();
		// The finally turns the service back on even if the wait or assert fails.
		AppTestSupport.service(false);
		try {
			search(kitab, "dar");
			waitForDialog(kitab, 2);
			assertTrue(kitab.searchButton.isEnabled());
		} finally {
			AppTestSupport.service(true);
		}
		// A fault from the service: an exhibition code it does not know.
		kitab.removeDialog(2);
		((iKitabApp) kitab.getApplication()).setExhibitionCode("zz");
		search(kitab, "dar");
		waitForDialog(kitab, 2);
	}

	@Test
	public void titleSuggestionsAppearWhileTypingAndATapSearchesIt() {
		iKitab kitab = startKitab();
		kitab.searchField.setText("pea");
		// Two edits, a prefix and then the full phrase; the suggestions list appears once a lookup
		// for the typed text answers.
		kitab.searchField.setText("pearl divers");
		waitFor(() -> kitab.suggestionsList.getVisibility() == View.VISIBLE);
		assertEquals("The Pearl Divers of Failaka", kitab.suggestionsList.getAdapter().getItem(0));

		tapRow(kitab.suggestionsList, 0);
		Intent book = nextScreen(kitab);
		assertEquals(bookInfoReview.class.getName(), book.getComponent().getClassName());
		assertEquals("The Pearl Divers of Failaka", book.getStringExtra("title"));
	}

	@Test
	public void publishersAreFetchedAtStartAndATapSearchesThePublisher() {
		iKitab kitab = startKitab();
		// 11 publishers come back from the startup fetch, which also stores the exhibition code on
		// the application.
		assertEquals(11, kitab.publisherAdapter.getCount());
		assertEquals("ku", ((iKitabApp) kitab.getApplication()).getExhibitionCode());
		// The publisher list stays hidden until its button is pressed.
		assertEquals(View.GONE, kitab.publishersList.getVisibility());

		kitab.findViewById(R.id.publishersButton).performClick();
		assertEquals(View.VISIBLE, kitab.publishersList.getVisibility());
		assertEquals("Dar Al Bayan", kitab.publishersList.getAdapter().getItem(2));

		// Tapping publisher row 2 searches by that publisher: 4 books, each carrying that
		// publisher's name.
		tapRow(kitab.publishersList, 2);
		Intent list = nextScreen(kitab);
		assertEquals(listOfBooksActivity.class.getName(), list.getComponent().getClassName());
		assertEquals(4, books(list).size());
		for (BookDetails book : books(list)) {
			assertEquals("Dar Al Bayan", book.getPublisher());
		}
	}

	@Test
	public void typePickerSetsTheTypeAndTheButtonIcon() {
		iKitab kitab = startKitab();
		kitab.searchTypeButton.performClick();
		assertEquals(View.VISIBLE, kitab.searchTypeList.getVisibility());

		// Row 2 of the type list sets the author type "ath" and the author icon.
		tapRow(kitab.searchTypeList, 2);
		assertEquals("ath", kitab.searchType);
		assertEquals(R.drawable.author_icon, background(kitab.searchTypeButton));
		assertEquals(View.GONE, kitab.searchTypeList.getVisibility());
	}

	@Test
	public void bottomRowControlsShowWholeAndApart() {
		iKitab kitab = startKitab();
		int width = kitab.getResources().getDisplayMetrics().widthPixels;
		int[] ids = {R.id.contactUsButton, R.id.infoButton, R.id.mapButton, R.id.eventsButton, R.id.engButton};
		Rect[] frames = new Rect[ids.length];
		for (int i = 0; i < ids.length; i++) {
			View control = kitab.findViewById(ids[i]);
			int[] at = new int[2];
			control.getLocationInWindow(at);
			// The frame is in window coordinates, built from the control's location and size.
			frames[i] = new Rect(at[0], at[1], at[0] + control.getWidth(), at[1] + control.getHeight());
			// Every control must have some width and lie between the left edge and the display
			// width.
			assertTrue(frames[i].toString(), control.getWidth() > 0 && at[0] >= 0 && frames[i].right <= width);
			// Each frame is checked against all earlier ones, so every pair is compared once.
			for (int j = 0; j < i; j++) {
				assertFalse(frames[j] + " " + frames[i], Rect.intersects(frames[j], frames[i]));
			}
		}
	}

	@Test
	public void languageToggleSwapsTheArtAndTheFlag() {
		iKitab kitab = startKitab();
		Button eng = (Button) kitab.findViewById(R.id.engButton);
		iKitabApp app = (iKitabApp) kitab.getApplication();

		// Each press flips the language on the application and swaps the search art and the flag
		// to match.
		eng.performClick();
		assertFalse(app.isArabic());
		assertEquals(R.drawable.search_english_thick, background(kitab.searchButton));
		assertEquals(R.drawable.arabic_thick, background(eng));

		eng.performClick();
		assertTrue(app.isArabic());
		assertEquals(R.drawable.search_arabic_thick, background(kitab.searchButton));
		assertEquals(R.drawable.english_thick, background(eng));
	}

	@Test
	public void infoAndContactButtonsShowThePopoverThatATapCloses() {
		iKitab kitab = startKitab();
		ViewGroup root = (ViewGroup) kitab.startupView;
		int children = root.getChildCount();
		String info = kitab.getString(R.string.fair_info);

		for (int button : new int[] {R.id.infoButton, R.id.contactUsButton}) {
			kitab.findViewById(button).performClick();
			// The popover is added as one more child at the end of the root.
			assertEquals(children + 1, root.getChildCount());
			View popover = root.getChildAt(children);
			// The check is against the popover's class as it stands.
			assertTrue(popover instanceof d.b.a.a.c_2);
			assertTrue(findText(popover, info));

			// Tapping the popover removes it and restores the child count, so the next button
			// starts from the same count.
			popover.performClick();
			assertEquals(children, root.getChildCount());
		}
	}

	private static boolean findText(View v, String text) {
		// contentEquals is used because getText returns a CharSequence, which need not be a
		// String.
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return true;
		}
		// Searches depth-first through nested ViewGroups and stops at the first match.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (findText(((ViewGroup) v).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void mapAndEventsButtonsOpenTheirScreens() {
		iKitab kitab = startKitab();
		kitab.findViewById(R.id.mapButton).performClick();
		Intent map = nextScreen(kitab);
		assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
		// "-1" is the stand number the map gets when opened from here, with no stand to mark.
		assertEquals("-1", map.getStringExtra("standNum"));

		kitab.findViewById(R.id.eventsButton).performClick();
		assertEquals(EventsActivity.class.getName(), nextScreen(kitab).getComponent().getClassName());
	}

	@Test
	public void storedUserClosesTheScreenAndGetsAFolder() {
		Context app = RuntimeEnvironment.getApplication();
		// The stored user is written before the activity is built, so the launcher finds it during
		// creation.
		app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
				.putString("CURRENTUSER_EMAIL", "reader@example.com")
				.putString("CURRENTUSER_ID", "42").commit();

		iKitab kitab = Robolectric.buildActivity(iKitab.class).setup().get();

		// With a user stored, the launcher finishes at once and makes a folder named by the stored
		// id under its files dir. It never sets up the search field, which stays null.
		assertTrue(kitab.isFinishing());
		assertTrue(new File(kitab.getFilesDir(), "42").isDirectory());
		assertEquals(null, kitab.searchField);
	}

	@Test
	public void startFillsTheCatalogueWithEachRowsPublisherAndYear() {
		iKitab kitab = Robolectric.buildActivity(iKitab.class).setup().get();
		// The database is opened read-only at the path the launcher uses, straight after setup and
		// with no wait.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(kitab.getDatabasePath("VelmeVel4.sqlite").getPath(),
				null, SQLiteDatabase.OPEN_READONLY);
		// Row 3's publishId column holds the publisher's name as text, and year is read as an
		// integer.
		try (Cursor c = db.rawQuery("select title, publishId, year from Book where id = ?", new String[] {"3"})) {
			assertTrue(c.moveToFirst());
			assertEquals("موسم الهجرة الى الشمال", c.getString(0));
			assertEquals("دار المثال للنشر", c.getString(1));
			assertEquals(2019, c.getInt(2));
		}
		// The catalogue holds exactly six books after start.
		try (Cursor c = db.rawQuery("select count(*) from Book", null)) {
			c.moveToFirst();
			assertEquals(6, c.getInt(0));
		}
		db.close();
	}
}
