/*
 * Shows one page of book results passed in through the Intent and lets the user search again from
 * the same screen. onCreate reads the "mylist", "title", "totalcount" and "load_more" extras,
 * binds the list to a BookAdapter, and wires the search field, buttons and lists to listener
 * classes that each receive this activity. Those listeners and their tasks share state through its
 * package-private fields, such as pageNumber, searchType, isFullSearch, searchButton,
 * searchTypeList, searchResults and loadingDialog. onCreateDialog builds dialogs by id: 1 and 2
 * are message alerts, 3 is the loading screen, and 4 is the no-records alert, each in Arabic or
 * English according to isArabic().
 */
package com.welverix.kuwaitbf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

import velmevel.text.TextConverter;

public class listOfBooksActivity extends Activity implements Serializable{
	BookAdapter bookAdapter;
	private Boolean loadMore;
	private ListView resultsList;
	/**
	 * Last page requested. onCreate sets it to 1, and LoadMoreClickListener raises it by one
	 * before each further request.
	 */
	int pageNumber;
	private Context context;
	Activity activity;
	private ArrayList<BookDetails> bookList = new ArrayList<BookDetails>();
	EditText searchField;
	Button searchButton;
	Button searchTypeButton;
	/**
	 * Search code sent with requests: "p", "ttl", "ath" or "pub" from setType.
	 * LoadMoreClickListener appends "1" unless it is "p" or isFullSearch is true.
	 */
	String searchType;
	Boolean isFullSearch = false;
	ListView suggestionsList;
	ListView searchTypeList;
	CategoryAdapter searchTypeAdapter;
	ArrayList<String> suggestions;
	ArrayList<BookDetails> searchResults;
	SuggestionAdapter suggestionAdapter;
	/**
	 * Assigned only when onCreateDialog builds dialog 3, so it stays null until dialog 3 is first
	 * shown.
	 */
	Dialog loadingDialog;
	
	/**
	 * Button backgrounds indexed in the same order as setType's index: 0 all, 1 title, 2 author, 3
	 * publisher.
	 */
	int[] searchTypeIcons = {
			R.drawable.all_icon,
			R.drawable.title,
			R.drawable.author_icon,
			R.drawable.publisher_icon
			};
	
	/**
	 * Maps a search-type list position to its code and icon; for example, index 2 gives "ath" and
	 * the author icon. The index must be 0 to 3, because any other value leaves searchType
	 * unchanged and then goes past the icon array.
	 */
	public void setType(int index) {
		System.out.println("setType: " + index);
		if(index == 0) {
			searchType = "p";
		} else if (index == 1) {
			searchType = "ttl";
		} else if (index == 2) {
			searchType = "ath";
		} else if (index == 3) {
			searchType = "pub";
		}		
		
		searchTypeButton.setBackgroundResource(searchTypeIcons[index]);
		// The type list is hidden once a choice is made.
		searchTypeList.setVisibility(View.GONE);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_list_of_books);

		View view = findViewById(R.id.activity_list_of_books);
		// The "mylist" extra must be present, because myList.size() and the adapter use it
		// directly.
		ArrayList<BookDetails> myList = (ArrayList<BookDetails>) getIntent().getSerializableExtra("mylist");
		String title = getIntent().getStringExtra("title");
		// When the caller sends no "totalcount", 12 is used, which is one page.
		int total_count = getIntent().getIntExtra("totalcount", 12);
		
		TextView titleTv = (TextView) findViewById(R.id.title1);
		titleTv.setText(title);

		// A missing "load_more" extra counts as false, which hides the more button.
		loadMore = getIntent().getBooleanExtra("load_more", false);

		bookAdapter = new BookAdapter(this,myList);// context and data array
		System.out.println("done1");
		System.out.println("myList size: "+myList.size());

		bookAdapter.notifyDataSetChanged();// refresh adapter

		resultsList = (ListView) findViewById(R.id.list_of_results);
		System.out.println("done2");

		resultsList.setAdapter(bookAdapter);
		System.out.println("done3");

		resultsList.setSelection(0);
		System.out.println("done4");
		// Page 1 is the list already passed in, so the first more-button click asks for page 2.
		pageNumber = 1;

		// Starts as "p", the code that setType gives index 0.
		searchType = "p";
		context = listOfBooksActivity.this;
		activity = listOfBooksActivity.this;

		final Button moreButton = (Button) findViewById(R.id.load_more);

		if(loadMore) {
			moreButton.setVisibility(View.VISIBLE);
		} else {
			moreButton.setVisibility(View.GONE);
		}

		// Each click requests the next page for the same title, and total_count decides when the
		// button hides.
		moreButton.setOnClickListener(
				new LoadMoreClickListener(
						this, total_count, moreButton, view, title, myList)
				);	

		searchField = (EditText) findViewById(R.id.search_textfield);

		Button backButton = (Button) findViewById(R.id.back);

		Button openHomeButton = (Button) findViewById(R.id.home);

		searchButton = (Button) findViewById(R.id.search);

		searchField.setOnEditorActionListener(new SearchEditorActionListener(this, view));

		view.setOnClickListener(new HideSearchClickListener(this));

