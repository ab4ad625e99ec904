package velmevel.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.welverix.kuwaitbf.BookDetails;
import com.welverix.kuwaitbf.EventItem;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapFault;
import org.robolectric.RobolectricTestRunner;

/** Each fetcher's SOAP call against the web service stand-in (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class FetchersTest {

	/** Stops (false) or restarts (true) the stand-in, which runs outside Robolectric's sandbox. */
	private static void service(boolean up) {
		try {
			ClassLoader.getSystemClassLoader().loadClass("velmevel.service.StandInServer")
					.getMethod(up ? "start" : "stop").invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static String dateString(String ddMMyyyy) throws Exception {
		return new SimpleDateFormat("dd/MM/yyyy").parse(ddMMyyyy).toString();
	}

	@Test
	public void searchGivesTheFirstPageOfTwelveAndTheTotal() throws Exception {
		BookSearcher searcher = new BookSearcher("dar", 1, "p", "ku");
		searcher.search();

		assertEquals("success", searcher.getMessage());
		assertEquals(17, searcher.getTotalCount());
		List<BookDetails> books = searcher.getBooks();
		assertEquals(12, books.size());
		BookDetails first = books.get(0);
		assertEquals("Desert Stars", first.getTitle());
		assertEquals("Ahmad Al Rashid", first.getAuthor());
		assertEquals("Dar Al Bayan", first.getPublisher());
		assertEquals("2019", first.getPublicationYear());
		assertEquals("h5-12", first.getStandNumber());
		assertEquals("https://www.velmevel.example/images/covers/1003.png", first.getCoverUrl());
		assertEquals("<p>Poems about the desert night.<br>First edition.", first.getDescription());
	}

	@Test
	public void searchWithoutMatchesSaysNoRecords() throws Exception {
		BookSearcher searcher = new BookSearcher("xyzzy", 1, "p", "ku");
		searcher.search();

		assertEquals("no records", searcher.getMessage());
		assertTrue(searcher.getBooks().isEmpty());
	}

	@Test
	public void suggestionsAreTheMatchingTitles() throws Exception {
		SuggestionFetcher fetcher = new SuggestionFetcher("history ", "ttl1");
		fetcher.fetchSuggestions();

		assertEquals("success", fetcher.getStatus());
		assertEquals(List.of("A History of the Gulf Ports", "History of Islamic Architecture",
				"A Short History of Kuwait", "A History of Phoenicia"), fetcher.getSuggestions());
	}

	@Test
	public void eventsGetADateHeaderBeforeEachNewDate() throws Exception {
		EventFetcher fetcher = new EventFetcher(1, "kuwaitbf");
		fetcher.fetchEvents();

		assertNull(fetcher.getMessage());
		List<EventItem> items = fetcher.getEvents();
		assertEquals(9, items.size());
		String[] dates = {"13/11/2019", "14/11/2019", "15/11/2019"};
		for (int day = 0; day < 3; day++) {
			EventItem header = items.get(3 * day);
			assertTrue(header.isDate());
			assertEquals(dateString(dates[day]), header.getDate());
			for (int k = 1; k <= 2; k++) {
				assertFalse(items.get(3 * day + k).isDate());
				assertEquals(dateString(dates[day]), items.get(3 * day + k).getDate());
			}
		}
		EventItem opening = items.get(1);
		assertEquals("Opening Ceremony", opening.getTitle());
		assertEquals("Ceremony", opening.getType());
		assertEquals("https://www.velmevel.example/images/events/1.png", opening.getImageUrl());
		assertEquals("10:00 - 12:00", opening.getDuration());
		assertEquals("h5-1", opening.getStandNumber());
		assertEquals("Opening of the 44th book fair.", opening.getDescription());
	}

	@Test
	public void eventsPastTheLastPageSayNoRecordFound() throws Exception {
		EventFetcher fetcher = new EventFetcher(4, "kuwaitbf");
		fetcher.fetchEvents();

		assertEquals("No Record Found", fetcher.getMessage());
		assertTrue(fetcher.getEvents().isEmpty());
	}

	@Test
	public void publishersAreCutOutOfTheirEntries() throws Exception {
		PublisherFetcher fetcher = new PublisherFetcher("ku");
		fetcher.fetchPublishers();

		assertEquals("success", fetcher.getStatus());
		List<String> publishers = fetcher.getPublishers();
		assertEquals(11, publishers.size());
		assertEquals("Blue Pearl Press", publishers.get(0));
		assertEquals("مكتبة الخليج", publishers.get(10));
	}

	@Test
	public void exhibitionCodeOfKuwait() throws Exception {
		ExhibitionCodeFetcher fetcher = new ExhibitionCodeFetcher();
		fetcher.fetchExhibitionCode();

		assertEquals("success", fetcher.getStatus());
		assertEquals("ku", fetcher.getResponse());
	}

	@Test
	public void coordinatesOfAStand() throws Exception {
		CoordinateFetcher fetcher = new CoordinateFetcher("h7b-12", "kuwaitbf");
		fetcher.fetchCoordinates();

		assertEquals("success", fetcher.getStatus());
		assertEquals(350.5f, fetcher.getX(), 0f);
		assertEquals(280f, fetcher.getY(), 0f);

		CoordinateFetcher unknown = new CoordinateFetcher("h9-1", "kuwaitbf");
		unknown.fetchCoordinates();

		assertEquals("unsuccessful", unknown.getStatus());
	}

	@Test
	public void unknownExhibitionCodeIsASoapFault() {
		PublisherFetcher fetcher = new PublisherFetcher("zz");

		SoapFault fault = assertThrows(SoapFault.class, fetcher::fetchPublishers);

		assertEquals("Unknown exhibitionCode: zz", fault.getMessage());
		assertTrue(fetcher.getPublishers().isEmpty());
	}

	@Test
	public void stoppedServiceIsAnIOExceptionAndTheCodeFetchFails() {
		ExhibitionCodeFetcher fetcher = new ExhibitionCodeFetcher();
		service(false);
		try {
			assertThrows(IOException.class, fetcher::fetchExhibitionCode);
		} finally {
			service(true);
		}

		assertEquals("fail", fetcher.getStatus());
		assertNull(fetcher.getResponse());
	}
}
