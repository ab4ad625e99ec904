/*
 * Builds a local SQLite catalogue of books and fills it from a tab-separated UTF-16 asset file.
 * The constructor opens a writable database into the shared database field and then calls
 * onCreate, which creates the Book table if it is absent and runs fillDatabase. fillDatabase
 * parses each line into a Book, strips diacritics and folds alef forms in the title and author,
 * and passes the Book to insertBook. insertBook maps the Book to columns and adds a derived
 * title-and-author column. All SQL goes through the database field, not through the db argument
 * that SQLiteOpenHelper supplies.
 */
package velmevel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Opens "VelmeVel4.sqlite" at schema version 1 and loads the Book table from a bundled asset file.
 */
public class VelmeVelDbHelper extends SQLiteOpenHelper
{
	/**
	 * Kept so fillDatabase can open the bundled asset through the context's AssetManager.
	 */
	public final Context context;
	
	private String tableName="Book";
	private SQLiteDatabase database;
    /**
     * These column names are shared by the CREATE statement and insertBook's ContentValues keys,
     * so a rename must change both. The year column is the exception: the CREATE statement spells
     * it literally.
     */
    private static String idColumn="id";
    private static String idAutoSubColumn="idautosub";
    private static String titleColumn="title";
    private static String authorColumn="author";
    private static String titleAuthColumn="titleAuth";
    private static String publishIdColumn="publishId";
    private static String yearColumn="year";
    private static String coverColumn="cover";
	
	public VelmeVelDbHelper(Context context) {
	    // Database file name and schema version 1. onUpgrade is empty, so raising the version runs
	    // no migration.
	    super(context, "VelmeVel4.sqlite", null, 1);
	    this.context=context;
	    database=this.getWritableDatabase();
	    // Called directly on every construction. The table creation, guarded by "if not exists",
	    // and the full asset load therefore run each time the helper is built.
	    this.onCreate(this.getWritableDatabase());

	  }

	public void insertBook(Book b)
	{
		// Joins title and author with ", ", so "T" and "A" become "T, A". A null author becomes
		// the text "null".
		String titleAuth=b.getTitle()+", "+b.getAuthor();
		ContentValues contentValues = new ContentValues();
		contentValues.put(idColumn, b.getId());
		contentValues.put(idAutoSubColumn, b.getIdAutoSub());
		contentValues.put(titleColumn, b.getTitle());
		contentValues.put(authorColumn, b.getAuthor());
		contentValues.put(titleAuthColumn, titleAuth);
		// The publisher string is stored in the publishId column.
		contentValues.put(publishIdColumn, b.getPublisher());
		contentValues.put(yearColumn, b.getYear());
		contentValues.put(coverColumn, b.getCover());
		
		// insert returns the new row id, or -1 when SQLite rejects the row, for example a
		// duplicate id or a null in a not-null column. The value is only printed, so rejected rows
		// are silently skipped.
		long returnVal=database.insert(tableName, null, contentValues);
		System.out.println("inserted: "+returnVal);
		
	}
	
