/*
 * A per-row click handler that opens the review screen for one book, passing the book as a
 * one-element list and its title as intent extras.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class OpenReviewClickListener implements View.OnClickListener {
    final BookAdapter adapter;
    final int position;

    /**
     * The position is captured when the listener is created, so it must still index the same book
     * in adapter.books when the click comes.
     */
    OpenReviewClickListener(BookAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        System.out.println("clicked");
        Intent i = new Intent(this.adapter.context, bookInfoReview.class);
        // The single book is wrapped in an ArrayList and sent as the "mylist" extra.
        ArrayList<BookDetails> selectedBook = new ArrayList<>();
        selectedBook.add(this.adapter.books.get(this.position));
        i.putExtra("mylist", selectedBook);
        i.putExtra("title", this.adapter.books.get(this.position).getTitle());
        this.adapter.context.startActivity(i);
    }
}
