/*
 * Robolectric tests of the book results screen, reached the way a user reaches it: the launcher
 * starts, its startup fetches are awaited, a query is searched, and the intent that search starts
 * opens the list. openList follows that route. The small helpers read a row's text or cover
 * bitmap, take the first book from an intent's "mylist" extra, and check the managed dialogs. The
 * tests then drive the list's own search field, load-more button, suggestions, type picker and
 * navigation buttons. Each checks the next intent started, the adapter's contents or the dialog
 * shown. Two tests stop the network or the service and put it back afterwards.
 */
package com.welverix.kuwaitbf;

import static com.welverix.kuwaitbf.AppTestSupport.nextScreen;
import static com.welverix.kuwaitbf.AppTestSupport.open;
import static com.welverix.kuwaitbf.AppTestSupport.tapRow;
import static com.welverix.kuwaitbf.AppTestSupport.waitFor;
import static com.welverix.kuwaitbf.AppTestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velmevel.text.TextConverter;

@RunWith(RobolectricTestRunner.class)
public class BookListTest {

	/** Starts iKitab, waits for its startup fetches, searches the query there and opens the list it starts. */
	private static listOfBooksActivity openList(String query) {
		iKitab kitab = Robolectric.buildActivity(iKitab.class).setup().get();
		waitFor(() -> kitab.publisherAdapter.getCount() > 0);
		kitab.searchField.setText(query);
		kitab.searchButton.performClick();
		// nextScreen gives the intent the launcher started, and open builds the list activity from
		// it, so the list receives the same extras the app passes.
		return open(listOfBooksActivity.class, nextScreen(kitab));
	}

