/*
 * Opens the bookInfoReview details screen. The activity, books and query are all reached through
 * the SearchSuggestionTask it holds. Unlike the list openers, it sends no total count and no
 * load_more flag.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenReviewFromReviewButtonRunnable implements Runnable {
    final SearchSuggestionTask task;

    OpenReviewFromReviewButtonRunnable(SearchSuggestionTask searchsuggestiontask) {
        this.task = searchsuggestiontask;
    }

    public void run() {
        // Books go as "mylist", the query as "title"; the result returns to review under request
        // code 0.
        Intent intent = new Intent(this.task.owner.review.activity, bookInfoReview.class);
        intent.putExtra("mylist", this.task.owner.review.suggestionBooks);
        intent.putExtra("title", this.task.query);
        this.task.owner.review.startActivityForResult(intent, 0);
    }
}
