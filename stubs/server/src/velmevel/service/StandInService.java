// A stand-in of the fair's SOAP web service: computes each method's answer from the request's
// parameters and the data files in /standin/ on the class path.
package velmevel.service;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The web service's methods. answer gives the inner XML of the method's XxxResult element, or
 * throws Fault for an unknown method or invalid arguments.
 */
class StandInService {

	static final String NAMESPACE = "http://tempuri.org/";
	static final String BASE_URL = "https://www.velmevel.example";

	private static final int BOOKS_PER_PAGE = 12;
	private static final int EVENTS_PER_PAGE = 6;

	/** A client error, answered as a soap:Fault. */
	static class Fault extends Exception {
		Fault(String message) {
			super(message);
		}
	}

	// country, exhibitionCode, app_type
	private final List<String[]> countries;
	// exhibitionCode, vendor
	private final List<String[]> publishers;
	// idautosub, exhibitionCode, title, author, publisher, countryname, year, standnumber, description
	private final List<String[]> books;
	// id, app_type, edate, title, typeof_event, duration, standnum, url, description
	private final List<String[]> events;
	// app_type, standnum, x, y
	private final List<String[]> stands;

	StandInService() throws IOException {
		countries = read("countries.tsv");
		publishers = read("publishers.tsv");
		books = read("books.tsv");
		events = read("events.tsv");
		stands = read("stands.tsv");
	}

