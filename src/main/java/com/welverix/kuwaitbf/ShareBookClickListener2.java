package com.welverix.kuwaitbf;

import android.content.Intent;
import android.view.View;

/**
 * Shares the book held in the static bookInfoReview.currentBook, which must be non-null when the
 * button is tapped.
 */
class ShareBookClickListener2 implements View.OnClickListener{
	final bookInfoReview activity;

	ShareBookClickListener2(bookInfoReview activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v){
		
		
		// The message has author, then title, then "publisher - year", then a stand number line,
		// then a closing fair line.
		String shareMessage = bookInfoReview.currentBook.getAuthor()
				+ "\n"
				+ bookInfoReview.currentBook.getTitle()
				+ "\n"
				+ bookInfoReview.currentBook.getPublisher() 
				+ " - "
				+ bookInfoReview.currentBook.getPublicationYear()
				+ "\n" +
				"رقم الجناح: "
				+ bookInfoReview.currentBook.getStandNumber()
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
