/*
 * End-to-end tests of the bookInfoReview screen against the running web service. Each test starts
 * iKitab, searches a query that yields one book, and builds the details screen from the intent
 * iKitab started. It then drives taps, searches and dialogs and checks the extras of the next
 * screen. Expected titles, stands, coordinates and counts are the service's answers for each
 * query.
 */
package com.welverix.kuwaitbf;

import static com.welverix.kuwaitbf.AppTestSupport.nextScreen;
import static com.welverix.kuwaitbf.AppTestSupport.open;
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
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velmevel.text.TextConverter;

@RunWith(RobolectricTestRunner.class)
public class BookDetailsTest {

	/** Starts iKitab, waits for its startup fetches, searches a one-result query there and opens the book. */
	private static bookInfoReview openBook(String query) {
		// A non-empty publisher adapter marks the end of the startup fetch, and the search starts
		// only after it.
		iKitab kitab = Robolectric.buildActivity(iKitab.class).setup().get();
		waitFor(() -> kitab.publisherAdapter.getCount() > 0);
		kitab.searchField.setText(query);
		kitab.searchButton.performClick();
		// Robolectric does not start the next screen by itself, so it is built from the intent
		// iKitab recorded.
		return open(bookInfoReview.class, nextScreen(kitab));
	}

	private static String screenName(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void showsTheBookWithItsStandCoverAndCleanDescription() {
		bookInfoReview book = openBook("desert stars");
		// Author and publisher lines expect a fixed label before the value. The stand view adds
		// leading spaces and a trailing mark. The description's two parts are joined with no space
		// between them.
		assertEquals("Desert Stars", book.titleView.getText().toString());
		assertEquals("\u0627\u0644\u0645\u0624\u0644\u0641: Ahmad Al Rashid", book.authorView.getText().toString());
		assertEquals("\u062f\u0627\u0631 \u0627\u0644\u0646\u0634\u0631: Dar Al Bayan - 2019", book.publisherView.getText().toString());
		assertEquals("Poems about the desert night.First edition.", book.descriptionView.getText().toString());
		assertEquals("  h5-12 \u064e", book.standNumberView.getText().toString());
		assertEquals(View.VISIBLE, book.standNumberView.getVisibility());
		assertEquals(View.GONE, book.reviewLabel.getVisibility());
		// The decoded cover bitmap must be 80 pixels high.
		assertEquals(80, ((BitmapDrawable) book.coverView.getDrawable()).getBitmap().getHeight());
	}

	@Test
	public void aBookWithoutStandShowsTheNoStandLabel() {
		// This query's book has no stand, so the stand view is gone and reviewLabel shows
		// no_stand_num_ar instead.
		bookInfoReview book = openBook("navigator");
		assertEquals(View.GONE, book.standNumberView.getVisibility());
		assertEquals(View.VISIBLE, book.reviewLabel.getVisibility());
		assertEquals(book.getString(R.string.no_stand_num_ar), book.reviewLabel.getText().toString());
	}

	@Test
	public void shareOffersAChooserWithTheBooksText() {
		bookInfoReview book = openBook("desert stars");
		book.shareButton.performClick();
		// Share starts a chooser wrapping a plain-text ACTION_SEND. The text begins with the
		// title, author and publisher lines and holds a labelled stand line ending in h5-12.
		Intent chooser = nextScreen(book);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("Desert Stars\nAhmad Al Rashid\nDar Al Bayan - 2019\n"));
		assertTrue(text, text.contains("\u0631\u0642\u0645 \u0627\u0644\u062c\u0646\u0627\u062d: h5-12\n"));
	}

	@Test
	public void tappingTheStandOpensTheHallMapAtItsCoordinates() {
		// the Old Harbour's stand "h6" has no dash: the whole location is its hall
		Object[][] stands = {{"pearl divers", 120.5f, 250.0f, 2}, {"silent dunes", 350.5f, 280.0f, 3},
				{"old harbour", 260.0f, 190.5f, 1}};
		// Each row is query, expected abs, expected ord and hall index. By StandCoordinatesTask's
		// branches, index 1 is "h6", 2 is "h7" and 3 is "h7b".
		for (Object[] stand : stands) {
			bookInfoReview book = openBook((String) stand[0]);
			book.standNumberView.performClick();
			Intent map = nextScreen(book);
			assertEquals(MapActivity.class.getName(), screenName(map));
			// This uses assertEquals(Object, Object): the boxed Float from the array equals the
			// autoboxed extra only when the two values are identical.
			assertEquals(stand[1], map.getFloatExtra("abs", 0f));
			assertEquals(stand[2], map.getFloatExtra("ord", 0f));
			assertEquals(stand[3], map.getIntExtra("hall", -1));
		}
	}

	@Test
	public void aScreenReturnedToSharesAndMapsItsOwnBook() {
		// Searching from the first screen opens a second one. The first screen must still share
		// Desert Stars and map its own stand, with abscissa 140.0 and hall 0, matching h5-12.
		bookInfoReview book = openBook("desert stars");
		book.searchField.setText("pearl divers");
		book.searchButton.performClick();
		open(bookInfoReview.class, nextScreen(book));

		book.shareButton.performClick();
		Intent send = nextScreen(book).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Desert Stars\n"));
		book.standNumberView.performClick();
		Intent map = nextScreen(book);
		// A delta of 0 demands the exact float.
		assertEquals(140.0f, map.getFloatExtra("abs", 0f), 0f);
		assertEquals(0, map.getIntExtra("hall", -1));
	}

