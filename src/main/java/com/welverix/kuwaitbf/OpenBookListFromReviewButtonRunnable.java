/*
 * Opens listOfBooksActivity from the review screen after a SearchSuggestionTask, sending the
 * review's suggestionBooks, the task's query, the total and a load_more flag, with request code 0.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;

class OpenBookListFromReviewButtonRunnable implements Runnable {
    final SearchSuggestionTask task;
    /**
     * The total number of matches reported with the search, used for both totalcount and
     * load_more.
     */
    final int totalCount;

    OpenBookListFromReviewButtonRunnable(SearchSuggestionTask searchsuggestiontask, int totalCount) {
        this.task = searchsuggestiontask;
        this.totalCount = totalCount;
    }

    public void run() {
        // The launch context comes from review.activity, while startActivityForResult is called on
        // review itself.
        Intent intent = new Intent(this.task.owner.review.activity, listOfBooksActivity.class);
        intent.putExtra("mylist", this.task.owner.review.suggestionBooks);
        intent.putExtra("title", this.task.query);
        intent.putExtra("totalcount", this.totalCount);
        // load_more is set only above 12 results: a total of 12 gives false, 13 gives true.
        // totalcount carries the full figure.
        if (this.totalCount > 12) {
            intent.putExtra("load_more", true);
        } else {
            intent.putExtra("load_more", false);
        }
        this.task.owner.review.startActivityForResult(intent, 0);
    }
}