	@SuppressWarnings("unchecked")
	private static BookDetails firstBook(Intent intent) {
		// The book travels inside a serialized list under "mylist". The cast is unchecked because
		// the extra comes back as Serializable, and get(0) assumes the list holds at least one
		// book.
		return ((ArrayList<BookDetails>) intent.getSerializableExtra("mylist")).get(0);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static ListView results(listOfBooksActivity list) {
		return (ListView) list.findViewById(R.id.list_of_results);
	}

	/** The managed dialog shows the Arabic title, text and OK button, as isArabic() is true at start. */
	private static void assertDialog(listOfBooksActivity list, int id, int title, int text) {
		// The dialog is looked up by its managed id through the activity's shadow, and the cast
		// assumes that id was shown as an AlertDialog.
		AlertDialog dialog = (AlertDialog) shadowOf(list).getDialogById(id);
		// Each expected resource string goes through TextConverter.convert before the comparison,
		// so the check is against the converted form, not the raw resource.
		assertEquals(TextConverter.convert(list.getString(title)), shadowOf(dialog).getTitle().toString());
		assertEquals(TextConverter.convert(list.getString(text)),
				((TextView) shadowOf(dialog).getView()).getText().toString());
		// The OK label is expected on the negative button slot.
		assertEquals(TextConverter.convert(list.getString(R.string.OK_string)),
				dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void rowsShowEachBookAndATapOpensItsDetails() {
		listOfBooksActivity list = openList("crescent");
		// The query typed on the launcher comes back as the list's heading.
		assertEquals("crescent", ((TextView) list.findViewById(R.id.title1)).getText().toString());
		// All three results fit in one page, so the load-more button stays hidden.
		assertEquals(View.GONE, list.findViewById(R.id.load_more).getVisibility());
		assertEquals(3, list.bookAdapter.getCount());

		// tapRow hands back the tapped row view, and its fields are read from it below.
		View row = tapRow(results(list), 0);
		assertEquals("The Silent Dunes", text(row, R.id.title));
		assertEquals("Khalid Al Sabah", text(row, R.id.author));
		assertEquals("Crescent House Publishing - 2018", text(row, R.id.publisher));
		// The stand field shows a fixed label, written here as Unicode escapes, followed by the
		// stand number.
		assertEquals("\u0631\u0642\u0645 \u0627\u0644\u062c\u0646\u0627\u062d: h7b-12", text(row, R.id.standNumber));
		ImageView cover = (ImageView) row.findViewById(R.id.cover);
		// The drawable must be a BitmapDrawable or the cast fails; 60 is the width of the cover
		// bitmap bound to this row.
		assertEquals(60, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
		// Tapping row 0 also started the details screen, whose title extra names the tapped book.
		assertEquals("The Silent Dunes", nextScreen(list).getStringExtra("title"));

		// The Navigator's Notebook has no stand: its row hides the label.
		row = tapRow(results(list), 1);
		assertEquals(View.GONE, row.findViewById(R.id.standNumber).getVisibility());
		Intent details = nextScreen(list);
		assertEquals(bookInfoReview.class.getName(), details.getComponent().getClassName());
		assertEquals("The Navigator's Notebook", firstBook(details).getTitle());
	}

	private static Bitmap cover(View row) {
		return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.cover)).getDrawable()).getBitmap();
	}

	@Test
	public void aRowBoundAgainShowsTheCoverItWasFirstGiven() {
		listOfBooksActivity list = openList("dar");
		for (int position = 0; position < list.bookAdapter.getCount(); position++) {
			// Both calls pass a null convertView, so each inflates a fresh row; assertSame then
			// shows that the adapter gives back the very same Bitmap object for a position both
			// times.
			Bitmap first = cover(list.bookAdapter.getView(position, null, results(list)));
			assertSame(first, cover(list.bookAdapter.getView(position, null, results(list))));
		}
	}

	@Test
	public void loadMoreAppendsTheLastPageHidesTheButtonAndItsBooksOpen() throws InterruptedException {
		listOfBooksActivity list = openList("dar");
		View more = list.findViewById(R.id.load_more);
		// A query matching 17 books opens with only the first 12, so the button is shown.
		assertEquals(View.VISIBLE, more.getVisibility());
		assertEquals(12, list.bookAdapter.getCount());

		more.performClick();
		// the fetch's worker leaves the list's books alone: the page is appended on the UI thread
		for (int i = 0; i < 100 && list.bookAdapter.getCount() == 12; i++) {
			Thread.sleep(20);
		}
		assertEquals(12, list.bookAdapter.getCount());
		// Running the main looper lets the appended page land: 12 + 5 = 17. The button then hides
		// because no page is left.
		waitFor(() -> list.bookAdapter.getCount() == 17);
		assertEquals(View.GONE, more.getVisibility());
		// Positions 12 to 16 are the five books of the second page.
		assertEquals("Colors of the Gulf", list.bookAdapter.getItem(12).getTitle());
		assertEquals("Architecture of Old Kuwait", list.bookAdapter.getItem(16).getTitle());

		ListView results = results(list);
		// setSelection scrolls row 16 into view so that tapRow can reach it.
		results.setSelection(16);
		tapRow(results, 16);
		assertEquals("Architecture of Old Kuwait", firstBook(nextScreen(list)).getTitle());
	}

	@Test
	public void searchAgainOpensDetailsForOneResultAndTheListForSeveral() {
		listOfBooksActivity list = openList("dar");
		// The list screen has its own search field, and a single match skips the list and opens
		// the details directly.
		list.searchField.setText("navigator");
		list.searchButton.performClick();
		Intent details = nextScreen(list);
		assertEquals(bookInfoReview.class.getName(), details.getComponent().getClassName());
		assertEquals("The Navigator's Notebook", firstBook(details).getTitle());
		// The button is enabled again once the search finishes, so another search can follow.
		assertTrue(list.searchButton.isEnabled());

		list.searchField.setText("crescent");
		// The keyboard's search action runs the same search as the button.
		list.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent again = nextScreen(list);
		assertTrue(list.searchButton.isEnabled());
		assertEquals(listOfBooksActivity.class.getName(), again.getComponent().getClassName());
		// 3 results fit within a 12-book page, so load_more is false. The default of true means a
		// missing extra would fail this check.
		assertEquals(3, again.getIntExtra("totalcount", 0));
		assertFalse(again.getBooleanExtra("load_more", true));
		assertEquals("crescent", again.getStringExtra("title"));
	}

	@Test
	public void noMatchShowsNoRecordsAndAnEmptyFieldMissingFields() {
		listOfBooksActivity list = openList("dar");
		list.searchField.setText("xyzzy");
		list.searchButton.performClick();
		// Dialog 4 is the no-records dialog. Afterwards the search button and the loading dialog
		// must both be back to idle.
		waitForDialog(list, 4);
		assertTrue(list.searchButton.isEnabled());
		assertFalse(list.loadingDialog.isShowing());

		list.searchField.setText("");
		// An empty query brings up dialog 1, the missing-fields dialog.
		list.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForDialog(list, 1);
		assertDialog(list, 1, R.string.missing_fields, R.string.enter_fields);
	}

	@Test
	public void noNetworkOrAStoppedServiceShowsTheConnectionDialog() {
		listOfBooksActivity list = openList("dar");
		ConnectivityManager cm = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept so it can be put back for the second half of the test.
		android.net.NetworkInfo network = cm.getActiveNetworkInfo();
		// A null active network makes the device look offline to the screen.
		shadowOf(cm).setActiveNetworkInfo(null);
		list.searchField.setText("dar");
		list.searchButton.performClick();
		waitForDialog(list, 2);
		assertDialog(list, 2, R.string.conn_fail, R.string.check_conn);
		// Dismissing dialog 2 lets the next wait see it shown again.
		list.dismissDialog(2);

		shadowOf(cm).setActiveNetworkInfo(network);
		// With the network back, a stopped service must give the same dialog 2. The finally turns
		// the service on again even if an assert fails.
		AppTestSupport.service(false);
		try {
			list.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			waitForDialog(list, 2);
			assertTrue(list.searchButton.isEnabled());
		} finally {
			AppTestSupport.service(true);
		}
	}

	@Test
	public void suggestionsFillWhileTypingAndATapSearchesTheSuggestion() {
		listOfBooksActivity list = openList("dar");
		// Two edits, a prefix and then the full phrase; the suggestions list appears once a lookup
		// for the typed text answers.
		list.searchField.setText("pea");
		list.searchField.setText("pearl divers");
		waitFor(() -> list.suggestionsList.getVisibility() == View.VISIBLE);
		assertEquals("The Pearl Divers of Failaka", list.suggestionsList.getAdapter().getItem(0));

		// Tapping a suggestion opens that book's details and hides the suggestions, and the list's
		// own view shows again.
		tapRow(list.suggestionsList, 0);
		Intent details = nextScreen(list);
		assertEquals(bookInfoReview.class.getName(), details.getComponent().getClassName());
		assertEquals("The Pearl Divers of Failaka", details.getStringExtra("title"));
		assertEquals(View.GONE, list.suggestionsList.getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.activity_list_of_books).getVisibility());
	}