	@Test
	public void searchAgainOpensTheBookForOneResultAndTheListForSeveral() {
		// navigator yields one book, so the details screen opens with the query as title. crescent
		// yields 3, which is not above 12, so load_more is false. The button must be enabled again
		// after each search.
		bookInfoReview book = openBook("desert stars");
		book.searchField.setText("navigator");
		book.searchButton.performClick();
		Intent details = nextScreen(book);
		assertEquals(bookInfoReview.class.getName(), screenName(details));
		assertEquals("navigator", details.getStringExtra("title"));
		assertTrue(book.searchButton.isEnabled());

		book.searchField.setText("crescent");
		// The keyboard's search action has to take the same path as the button.
		book.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent list = nextScreen(book);
		assertTrue(book.searchButton.isEnabled());
		assertEquals(listOfBooksActivity.class.getName(), screenName(list));
		assertEquals(3, list.getIntExtra("totalcount", 0));
		assertFalse(list.getBooleanExtra("load_more", true));
	}

	@Test
	public void noMatchShowsNoRecordsAndAnEmptyFieldMissingFields() {
		bookInfoReview book = openBook("desert stars");
		book.searchField.setText("xyzzy");
		book.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Dialog 7 is the no-records dialog. Its title is expected as the resource text shaped by
		// TextConverter.
		waitForDialog(book, 7);
		AlertDialog noRecords = (AlertDialog) shadowOf(book).getDialogById(7);
		assertEquals(TextConverter.convert(book.getString(R.string.no_record_title_ar)),
				shadowOf(noRecords).getTitle().toString());
		assertTrue(book.searchButton.isEnabled());

		// An empty field gives dialog 1 without any request.
		book.searchField.setText("");
		book.searchButton.performClick();
		waitForDialog(book, 1);
	}

	@Test
	public void noNetworkOrAStoppedServiceShowsTheConnectionDialog() {
		bookInfoReview book = openBook("desert stars");
		ConnectivityManager cm = (ConnectivityManager) book.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network, dialog 2 must show conn_fail as its title.
		shadowOf(cm).setActiveNetworkInfo(null);
		book.searchField.setText("dar");
		book.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForDialog(book, 2);
		AlertDialog failed = (AlertDialog) shadowOf(book).getDialogById(2);
		assertEquals(TextConverter.convert(book.getString(R.string.conn_fail)), shadowOf(failed).getTitle().toString());
		// Without this dismissal, the still-showing dialog 2 would end the second wait at once,
		// before the stopped-service failure has happened.
		book.dismissDialog(2);

		shadowOf(cm).setActiveNetworkInfo(network);
		// The network is back but the service is stopped, so the request itself fails. That must
		// still give dialog 2 and re-enable the button.
		AppTestSupport.service(false);
		try {
			book.searchButton.performClick();
			waitForDialog(book, 2);
			assertTrue(book.searchButton.isEnabled());
		} finally {
			// In finally, so the service is back for later tests even when an assertion fails.
			AppTestSupport.service(true);
		}
	}

	@Test
	public void suggestionsFillWhileTypingAndATapSearchesTheSuggestion() {
		bookInfoReview book = openBook("desert stars");
		// Two successive texts give the field two changes, as typing would. The list becomes
		// visible once suggestions arrive.
		book.searchField.setText("pea");
		book.searchField.setText("pearl divers");
		waitFor(() -> book.suggestionList.getVisibility() == View.VISIBLE);
		assertEquals("The Pearl Divers of Failaka", book.suggestionList.getAdapter().getItem(0));

		// Tapping suggestion 0 searches its full title, which becomes the details title.
		// Afterwards the list is gone and startupLayout is visible.
		tapRow(book.suggestionList, 0);
		Intent details = nextScreen(book);
		assertEquals(bookInfoReview.class.getName(), screenName(details));
		assertEquals("The Pearl Divers of Failaka", details.getStringExtra("title"));
		assertEquals(View.GONE, book.suggestionList.getVisibility());
		assertEquals(View.VISIBLE, book.startupLayout.getVisibility());
	}

	@Test
	public void typePickerSetsTheTypeAndTheButtonIcon() {
		bookInfoReview book = openBook("desert stars");
		// typeButton opens typeList. Row 1 selects "ttl", sets the title icon, and closes the
		// list.
		book.typeButton.performClick();
		assertEquals(View.VISIBLE, book.typeList.getVisibility());

		tapRow(book.typeList, 1);
		assertEquals("ttl", book.searchType);
		assertEquals(R.drawable.title, shadowOf(book.typeButton.getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, book.typeList.getVisibility());
	}

	@Test
	public void backFinishesAndHomeReturnsToTheStartScreen() {
		bookInfoReview book = openBook("desert stars");
		// Home restarts iKitab with FLAG_ACTIVITY_CLEAR_TOP, so screens above it are dropped. The
		// mask checks that one bit whatever other flags are set.
		book.findViewById(R.id.home).performClick();
		Intent home = nextScreen(book);
		assertEquals(iKitab.class.getName(), screenName(home));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Back finishes the details screen without starting another one.
		book.findViewById(R.id.back).performClick();
		assertTrue(book.isFinishing());
	}
}
