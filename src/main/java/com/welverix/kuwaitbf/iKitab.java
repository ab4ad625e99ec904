/*
 * Startup search screen. onCreate stores the base URL, API key and Arabic flag on iKitabApp, then
 * takes one of two paths. If preferences already hold a current user, it finishes at once;
 * otherwise it binds its views and gives each one a listener object. Those listeners read and
 * write this activity's package-private fields, such as searchType, bookResults, suggestionsList
 * and loadingDialog. Exhibition code and publisher loads run on new threads. Dialogs are built in
 * onCreateDialog, which depends on appContext being set in onCreate first.
 */
package com.welverix.kuwaitbf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import velmevel.db.VelmeVelDbHelper;
import velmevel.remote.ExhibitionCodeFetcher;
import velmevel.remote.PublisherFetcher;
import velmevel.text.TextConverter;

public class iKitab extends Activity implements ListingCallback {

    /**
     * Both are set to this in onCreate; onCreateDialog and InfoPopoverListener use appContext, and
     * MapButtonListener and OpenBookInfoTask build Intents from activity.
     */
    Context appContext;
    Activity activity;

    private CategoryAdapter searchTypeAdapter;
    /**
     * Its background shows the icon of the current search type; setSearchType swaps it.
     */
    Button searchTypeButton;

    /**
     * Search type list; hidden at start and hidden again by each setSearchType call.
     */
    ListView searchTypeList;

    EditText searchField;
    /**
     * MapButtonListener and InfoPopoverListener hide this list before opening the map or the
     * popover.
     */
    ListView suggestionsList;
    ListView publishersList;

    /**
     * OpenBookInfoTask and OpenBookListTask send this list as the mylist extra.
     */
    ArrayList<BookDetails> bookResults;

    /**
     * titleSuggestions backs suggestionsAdapter and publisherSuggestions backs publisherAdapter;
     * both are created in onCreate.
     */
    ArrayList<String> titleSuggestions;
    ArrayList<String> publisherSuggestions;

    SuggestionAdapter suggestionsAdapter;
    SuggestionAdapter publisherAdapter;
    /**
     * Assigned only in onCreateDialog for id 3, so it is null until dialog 3 has been created
     * once; ShowNoRecordsDialogTask calls isShowing on it.
     */
    Dialog loadingDialog;

    /**
     * Root layout; its clicks go to HideViewsClickListener, and InfoPopoverListener reads its
     * width and height to place the popover.
     */
    View startupView;

    /**
     * ShowNoRecordsDialogTask re-enables this button, and LanguageToggleListener changes its
     * background.
     */
    Button searchButton;
    private Button publishersButton;
    /**
     * Default "p" matches index 0 of setSearchType, so the code and the initial icon agree before
     * any choice.
     */
    String searchType = "p";

    /**
     * Indexed by the same 0 to 3 positions as setSearchType, so this order must stay all, title,
     * author, publisher.
     */
    int[] searchTypeIcons = {R.drawable.all_icon, R.drawable.title, R.drawable.author_icon, R.drawable.publisher_icon};


    /**
     * Returns at once; ExhibitionCodeTask does the fetch on a new thread.
     */
    public void startExhibitionCodeLoad() {
        ExhibitionCodeFetcher exhibitionCodeFetcher = new ExhibitionCodeFetcher();
        new Thread(new ExhibitionCodeTask(this, exhibitionCodeFetcher)).start();
    }


    /**
     * index must be 0 to 3: index 2 sets "ath" and the author icon, while any other value leaves
     * searchType unchanged and then throws when indexing searchTypeIcons.
     */
    public void setSearchType(int index) {
        if (index == 0) {
            searchType = "p";
        } else if (index == 1) {
            searchType = "ttl";
        } else if (index == 2) {
            searchType = "ath";
        } else if (index == 3) {
            searchType = "pub";
        }

        searchTypeButton.setBackgroundResource(searchTypeIcons[index]);
        searchTypeList.setVisibility(ListView.GONE);
    }

