/*
 * Attaches the activity's suggestions adapter to its list and shows the list only while the search
 * field holds text.
 */
package com.welverix.kuwaitbf;

import android.view.View;

class UpdateListAdapterRunnable implements Runnable {
    final SuggestionsFetchRunnable owner;

    UpdateListAdapterRunnable(SuggestionsFetchRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.activity.suggestionsList.setAdapter(this.owner.owner.activity.suggestionsAdapter);
        // The field is checked when this runs, not when the fetch began, so text cleared meanwhile
        // keeps the list hidden.
        if (this.owner.owner.activity.searchField.getText().toString().length() == 0) {
            this.owner.owner.activity.suggestionsList.setVisibility(View.GONE);
        } else {
            this.owner.owner.activity.suggestionsList.setVisibility(View.VISIBLE);
        }
    }
}
