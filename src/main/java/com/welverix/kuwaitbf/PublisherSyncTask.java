/*
 * Runs on a worker thread. fetchPublishers blocks, then on "success" the fetched names replace the
 * activity's publisherSuggestions and an adapter refresh is queued for the UI thread. Any other
 * status changes nothing and shows nothing. Each exception type is posted to startupView as its
 * own runnable.
 */
package com.welverix.kuwaitbf;

import velmevel.remote.PublisherFetcher;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Fetches the publishers of the fair and hands them to the publishers list. Only a "success"
 * status fills the list; any failure shows dialog 2.
 */
class PublisherSyncTask implements Runnable {
    final iKitab activity;
    final PublisherFetcher response;

    PublisherSyncTask(iKitab ikitab, PublisherFetcher publisherfetcher) {
        this.activity = ikitab;
        this.response = publisherfetcher;
    }

    public void run() {
        try {
            this.response.fetchPublishers();
            if (this.response.getStatus().equals("success")) {
                // Assigned before the refresh is queued, so the refresh cannot run before the new
                // list is in place. PublisherItemClickListener indexes this same list by the
                // tapped row.
                this.activity.publisherSuggestions = this.response.getPublishers();
                // Through the activity: startupView may still be attaching while the screen opens,
                // and a post to it then can be lost.
                this.activity.runOnUiThread(new AdapterRefreshRunnable(this));
            }
        } catch (UnknownHostException e) {
            this.activity.startupView.post(new ShowDialogTwoHelper(this));
        } catch (XmlPullParserException e2) {
            this.activity.startupView.post(new PublisherSyncParserErrorRunnable(this));
            e2.printStackTrace();
        } catch (IOException e3) {
            this.activity.startupView.post(new ShowDialogTwoTask(this));
            e3.printStackTrace();
        }
    }
}