	/** Rows of a UTF-8 TSV file; lines starting with '#' and empty lines are skipped. */
	private static List<String[]> read(String name) throws IOException {
		InputStream in = StandInService.class.getResourceAsStream("/standin/" + name);
		if (in == null) {
			throw new FileNotFoundException("/standin/" + name + " is not on the class path");
		}
		List<String[]> rows = new ArrayList<String[]>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.length() > 0 && !line.startsWith("#")) {
					rows.add(line.split("\t", -1));
				}
			}
		} finally {
			reader.close();
		}
		return rows;
	}

	String answer(String method, Map<String, String> params) throws Fault {
		if (method.equals("getexhibitioncode")) {
			return escape(exhibitionCode(param(params, "country")));
		} else if (method.equals("Getpublishers")) {
			return publishers(param(params, "exhibitionCode"));
		} else if (method.equals("GetSuggestions")) {
			return suggestions(param(params, "keywords"), param(params, "type"));
		} else if (method.equals("GetSearch")) {
			return search(param(params, "keywords"), param(params, "type"),
					param(params, "exhibitionCode"), param(params, "page"));
		} else if (method.equals("GetEvents")) {
			return events(param(params, "page"), param(params, "app_type"), param(params, "eyear"));
		} else if (method.equals("getCoord")) {
			param(params, "device_type");
			return coordinates(param(params, "standnum"), param(params, "app_type"));
		}
		throw new Fault("Unknown method: " + method);
	}

	private String exhibitionCode(String country) throws Fault {
		String key = country.trim().toLowerCase(Locale.ROOT);
		for (String[] row : countries) {
			if (row[0].equals(key)) {
				return row[1];
			}
		}
		throw new Fault("Unknown country: " + country);
	}

	private String publishers(String code) throws Fault {
		checkExhibitionCode(code);
		StringBuilder sb = new StringBuilder();
		for (String[] row : publishers) {
			if (row[0].equals(code)) {
				sb.append("<Publisher>");
				element(sb, "vendor", row[1]);
				sb.append("</Publisher>");
			}
		}
		return sb.toString();
	}

	private String suggestions(String keywords, String type) throws Fault {
		int[] fields = searchFields(type);
		String key = keyword(keywords);
		Set<String> found = new LinkedHashSet<String>();
		for (String[] book : books) {
			for (int field : fields) {
				if (contains(book[field], key)) {
					found.add(book[field]);
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		for (String value : found) {
			element(sb, "string", value);
		}
		return sb.toString();
	}

	private String search(String keywords, String type, String code, String pageText)
			throws Fault {
		checkExhibitionCode(code);
		int[] fields = searchFields(type);
		String key = keyword(keywords);
		int page = positive("page", pageText);

		List<String[]> matches = new ArrayList<String[]>();
		for (String[] book : books) {
			if (book[1].equals(code) && matchesAny(book, fields, key)) {
				matches.add(book);
			}
		}
		StringBuilder sb = new StringBuilder();
		long from = (long) (page - 1) * BOOKS_PER_PAGE;
		if (from >= matches.size()) {
			sb.append("<Book>");
			element(sb, "msg", "No records found");
			sb.append("</Book>");
			return sb.toString();
		}
		int to = (int) Math.min(from + BOOKS_PER_PAGE, matches.size());
		for (int i = (int) from; i < to; i++) {
			String[] book = matches.get(i);
			sb.append("<Book>");
			element(sb, "idautosub", book[0]);
			element(sb, "title", book[2]);
			element(sb, "author", book[3]);
			element(sb, "description", book[8]);
			element(sb, "publisher", book[4]);
			element(sb, "countryname", book[5]);
			element(sb, "year", book[6]);
			element(sb, "cover", BASE_URL + "/images/covers/" + book[0] + ".png");
			element(sb, "standnumber", book[7]);
			element(sb, "totalcount", String.valueOf(matches.size()));
			sb.append("</Book>");
		}
		return sb.toString();
	}

	private String events(String pageText, String appType, String yearText) throws Fault {
		int page = positive("page", pageText);
		checkAppType(appType);
		int year = positive("eyear", yearText);

		List<String[]> matches = new ArrayList<String[]>();
		for (String[] event : events) {
			String date = event[2];
			if (event[1].equals(appType)
					&& date.substring(date.lastIndexOf('/') + 1).equals(String.valueOf(year))) {
				matches.add(event);
			}
		}
		StringBuilder sb = new StringBuilder();
		long from = (long) (page - 1) * EVENTS_PER_PAGE;
		if (from >= matches.size()) {
			sb.append("<events>");
			element(sb, "msg", "No Record Found");
			sb.append("</events>");
			return sb.toString();
		}
		int to = (int) Math.min(from + EVENTS_PER_PAGE, matches.size());
		for (int i = (int) from; i < to; i++) {
			String[] event = matches.get(i);
			sb.append("<events>");
			element(sb, "id", event[0]);
			element(sb, "title", event[3]);
			element(sb, "url", event[7]);
			element(sb, "imgurl", BASE_URL + "/images/events/" + event[0] + ".png");
			element(sb, "standnum", event[6]);
			element(sb, "description", event[8]);
			element(sb, "typeof_event", event[4]);
			element(sb, "duration", event[5]);
			element(sb, "edate", event[2]);
			sb.append("</events>");
		}
		return sb.toString();
	}

	private String coordinates(String standNum, String appType) throws Fault {
		checkAppType(appType);
		String key = standNum.trim();
		for (String[] stand : stands) {
			if (stand[0].equals(appType) && stand[1].equalsIgnoreCase(key)) {
				StringBuilder sb = new StringBuilder("<Coord>");
				element(sb, "x", stand[2]);
				element(sb, "y", stand[3]);
				return sb.append("</Coord>").toString();
			}
		}
		return "";
	}

	private void checkExhibitionCode(String code) throws Fault {
		for (String[] row : countries) {
			if (row[1].equals(code)) {
				return;
			}
		}
		throw new Fault("Unknown exhibitionCode: " + code);
	}

	private void checkAppType(String appType) throws Fault {
		for (String[] row : countries) {
			if (row[2].equals(appType)) {
				return;
			}
		}
		throw new Fault("Unknown app_type: " + appType);
	}

	/** Book columns searched for a type; the app appends "1" to every type but "p". */
	private static int[] searchFields(String type) throws Fault {
		String base = type.endsWith("1") ? type.substring(0, type.length() - 1) : type;
		if (base.equals("p")) {
			return new int[] { 2, 3, 4 };
		} else if (base.equals("ttl")) {
			return new int[] { 2 };
		} else if (base.equals("ath")) {
			return new int[] { 3 };
		} else if (base.equals("pub")) {
			return new int[] { 4 };
		}
		throw new Fault("Unknown search type: " + type);
	}

	private static String keyword(String keywords) throws Fault {
		String key = keywords.trim().toLowerCase(Locale.ROOT);
		if (key.length() == 0) {
			throw new Fault("keywords must not be empty");
		}
		return key;
	}

	private static boolean matchesAny(String[] book, int[] fields, String key) {
		for (int field : fields) {
			if (contains(book[field], key)) {
				return true;
			}
		}
		return false;
	}

	private static boolean contains(String value, String lowerCaseKey) {
		return value.toLowerCase(Locale.ROOT).contains(lowerCaseKey);
	}

	private static int positive(String name, String text) throws Fault {
		int value;
		try {
			value = Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			throw new Fault("Invalid " + name + ": " + text);
		}
		if (value < 1) {
			throw new Fault("Invalid " + name + ": " + text);
		}
		return value;
	}

	private static String param(Map<String, String> params, String name) throws Fault {
		String value = params.get(name);
		if (value == null) {
			throw new Fault("Missing parameter: " + name);
		}
		return value;
	}

	/** Appends name's element with escaped text, or an empty element for empty text. */
	static void element(StringBuilder sb, String name, String text) {
		if (text.length() == 0) {
			sb.append('<').append(name).append("/>");
		} else {
			sb.append('<').append(name).append('>').append(escape(text)).append("</")
					.append(name).append('>');
		}
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
