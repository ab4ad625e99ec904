/*
 * Shows one book's details and offers a new search from the same screen. onCreate takes the first
 * BookDetails from the list in the starting Intent's mylist extra. It fills in the title, author,
 * publisher, description, stand number and cover, and wires the search field, type menu and
 * suggestions list to listener objects, each constructed with this activity. The fields are
 * package-visible, so helper classes in the same package can reach these views and lists.
 * onCreateDialog builds the dialogs by id, and setType turns a type-menu row into a search code
 * and a button icon.
 */
package com.welverix.kuwaitbf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import velmevel.text.TextConverter;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class bookInfoReview extends Activity {

	// Instance variables.
	Context context;

	/**
	 * This screen's own book.
	 */
	BookDetails currentBook;
	
	/**
	 * Type-menu icons indexed by row. setType uses the same index for its search code, so entry i
	 * and code i must stay paired, and the four entries cap the valid rows at 0 to 3.
	 */
	int[] typeIcons = {R.drawable.all_icon, R.drawable.title, R.drawable.author_icon,R.drawable.publisher_icon};
	
	TextView titleView;
	TextView authorView;
	TextView publisherView;
	TextView descriptionView;
	TextView standNumberView;
	/**
	 * Filled and shown only when the stand number is anyType{}; onCreate hides it in every other
	 * case.
	 */
	TextView reviewLabel;
	ListView typeList;
	CategoryAdapter typeAdapter;
	ImageView coverView;
	
	Button shareButton;
	
	EditText searchField;
	Button	typeButton;
	ListView suggestionList;
	ArrayList<String> suggestionTitles;
	ArrayList<BookDetails> suggestionBooks;
    SuggestionAdapter suggestionAdapter;
    
    float downX;
    float downY;
    float ordinate;
    float abscissa;
    
    View startupLayout;
    
    Activity activity;
    
    Button searchButton;
    
	/**
	 * Assigned when onCreateDialog first builds dialog 3; null before that.
	 */
	Dialog loadingDialog;
	
	/**
	 * Holds one of p, ttl, ath or pub, set by setType. onCreate starts it at p, the code setType
	 * gives row 0.
	 */
	String searchType;
	
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle) The starting point
	 * for the UI.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature request right after this must come before setContentView, because
		// Android refuses feature requests once content has been set.
		super.onCreate(savedInstanceState);

		// hide the title bar.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// display the main widget layout.
		setContentView(R.layout.book_info_review_layout);
		
        
        Intent intent = getIntent();
        
        // Unchecked cast of the serialized extra: it must be an ArrayList whose elements are
        // BookDetails, or the assignment below fails with ClassCastException.
        ArrayList<BookDetails> searchResultsList = (ArrayList<BookDetails>) intent.getSerializableExtra("mylist"); 
        
        // Only the first element is used. A missing extra gives null here and an empty list throws
        // IndexOutOfBoundsException, so the screen cannot open without at least one book.
        currentBook = searchResultsList.get(0);
        
		
		// context feeds the AlertDialog builder in onCreateDialog; activity is a second reference
		// to the same object.
		this.context = this;
		
		this.activity = this;
		
		
		
		
		// get references to the views from the XML layout.
		this.titleView = (TextView) this.findViewById(R.id.title);
		this.authorView = (TextView) this.findViewById(R.id.author);
		this.descriptionView = (TextView) this.findViewById(R.id.desc);
		this.publisherView = (TextView) this.findViewById(R.id.publisher);
		this.standNumberView = (TextView) this.findViewById(R.id.standNumber);
		this.standNumberView.setOnClickListener(new StandMapClickListener(this));
		
		this.searchField = (EditText) this.findViewById(R.id.search_textfield);
		
		final Button backButton = (Button) this.findViewById(R.id.back);
		Button homeButton = (Button) this.findViewById(R.id.home);
		this.searchButton = (Button) this.findViewById(R.id.search);
		
		startupLayout = this.findViewById(R.id.startup_rel);
		
		this.searchField.setOnEditorActionListener(new SearchActionListener(this));
		
		
		backButton.setOnClickListener(new CloseReviewClickListener(this));
		
		
		homeButton.setOnClickListener(new BackToHomeClickListener(this));
		
		
		// The default matches the code setType assigns for row 0, the first type-menu row.
		this.searchType = "p";
		
		shareButton = (Button) this.findViewById(R.id.shareButton);
		shareButton.setOnClickListener(new ShareBookClickListener(this));
		
		
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		
		suggestionList = (ListView) this.findViewById(R.id.suggestions);
		typeList = (ListView) this.findViewById(R.id.search_type);
		
		reviewLabel = (TextView) this.findViewById(R.id.reviewlabel);
		
		System.out.println("bookAuthor: " + this.currentBook.getAuthor());
		System.out.println("bookTitle: " + this.currentBook.getTitle());
		System.out.println("bookDescp: " + this.currentBook.getDescription());
		coverView = (ImageView) this.findViewById(R.id.cover);
		
		
		final View startupView = this
				.findViewById(R.id.startup_rel);
		
		// The cover is fetched and decoded here during onCreate. A malformed URL or a failed read
		// is only printed, and the ImageView keeps whatever the layout gave it. If the data cannot
		// be decoded, decodeStream returns null and setImageBitmap(null) shows no image.
		try {
			URL coverUrl = new URL(this.currentBook.getCoverUrl());
			InputStream in = coverUrl.openConnection().getInputStream();
			Bitmap bm = BitmapFactory.decodeStream(in);
			in.close();
			coverView.setImageBitmap(bm);
		} catch (MalformedURLException e) {
			System.out.println("malformed url");
		} catch (IOException e) {
			System.out.println("IOException url");
		}
		
		
		titleView.setText(this.currentBook.getTitle());
		// The label is a fixed escaped prefix, a colon and a space, then the author text.
		authorView.setText("\u0627\u0644\u0645\u0624\u0644\u0641: " + this.currentBook.getAuthor());
		descriptionView.setMovementMethod(new ScrollingMovementMethod());
		// The text anyType{} counts as no description: the view is hidden, though the text below
		// is still set on it. A null description would throw here.
		if(this.currentBook.getDescription().equals("anyType{}")){
			this.descriptionView.setVisibility(TextView.GONE);
		}
		
		String description = this.currentBook.getDescription();
		// Only <p> and <br> are removed, with nothing put in their place, so "<p>One<br>Two"
		// becomes "OneTwo"; other tags stay in the text. replace leaves the string unchanged when
		// a tag is absent, so the contains checks only skip that call.
		if(description.contains("<p>")){
			description = description.replace("<p>", "");
		}
		
		if(description.contains("<br>")){
			description = description.replace("<br>", "");
		}
		this.descriptionView.setText(description);
		// Publisher and year are joined by " - " after the escaped prefix; for example, publisher
		// A and year B give the prefix, then "A - B". An anyType{} value is shown as it stands.
		publisherView.setText("\u062f\u0627\u0631 \u0627\u0644\u0646\u0634\u0631: " + this.currentBook.getPublisher() + " - " +  this.currentBook.getPublicationYear());
		// The text is two spaces, the stand number, a space and an escaped mark. It is set before
		// the anyType{} check, which may then hide the view.
		standNumberView.setText("  " + this.currentBook.getStandNumber() + " \u064e");
		// The raw stand value decides. For anyType{}, the number is hidden and reviewLabel shows
		// no_stand_num or no_stand_num_ar, chosen by iKitabApp.isArabic; otherwise the label is
		// hidden.
		if(this.currentBook.getStandNumber().equals("anyType{}")){
			this.standNumberView.setVisibility(TextView.GONE);
			if(!((iKitabApp)this.getApplication()).isArabic()){
				this.reviewLabel.setText(this.getString(R.string.no_stand_num));
			} else {
				this.reviewLabel.setText(this.getString(R.string.no_stand_num_ar));
			}
			this.reviewLabel.setVisibility(TextView.VISIBLE);
		} else {
			this.reviewLabel.setVisibility(TextView.GONE);
		}
		
		// Get subviews.
		this.searchField = (EditText) this.findViewById(R.id.search_textfield);
		// This local shadows the suggestionList field but finds the same view through the same id,
		// and everything below uses the local, which starts hidden.
		final ListView suggestionList = (ListView) this
				.findViewById(R.id.suggestions);

		suggestionList.setVisibility(ListView.GONE);
		
		//search type listview 
		this.typeAdapter = new CategoryAdapter(this, "bookInfoReview");
		this.typeList = (ListView) this.findViewById(R.id.search_type);
		// The type menu starts hidden. ShowReviewPanelClickListener on typeButton and
		// ReviewItemClickListener on the list are each given this activity.
		this.typeList.setVisibility(ListView.GONE);
		this.typeList.setAdapter(this.typeAdapter);
		
		this.typeButton = (Button) this.findViewById(R.id.type_search);
		
		typeButton.setOnClickListener(new ShowReviewPanelClickListener(this));
		this.typeList.setOnItemClickListener(new ReviewItemClickListener(this));
		
		
		// Both lists start empty. suggestionTitles is handed to SuggestionAdapter when the adapter
		// is built, and the adapter goes on the local suggestions list.
		suggestionTitles = new ArrayList<String>();
		suggestionBooks = new ArrayList<BookDetails>();
        this.suggestionAdapter = new SuggestionAdapter(this, this.suggestionTitles);
        suggestionList.setAdapter(this.suggestionAdapter);
        
        
        // The item-click listener and the text watcher get this activity plus the same list and
        // startup view, so both work on one shared set of views.
        suggestionList.setOnItemClickListener(new SuggestionItemClickListener(this, startupView, suggestionList));
        
        this.searchField.addTextChangedListener(new SearchTextWatcher(this, suggestionList, startupView));
		
       
        // A tap on the startup layout goes to BookInfoHideListener, which also receives the
        // suggestions list.
        startupView.setOnClickListener(new BookInfoHideListener(this, suggestionList));
        
        
         System.out.println("");
         
	}

	/**
	 * Create a custom dialog box for the current instance of this class.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Built from the stored context. Cases that break use it through the create call at the
		// end.
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				this.context);
		
		TextView eventDetailsText;
		// Cases 3, 4 and 6 return directly; 1, 2, 5 and 7 break to the create at the end. An id
		// with no case returns a dialog from the untouched builder, with no title, view or button.
		// Activity caches the dialog made for each id, so this runs once per id.
		switch (id) {
		case 1:
			System.out.println("inside DIALOG_MISSING_FIELDS");
			eventDetailsText = new TextView(this);
			
			// When not Arabic, the _eng strings are used as given and left-aligned. Otherwise the
			// strings without that suffix go through TextConverter.convert and are right-aligned.
			if(!((iKitabApp)this.getApplication()).isArabic()){
				eventDetailsText.setText(this.getString(R.string.enter_fields_eng));
				eventDetailsText.setGravity(Gravity.LEFT);
				builder.setTitle(this.getString(R.string.missing_fields_eng));
				builder.setView(eventDetailsText);
				builder.setNegativeButton(this.getString(R.string.OK_string_eng), new BookInfoReviewDismissListener(
						this));
			} else {
				eventDetailsText.setText(TextConverter.convert(this
						.getString(R.string.enter_fields)));
				eventDetailsText.setGravity(Gravity.RIGHT);
				builder.setTitle(TextConverter.convert(this
						.getString(R.string.missing_fields)));
				
				builder.setView(eventDetailsText);
				builder.setNegativeButton(TextConverter.convert(this
						.getString(R.string.OK_string)), new BookInfoReviewErrorListener(
						this));
			}
			break;
		// Always uses the converted strings, with no isArabic check; case 5 builds the same layout
		// from the _eng strings.
		case 2:
			System.out.println("inside DIALOG_CONNECTION_FAILED");
			eventDetailsText = new TextView(this);
			
			eventDetailsText.setText(TextConverter.convert(this
					.getString(R.string.check_conn)));
			eventDetailsText.setGravity(Gravity.RIGHT);
			builder.setTitle(TextConverter.convert(this
					.getString(R.string.conn_fail)));
			
			builder.setView(eventDetailsText);
			builder.setNegativeButton(TextConverter.convert(this
					.getString(R.string.OK_string)), new BookInfoReviewRetryListener(
					this));
			break;
		case 3:
			// Kept in loadingDialog as well as the local. The dialog is translucent with no title,
			// and cancelable, so the back key runs BookInfoReviewCancelListener.
			final Dialog dialog = loadingDialog = new Dialog(this, android.R.style.Theme_Translucent);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.loading_layout);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new BookInfoReviewCancelListener(this));
			return dialog;
			
		// The converted-string form of the sync error; case 6 is the _eng form. Both return at
		// once instead of breaking.
		case 4:
			System.out.println("DIALOG_SYNC_WS_ERROR");
			eventDetailsText = new TextView(this);
			eventDetailsText.setText(TextConverter.convert(this
					.getString(R.string.sync_error_trylater)));
			eventDetailsText.setGravity(Gravity.RIGHT);
			builder.setTitle(TextConverter.convert(this
					.getString(R.string.sync_error)));
			builder.setView(eventDetailsText);
			builder.setNegativeButton(TextConverter.convert(this
					.getString(R.string.OK_string)), new BookInfoReviewConfirmListener(
					this));
			return builder.create();
			
		case 5:
			System.out.println("inside DIALOG_CONNECTION_FAILED");
			eventDetailsText = new TextView(this);
			eventDetailsText.setText(this.getString(R.string.check_conn_eng));
			eventDetailsText.setGravity(Gravity.LEFT);
			builder.setTitle(this.getString(R.string.conn_fail_eng));
			builder.setView(eventDetailsText);
			builder.setNegativeButton(this.getString(R.string.OK_string_eng), new BookInfoReviewAlertListener(
					this));
			break;
			
		case 6:
			System.out.println("DIALOG_SYNC_WS_ERROR");
			eventDetailsText = new TextView(this);
			eventDetailsText.setText(this.getString(R.string.sync_error_trylater_eng));
			eventDetailsText.setGravity(Gravity.LEFT);
			builder.setTitle(this.getString(R.string.sync_error_eng));
			builder.setView(eventDetailsText);
			builder.setNegativeButton(this.getString(R.string.OK_string_eng), new ReviewDialogListener(
					this));
			return builder.create();
			
		// Picks the English or converted strings by isArabic, each form with its own dismiss
		// listener class.
		case 7:
			System.out.println("inside DIALOG_NO_records");
			eventDetailsText = new TextView(this);
			if(!((iKitabApp)this.getApplication()).isArabic()){
				eventDetailsText.setText(this.getString(R.string.no_record_text));
				eventDetailsText.setGravity(Gravity.LEFT);
				builder.setTitle(this.getString(R.string.no_record_title));
				builder.setView(eventDetailsText);
				builder.setNegativeButton(this.getString(R.string.OK_string_eng), new BookInfoReviewCloseListener(
						this));
				
			} else {
				eventDetailsText.setText(TextConverter.convert(this
						.getString(R.string.no_record_text_ar)));
				eventDetailsText.setGravity(Gravity.RIGHT);
				builder.setTitle(TextConverter.convert(this
						.getString(R.string.no_record_title_ar)));
				
				builder.setView(eventDetailsText);
				builder.setNegativeButton(TextConverter.convert(this
						.getString(R.string.OK_string)), new BookInfoReviewOptionsListener(
						this));
			}
			break;
		}
		return builder.create();
	}

	
	 /**
	  * Maps a type-menu row to a search code: 0 gives p, 1 ttl, 2 ath, 3 pub. Any other i keeps
	  * the old code, but the icon lookup below then throws ArrayIndexOutOfBoundsException, so the
	  * menu is not hidden.
	  */
	 public void setType(int i) {
			System.out.println("setType: " + i);	
			if ( i == 0 ) {
				this.searchType = "p";
			} else if (i == 1){
				this.searchType = "ttl";
			} else if (i == 2){
				this.searchType = "ath";
			}else if (i == 3){
				this.searchType = "pub";
			}
			
			// Row i picks typeIcons[i], so setType(2) sets the ath code and the third icon
			// together before hiding the menu.
			typeButton.setBackgroundResource(typeIcons[i]);
			this.typeList.setVisibility(ListView.GONE);
	 }

}
