package com.welverix.kuwaitbf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * BookAdapter is responsible for binding a list of books to a listView.
 * <p/>
 * When you apply an adapter to a listView you need to override each
 * of the following methods:
 * <p/>
 * 1) getCount()        -> this has to do with list view management
 * 2) getItem(i)        -> this has to do with list view management
 * 3) getItemId(i)      -> this has to do with list view management
 * 4) getView(i, v, vg) -> this what you want to inflate the view with
 * <p/>
 * Each row is inflated from listview_item and its views are kept
 * in a ViewHolder stored as the row's tag.
 */
public class BookAdapter extends BaseAdapter {
    
    /**
     * Context used to build the inflater.
     */
    Context context;
    
    /**
     * Rows are read from this list as given; it is not copied.
     */
    List<BookDetails> books     = null;
    /**
     * A separate list holding the same BookDetails objects as books had at construction. getCount
     * and getView read books, not this copy.
     */
    ArrayList<BookDetails> booksCopy;
    
    LayoutInflater inflater;
    
    /**
     * Decoded covers, stored and read back by row position.
     */
    private HashMap<Integer, Bitmap> covers = new HashMap<Integer, Bitmap>();
    private Boolean hasPendingImages;
    
    /**
     * ViewHolder contains the individual views for each row.
     */
    public class ViewHolder {
        TextView standNumber;
        TextView author;
        TextView title;
        TextView publisher;
        ImageView cover;
        
    }
    
    public BookAdapter(Context context, List<BookDetails> books) {
        super();
        this.context  = context;
        this.books    = books;
        inflater      = LayoutInflater.from(this.context);
        booksCopy     = new ArrayList<BookDetails>();
        booksCopy.addAll(books);
        hasPendingImages = false;
    }
    
    @Override
    public int getCount() {
        return books.size();
    }
    
    @Override
    public BookDetails getItem(int position) {
        return books.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * for performance, each view is encapsulated in its own holder.
     * At the end of getView it sets an onClickListener on the row,
     * and returns the inflated view.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        
        // A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
        // run only once per inflated row.
        if(view == null) {
            holder = new ViewHolder();
            view   = inflater.inflate(R.layout.listview_item, null);
            holder.author         = (TextView)  view.findViewById(R.id.author);
            holder.title          = (TextView)  view.findViewById(R.id.title);
            holder.publisher      = (TextView)  view.findViewById(R.id.publisher);
            holder.standNumber    = (TextView)  view.findViewById(R.id.standNumber);
            holder.cover          = (ImageView) view.findViewById(R.id.cover);
            
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        
        System.out.println("holder: " + holder.author.toString());
        System.out.println("BookList: " + books.get(position).getAuthor());
        
        holder.author.setText(books.get(position).getAuthor());
        holder.title.setText(books.get(position).getTitle());
        holder.publisher.setText(books.get(position).getPublisher()+" - "+
                                 books.get(position).getPublicationYear());
        holder.standNumber
              .setText("\u0631\u0642\u0645 \u0627\u0644\u062c\u0646\u0627\u062d: "+
                           books.get(position).getStandNumber());
        System.out.println("BookList standnumber: "+
                            books.get(position).getStandNumber());
        
        // An empty stand number or the literal "anyType{}" hides the stand label. Any other value
        // shows it. VISIBLE must be set again because the row may be recycled from one that hid
        // it.
        if(books.get(position).getStandNumber().equals("")) {
            holder.standNumber.setVisibility(View.GONE);
        } else if(books.get(position).getStandNumber().equals("anyType{}")) {
            holder.standNumber.setVisibility(View.GONE);
        } else {
            holder.standNumber.setVisibility(View.VISIBLE);
        }
        
        // Text sizes are set on every bind, in scaled pixels.
        holder.author.setTextSize(20);
        holder.title.setTextSize(20);
        holder.publisher.setTextSize(16);
        
        /**
         * Covers that were already loaded are taken from the cache;
         * otherwise the cover is downloaded and added to the cache.
         */
        if(covers.containsKey(position)) {
            // A cached row reuses the bitmap stored at its position.
            hasPendingImages = true;
            holder.cover.setImageBitmap(covers.get(position));
        } else {
            System.out.println("load book Image");
            URL url;
            holder.cover.setImageBitmap(null);
            try {
                // The cover is downloaded and decoded inside getView, so the row is returned only
                // after the stream is read. A bad URL or a read error leaves the cover view
                // empty.
                url     = new URL(books.get(position).getCoverUrl());
                InputStream in = url.openConnection().getInputStream();
                Bitmap bmp    = BitmapFactory.decodeStream(in);
                in.close();
                holder.cover.setImageBitmap(bmp);
                // BitmapFactory returns null for data it cannot decode, and that null is still
                // stored here.
                this.covers.put(position, bmp);
            } catch(MalformedURLException e) {
                System.out.println("malformed url");
            } catch(IOException e) {
                System.out.println("IOException url");
            }
        }
        
        // A new listener is attached on every bind, so a recycled row opens the position it now
        // shows.
        view.setOnClickListener(new OpenReviewClickListener(this, position));
        
        return view;
    }
}
