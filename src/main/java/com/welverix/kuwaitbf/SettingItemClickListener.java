/*
 * Shows a long toast in settingActivity naming the tapped row's position and text.
 */
package com.welverix.kuwaitbf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

class SettingItemClickListener
implements AdapterView.OnItemClickListener {

	final settingActivity activity;
	
	SettingItemClickListener(settingActivity activity) {
	
		super();
		this.activity = activity;
	}
	
	public void onItemClick(final AdapterView<?> parentView, 
					  		    final View childView, 
								final int position, 
								final long id) {
	
		// The row view must be a TextView or the cast fails. For example, tapping row 2 labelled
		// "Language" shows "You clicked # 2, which is string: Language".
		String message = "You clicked # "
				+ position
				+ ", which is string: "
				+ ((TextView) childView).getText().toString();

		Toast.makeText(
				this.activity, message, Toast.LENGTH_LONG).show();
	}
}
