/*
 * Holds a SuggestionFetcher but its run body is empty, so posting it has no effect.
 */
package com.welverix.kuwaitbf;

class NoOpRunnable implements Runnable {
    final SuggestionFetcher fetcher;

    NoOpRunnable(SuggestionFetcher suggestionfetcher) {
        this.fetcher = suggestionfetcher;
    }

    public void run() {
    }
}
