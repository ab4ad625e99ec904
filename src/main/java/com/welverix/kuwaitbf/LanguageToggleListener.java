package com.welverix.kuwaitbf;

import android.view.View;
import android.widget.Button;

/**
 * Switches the application-wide language flag and swaps the button drawables.
 */
class LanguageToggleListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Drawables are chosen from the flag before the toggle on the last line. English, about to
		// turn Arabic, shows search_arabic_thick and english_thick.
		if (!((iKitabApp) kitab.getApplication()).isArabic()) {
			kitab.searchButton.setBackgroundResource(R.drawable.search_arabic_thick);
			button.setBackgroundResource(R.drawable.english_thick);
		}
		else {
			kitab.searchButton.setBackgroundResource(R.drawable.search_english_thick);
			button.setBackgroundResource(R.drawable.arabic_thick);
		}
		
		((iKitabApp) kitab.getApplication()).setArabic(!((iKitabApp) kitab.getApplication()).isArabic());
	}

	final iKitab kitab;
	final Button button;
	
	LanguageToggleListener(iKitab kitab, Button button) {
		this.kitab = kitab;
		this.button = button;
	}
}
