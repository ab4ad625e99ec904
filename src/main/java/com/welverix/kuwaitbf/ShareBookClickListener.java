package com.welverix.kuwaitbf;

import android.content.Intent;
import android.view.View;

/**
 * Shares the screen's own book, activity.currentBook, which must be non-null when the button is
 * tapped.
 */
class ShareBookClickListener implements View.OnClickListener{
	final bookInfoReview activity;

	ShareBookClickListener(bookInfoReview activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v){
		
		
		// The message has author, then title, then "publisher - year", then a stand number line,
		// then a closing fair line.
		String shareMessage = activity.currentBook.getTitle()
				+ "\n"
				+ activity.currentBook.getAuthor()
				+ "\n"
				+ activity.currentBook.getPublisher() 
				+ " - "
				+ activity.currentBook.getPublicationYear()
				+ "\n" +
				"رقم الجناح: "
				+ activity.currentBook.getStandNumber()
				+ "\n"
				+ " معرض بيروت الدولي للكتاب";
		
		Intent sharingIntent = new Intent(
				Intent.ACTION_SEND);

		// Add data to the intent, the receiving app will
		// decide what to do with it.
		sharingIntent.setType("text/plain");

		sharingIntent.putExtra(Intent.EXTRA_TEXT,
				shareMessage);

		// Reuses the same chooser title as event sharing.
		activity 
				.startActivity(Intent
						.createChooser(sharingIntent,
								"Share Event"));      

	}
}