	@Test
	public void typePickerSetsTheTypeAndIconAndLoadMoreSearchesThatType() {
		listOfBooksActivity list = openList("dar");
		list.searchTypeButton.performClick();
		assertEquals(View.VISIBLE, list.searchTypeList.getVisibility());

		// Row 3 of the type list sets the publisher type "pub" and swaps the button's icon to
		// match.
		tapRow(list.searchTypeList, 3);
		assertEquals("pub", list.searchType);
		// getCreatedFromResId names the drawable resource behind the background, which tells which
		// icon is shown.
		assertEquals(R.drawable.publisher_icon, shadowOf(list.searchTypeButton.getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, list.searchTypeList.getVisibility());

		// All 17 "dar" books match by publisher, so page 2 of a publisher search is the same 5.
		list.findViewById(R.id.load_more).performClick();
		waitFor(() -> list.bookAdapter.getCount() == 17);
		assertEquals("Architecture of Old Kuwait", list.bookAdapter.getItem(16).getTitle());
	}

	@Test
	public void backFinishesAndHomeReturnsToTheStartScreen() {
		listOfBooksActivity list = openList("dar");
		// Home returns to the launcher with CLEAR_TOP. The mask checks only that flag bit,
		// whatever other flags are set.
		list.findViewById(R.id.home).performClick();
		Intent home = nextScreen(list);
		assertEquals(iKitab.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Back needs no intent; it finishes the list screen.
		list.findViewById(R.id.back).performClick();
		assertTrue(list.isFinishing());
	}
}