		backButton.setOnClickListener(new FinishActivityClickListener(this));

		openHomeButton.setOnClickListener(new OpenKitabClickListener(this));

		searchButton.setOnClickListener(new SearchClickListener(this, view));

		suggestionsList = (ListView) findViewById(R.id.suggestions);
		searchTypeList = (ListView) findViewById(R.id.search_type);
		resultsList.setOnScrollListener(new ListScrollListener(this));
		resultsList.setOnItemClickListener(new ListItemClickListener(this));

		searchField = (EditText) findViewById(R.id.search_textfield);

		// This local shadows the field of the same name; both come from
		// findViewById(R.id.suggestions), so the adapter and listeners below attach to the same
		// view.
		final ListView suggestionsList = (ListView) findViewById(R.id.suggestions);
		suggestionsList.setVisibility(View.GONE);

		searchTypeAdapter = new CategoryAdapter(this, "listOfBooksActivity");

		searchTypeList = (ListView) findViewById(R.id.search_type);
		searchTypeList.setVisibility(View.GONE);

		searchTypeList.setAdapter(searchTypeAdapter);

		searchTypeButton = (Button) findViewById(R.id.type_search);
		searchTypeButton.setOnClickListener(new BookListShowClickListener(this));

		searchTypeList.setOnItemClickListener(new BookListItemClickListener(this));

		suggestions = new ArrayList<String>();
		searchResults = new ArrayList<BookDetails>();
		suggestionAdapter = new SuggestionAdapter(this, suggestions);
		suggestionsList.setAdapter(suggestionAdapter);

		suggestionsList.setOnItemClickListener(
				new BookListSuggestionClickListener(this, view, suggestionsList));

		searchField.addTextChangedListener(new BookListSearchTextWatcher(this, suggestionsList, view));

		// Hides the soft keyboard so it does not cover the results when the screen opens.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
	}
	
	/**
	 * The legacy showDialog calls this the first time each id is shown and then reuses the dialog
	 * it returns, so the language chosen here stays fixed for that dialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		switch(id) {
		case 1:
		case 2:
			// Dialog 1 asks for the missing search text, dialog 2 tells of a failed connection.
			TextView message = new TextView(this);
			// When Arabic, the strings go through TextConverter and the text is right-aligned;
			// otherwise the English strings are left-aligned.
			if(((iKitabApp) getApplication()).isArabic()) {
				message.setText(TextConverter.convert(getString(id == 1 ? R.string.enter_fields : R.string.check_conn)));
				message.setGravity(Gravity.RIGHT);
				builder.setTitle(TextConverter.convert(getString(id == 1 ? R.string.missing_fields : R.string.conn_fail)));
				builder.setNegativeButton(TextConverter.convert(getString(R.string.OK_string)), new ListOfBooksNoRecordsArListener(this));
			} else {
				message.setText(getString(id == 1 ? R.string.enter_fields_eng : R.string.check_conn_eng));
				message.setGravity(Gravity.LEFT);
				builder.setTitle(getString(id == 1 ? R.string.missing_fields_eng : R.string.conn_fail_eng));
				builder.setNegativeButton(getString(R.string.OK_string_eng), new ListOfBooksNoRecordsEnListener(this));
			}
			builder.setView(message);
			break;
		case 3:
			// A full-screen translucent dialog showing loading_layout. Its early return skips
			// builder.create, and setCancelable(true) lets the back key close it through the empty
			// cancel listener.
			loadingDialog = new Dialog(this, android.R.style.Theme_Translucent);
			loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loadingDialog.setContentView(R.layout.loading_layout);
			loadingDialog.setCancelable(true);
			loadingDialog.setOnCancelListener(new ListOfBooksCancelListener(this));
			
			return loadingDialog;
		case 4:
			System.out.println("inside DIALOG_NO_records");
			
			TextView tv = new TextView(this);
			String buttonText;
			DialogInterface.OnClickListener listener;
			
			// The isArabic() result picks the text, gravity, title, button label and listener
			// together.
			if(((iKitabApp) getApplication()).isArabic()) {
				tv.setText(TextConverter.convert(getString(R.string.no_record_text_ar)));
				tv.setGravity(Gravity.RIGHT);
				
				builder.setTitle(TextConverter.convert(getString(R.string.no_record_title_ar)));
				builder.setView(tv);
				
				buttonText = TextConverter.convert(getString(R.string.OK_string));
				listener = new ListOfBooksNoRecordsArListener(this); 
			} else {
				tv.setText(getString(R.string.no_record_text));
				tv.setGravity(Gravity.LEFT);
				
				builder.setTitle(getString(R.string.no_record_title));
				builder.setView(tv);
				
				buttonText = getString(R.string.OK_string_eng);
				listener = new ListOfBooksNoRecordsEnListener(this);
			}
			
			
			// One negative button only; its listener runs no code, so pressing it just closes the
			// alert.
			builder.setNegativeButton(buttonText, listener);

			// Ids other than 1 to 4 get a plain AlertDialog from the untouched builder.
			break;
		}
		
		// Reached for ids 1, 2 and 4, and for any id outside 1 to 4.
		return builder.create();
	}
}