    /**
     * Fetches the publisher list on a background thread, using the app's exhibition code.
     */
    public void loadPublishers() {
        // The exhibition code is read at call time, so the fetcher gets whatever setExhibitionCode
        // last stored, or the initial value if it has not run yet.
        final PublisherFetcher pubFetcher = new PublisherFetcher(((iKitabApp) getApplication()).getExhibitionCode());
        new Thread(new PublisherSyncTask(this, pubFetcher)).start();
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Will hide the title
        Configuration configuration = getResources().getConfiguration();
        // Fallback kept when the reflective read below throws.
        int screenLayout = Configuration.SCREENLAYOUT_SIZE_SMALL;


        try {
            // Reads Configuration.screenLayout by reflection; any exception leaves the SMALL
            // fallback in place.
            Field fld = configuration.getClass().getDeclaredField("screenLayout");

            screenLayout = fld.getInt(configuration);
            System.out.println("iKitab screenLayout " + screenLayout);
        } catch (Exception ex) {
            System.out.println("screenLayout not known");
        }

        // The mask keeps only the size bits, so a screenLayout of 0x13 gives 3, the large size.
        // The result is only logged, and the layout set below is the same for every size.
        int screenType = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        System.out.println("iKitab screenType " + screenType);

        setContentView(R.layout.startup_page_normal);

        // On releases after Gingerbread the UI thread's policy permits all operations, so
        // StrictMode reports no disk or network work done on it.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Must be set before any showDialog call, because onCreateDialog builds its AlertDialog
        // from appContext.
        appContext = this;
        activity = this;

        // set up the database
        new VelmeVelDbHelper(appContext);
        // The base URL is stored on the application before any worker thread is started below.
        ServerInfoHelper infoHelper = new ServerInfoHelper(getBaseContext());
        String baseURLString = infoHelper.getBaseUrl();
        ((iKitabApp) getApplication()).setBaseUrl(baseURLString);
        ((iKitabApp) getApplication()).setApiKey("YOUR_API_KEY");
        ((iKitabApp) getApplication()).setArabic(true);


        startupView = this.findViewById(R.id.startup_rel);
        startupView.setOnClickListener(new HideViewsClickListener(this));

        // With a stored user, finish() only schedules the close and does not return, so the
        // directory setup still runs, and none of the views or listeners in the else branch are
        // set up.
        KeyValuePair currentUser = ((iKitabApp) getApplication()).getCurrentUser();
        if (currentUser != null) {
            this.finish();
            // The directory is named by the user's value under the app files directory; mkdirs
            // also creates any missing parents.
            String full_path = this.getFilesDir().getAbsolutePath() + "/" + currentUser.getValue();
            File theDir = new File(full_path);
            if (!theDir.exists()) {
                theDir.mkdirs();
            }
            ((iKitabApp) getApplication()).setCurrentUser(currentUser);
        } else {


            // These lookups rely on setContentView above; an id missing from startup_page_normal
            // returns null and the next call on it throws.
            searchField = (EditText) findViewById(R.id.textView);
            searchButton = (Button) findViewById(R.id.searchButton);
            
            publishersButton = (Button) findViewById(R.id.publishersButton);

            publishersButton.setVisibility(Button.VISIBLE);
            publishersButton.setOnClickListener(new ShowPanelClickListener(this));
            
            suggestionsList = (ListView) findViewById(R.id.suggestions);
            suggestionsList.setVisibility(ListView.GONE);
            publishersList = (ListView) findViewById(R.id.publishersList);
            publishersList.setVisibility(ListView.GONE);

            if (((iKitabApp) getApplication()).isArabic()) {

            } else {

            }

            searchField.setOnEditorActionListener(new KitabSearchActionListener(this));
            
            
            // The exhibition code arrives on another thread at an unknown time, so loadPublishers
            // may run before it is stored.
            startExhibitionCodeLoad();

            searchTypeAdapter = new CategoryAdapter(this, "ikitab");
            searchTypeList = (ListView) findViewById(R.id.type_search);
            // The type list starts hidden; the type button's clicks go to OpenTypeMenuListener and
            // list taps go to SearchTypeItemClickListener.
            searchTypeList.setVisibility(ListView.GONE);
            searchTypeList.setAdapter(searchTypeAdapter);
            searchTypeButton = (Button) findViewById(R.id.typeSearchButton);
            searchTypeButton.setOnClickListener(new OpenTypeMenuListener(this));
            searchTypeList.setOnItemClickListener(new SearchTypeItemClickListener(this));

            // Both lists exist before the adapters that wrap them are created.
            titleSuggestions = new ArrayList<String>();
            publisherSuggestions = new ArrayList<String>();

            publisherAdapter = new SuggestionAdapter(this, publisherSuggestions);
            publishersList.setAdapter(publisherAdapter);
            publishersList.setOnItemClickListener(new PublisherItemClickListener(this));
            bookResults = new ArrayList<BookDetails>();
            suggestionsAdapter = new SuggestionAdapter(this, titleSuggestions);
            suggestionsList.setAdapter(suggestionsAdapter);

            suggestionsList.setOnItemClickListener(new BookItemClickListener(this));

            // Attached last among the suggestion parts, after the lists, adapters and item
            // listeners exist.
            searchField.addTextChangedListener(new SuggestionTextWatcher(this));

            final Button contactUsButton = (Button) findViewById(R.id.contactUsButton);
            contactUsButton.setOnClickListener(new PopoverClickListener(this));


            final ImageButton infoButton = (ImageButton) findViewById(R.id.infoButton);
            infoButton.setOnClickListener(new InfoPopoverListener(this));
            
            final ImageButton facebookButton = (ImageButton) findViewById(R.id.facebookButton);
            // This button is hidden but still gets its listener.
            facebookButton.setVisibility(ImageButton.GONE);
            facebookButton.setOnClickListener(new FacebookClickListener(this));

            final ImageButton mapButton = (ImageButton) findViewById(R.id.mapButton);
            mapButton.setOnClickListener(new MapButtonListener(this));

            final Button engButton = (Button) findViewById(R.id.engButton);
            // The button is passed in so LanguageToggleListener can change its own background
            // along with searchButton's.
            engButton.setOnClickListener(new LanguageToggleListener(this, engButton));
            
            ImageButton evButton = (ImageButton) findViewById(R.id.eventsButton);
            evButton.setOnClickListener(new OpenEventsClickListener(this));

            searchButton.setOnClickListener(new KitabSearchButtonClickListener(this));

        }
    }