	public void fillDatabase()
	{
		System.out.println("fillDB");
	    // Re-fetches the writable database into the shared field that insertBook writes through.
	    database=this.getWritableDatabase();
		String filename="2019.txt";
		Book b;
	      try {
	          // Open the asset file
	          InputStream fstream = context.getAssets().open(filename);
	          // Get the object of DataInputStream
	          DataInputStream in = new DataInputStream(fstream);
	            // Decoded as UTF-16, where a byte-order mark, if present, sets the byte order.
	            // Each line holds one book with tab-separated fields.
	            BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-16"));
	          String strLine;
	          b=new Book();
	          // Placeholder only; each loop iteration replaces b with a fresh Book before it is
	          // used.
	          b.setAll(0, 0, "", "", "", 2000, "");
	                    int count=0;
	          while ((strLine = br.readLine()) != null)   {
	            // Print the content on the console
	                        System.out.println("strLine: "+strLine);
	                        // Field layout: 0 id, 1 idAutoSub, 2 title, 3 author, 6 publisher, 7
	                        // year, 8 cover; fields 4 and 5 are not read. split drops trailing
	                        // empty fields, so a line with an empty cover also has fewer than nine
	                        // parts. Any short line throws, and the catch below then ends the
	                        // whole load.
	                        String[] parts = strLine.split("\t");
	                        System.out.println("term0 "+parts[0]);
	                        System.out.println("term1 "+parts[1]);
	                        System.out.println("term2 "+parts[2]);
	                        System.out.println("term3 "+parts[3]);
	                        System.out.println("term6 "+parts[6]);
	                        System.out.println("term7 "+parts[7]);
	                        System.out.println("term8 "+parts[8]);
	            // A non-numeric id, idAutoSub or year throws NumberFormatException, which stops
	            // the load. Rows inserted before that line remain.
	            int id=Integer.parseInt(parts[0]);
	            int idAutoSub=Integer.parseInt(parts[1]);
	            String title=parts[2];
	            // replaceAll treats each first argument as a regex. These single marks have no
	            // regex meaning, so each is matched and removed literally.
	            title=title.replaceAll("َ", "");	// Fatha
	            title=title.replaceAll("ً", "");	// Tanween Fath
	            title=title.replaceAll("ِ", "");	// Kasra
	            title=title.replaceAll("ٍ", "");	// Tanween Kasr
	            title=title.replaceAll("ُ", "");	// Damma
	            title=title.replaceAll("ٌ", "");	// Tanween Damm
	            title=title.replaceAll("ْ", "");	// Sukun
	            title=title.replaceAll("ّ", "");	// Shedda
	            title=title.replaceAll("أ","ا");   //Get rid of أ
	            title=title.replaceAll("إ","ا");   //Get rid of إ
	            title=title.replaceAll("أ","ا");   //Get rid of أ
	            title=title.replaceAll("آ","ا");   //Get rid of آ
	            // Author receives exactly the same normalisation as title, so any change to one
	            // block must be copied to the other.
	            String author=parts[3];
	            author=author.replaceAll("َ", "");	// Fatha
	            author=author.replaceAll("ً", "");	// Tanween Fath
	            author=author.replaceAll("ِ", "");	// Kasra
	            author=author.replaceAll("ٍ", "");	// Tanween Kasr
	            author=author.replaceAll("ُ", "");	// Damma
	            author=author.replaceAll("ٌ", "");	// Tanween Damm
	            author=author.replaceAll("ْ", "");	// Sukun
	            author=author.replaceAll("ّ", "");	// Shedda
	            author=author.replaceAll("أ","ا");   //Get rid of أ
	            author=author.replaceAll("إ","ا");   //Get rid of إ
	            author=author.replaceAll("أ","ا");   //Get rid of أ
	            author=author.replaceAll("آ","ا");   //Get rid of آ
	            String publisher=parts[6];
	            int year=Integer.parseInt(parts[7]);
	            String cover=parts[8];
	            b=new Book();
	            b.setId(id);
	            b.setIdAutoSub(idAutoSub);
	            b.setTitle(title);
	            b.setAuthor(author);
	            b.setPublisher(publisher);
	            b.setYear(year);
	            b.setCover(cover);
	            this.insertBook(b);
	                        count++;
	                        System.out.println("count: "+count);
	                        // Stops after 14093 lines have been processed, counting lines whose
	                        // insert was rejected, and closes the database at that point.
	                        if(count==14093)
	                        {
	                        	database.close();
	                        	break;
	                        }
	          }
	          //Close the input stream
	          in.close();
	         } catch (Exception e) {  //Catch exception if any
	          System.err.println("Error: " + e.getMessage());
	          }
	      System.out.print("done filling DB");
	      
	      
	}
	  

	  
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
	        System.out.println("onCreate");
	        // "if not exists" leaves an existing table and its rows untouched. id is declared
	        // INTEGER PRIMARY KEY, so it doubles as SQLite's rowid.
	        String DATABASE_CREATE = "create table if not exists " + tableName +"(" +idColumn+ " INTEGER PRIMARY KEY NOT NULL, "
	        		+idAutoSubColumn+" INTEGER, "+titleColumn+" VARCHAR not null, "+authorColumn+" VARCHAR, "
	        		     +titleAuthColumn+" VARCHAR not null, "+publishIdColumn+" VARCHAR not null, "
	        				+"year INTEGER, "+coverColumn+" VARCHAR not null);";
	        try
	        {
	          // On either exception type the method returns before fillDatabase, so a failed
	          // create loads no rows.
	          database.execSQL(DATABASE_CREATE);
	          System.out.println("tried DATABASE_CREATE");
	         
	        }
	        catch(SQLException e)
	        {
	        	System.out.println("caught exception");
	                            e.printStackTrace();
	        	return;
	        }
	        catch(Exception e)
	        {
	        	System.out.println("caught exception1");
	                            e.printStackTrace();
	        	return;
	        }

				fillDatabase();
	}

	/**
	 * Intentionally empty: no migration runs between schema versions.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	     }
	}
