/*
 * Fetches the exhibition code from a remote service. On a "success" status it stores the code on
 * the application object and starts loading publishers. Each of the four caught exception types is
 * logged and handled by posting its own runnable to startupView, so the follow-up runs on the UI
 * thread.
 */
package com.welverix.kuwaitbf;

import velmevel.remote.ExhibitionCodeFetcher;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.UnknownHostException;

class ExhibitionCodeTask implements Runnable {
    final iKitab activity;
    final ExhibitionCodeFetcher response;

    ExhibitionCodeTask(iKitab ikitab, ExhibitionCodeFetcher exhibitioncodefetcher) {
        this.activity = ikitab;
        this.response = exhibitioncodefetcher;
    }

    /**
     * Only a "success" status stores the exhibition code and loads the publishers; any other status
     * ends silently with no dialog.
     */
    public void run() {
        try {
            this.response.fetchExhibitionCode();
            String message = this.response.getStatus();
            System.out.println("getBooksFromSearchWebServiceInterface responseMessage: " + message);
            // equals on the status throws NullPointerException if getStatus returns null, and no
            // catch below handles that exception.
            if (message.equals("success")) {
                System.out.println("successfully got exhibition code");
                ((iKitabApp) this.activity.getApplication()).setExhibitionCode(this.response.getResponse());
                // Called directly on the thread running this task, not posted to startupView, and
                // only after the code is stored on the application.
                this.activity.loadPublishers();
            }
        } catch (UnknownHostException e) {
            System.out.println("CUnknownHostException");
            this.activity.startupView.post(new ExhibitionCodeHostErrorRunnable(this));
        } catch (SoapFault e2) {
            System.out.println("soap fault");
            this.activity.startupView.post(new ExhibitionCodeSoapFaultRunnable(this));
            e2.printStackTrace();
        } catch (XmlPullParserException e3) {
            System.out.println("Parser error");
            this.activity.startupView.post(new ShowConnectionDialogRunnable(this));
            e3.printStackTrace();
        } catch (IOException e4) {
            System.out.println("IOException");
            this.activity.startupView.post(new ExhibitionCodeIoErrorRunnable(this));
            e4.printStackTrace();
        }
    }
}