    /**
     * Dialog ids: 1 is missing fields, 2 is connection failed, 3 is loading and 4 is no records.
     * isArabic() true uses the TextConverter.convert-wrapped strings with right gravity; false uses
     * the _eng strings with left gravity.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Every id except 3 fills in this builder and returns builder.create(); an id outside 1 to
        // 4 skips the switch and gets an empty AlertDialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        switch (id) {
            case 1:
                System.out.println("inside DIALOG_MISSING_FIELDS");
                final TextView missingEntries;
                missingEntries = new TextView(this);
                // The language is read only when the dialog is first created; the activity reuses
                // managed dialogs, so a later language toggle does not change one already built.
                if (((iKitabApp) getApplication()).isArabic()) {
                    missingEntries.setText(TextConverter.convert(getString(R.string.enter_fields)));
                    missingEntries.setGravity(Gravity.RIGHT);
                    builder.setTitle(TextConverter.convert(getString(R.string.missing_fields)));
                    builder.setView(missingEntries);
                    builder.setNegativeButton(TextConverter.convert(getString(R.string.OK_string)), new DialogNoOpClickListener(this));
                } else {
                    missingEntries.setText(getString(R.string.enter_fields_eng));
                    missingEntries.setGravity(Gravity.LEFT);
                    builder.setTitle(getString(R.string.missing_fields_eng));
                    builder.setView(missingEntries);
                    builder.setNegativeButton(getString(R.string.OK_string_eng), new DialogOkClickListener(this));
                }
                break;
            case 2:
                System.out.println("inside DIALOG_CONNECTION_FAILED");
                final TextView connectionFailedMessageView;
                connectionFailedMessageView = new TextView(this);
                if (((iKitabApp) getApplication()).isArabic()) {
                    connectionFailedMessageView.setText(TextConverter.convert(getString(R.string.check_conn)));
                    connectionFailedMessageView.setGravity(Gravity.RIGHT);
                    builder.setTitle(TextConverter.convert(getString(R.string.conn_fail)));
                    builder.setView(connectionFailedMessageView);
                    builder.setNegativeButton(TextConverter.convert(getString(R.string.OK_string)), new NoOpDialogClickListener(this));
                } else {
                    connectionFailedMessageView.setText(getString(R.string.check_conn_eng));
                    connectionFailedMessageView.setGravity(Gravity.LEFT);
                    builder.setTitle(getString(R.string.conn_fail_eng));
                    builder.setView(connectionFailedMessageView);
                    builder.setNegativeButton(getString(R.string.OK_string_eng), new KitabConnectionFailedEnListener(this));
                }
                break;
            case 3:
                // Case 3 returns its own translucent Dialog instead of the builder and keeps it in
                // loadingDialog for later isShowing and dismissDialog(3) calls.
                loadingDialog = new Dialog(this, android.R.style.Theme_Translucent);

                // As with the activity window, the feature has to be requested before
                // setContentView.
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.loading_layout);
                // Cancelable, so back dismisses it, and CancelDialogListener receives that cancel.
                loadingDialog.setCancelable(true);
                loadingDialog.setOnCancelListener(new CancelDialogListener(this));
                return loadingDialog;
            case 4:
                System.out.println("inside DIALOG_NO_records");
                final TextView noRecordsFound;
                noRecordsFound = new TextView(this);
                if (((iKitabApp) getApplication()).isArabic()) {

                    noRecordsFound.setText(TextConverter.convert(getString(R.string.no_search_items)));
                    noRecordsFound.setGravity(Gravity.RIGHT);
                    builder.setTitle(TextConverter.convert(getString(R.string.no_record_title_ar)));
                    builder.setView(noRecordsFound);
                    builder.setNegativeButton(TextConverter.convert(getString(R.string.OK_string)), new KitabNoRecordsArListener(this));
                } else {

                    noRecordsFound.setText(getString(R.string.no_search_items_eng));
                    noRecordsFound.setGravity(Gravity.LEFT);
                    builder.setTitle(getString(R.string.no_record_title));
                    builder.setView(noRecordsFound);
                    builder.setNegativeButton(getString(R.string.OK_string_eng), new KitabNoRecordsEnListener(this));
                }
                break;
        }

        return builder.create();
    }



    @Override
    public void onPause() {
        super.onPause();
        
    }


}
