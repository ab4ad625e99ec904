/*
 * Click handler that hides the suggestions list, then opens MapActivity for a result with request
 * code 0 and the string "-1" under standNum.
 */
package com.welverix.kuwaitbf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

class MapButtonListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		kitab.suggestionsList.setVisibility(ListView.GONE);
        Intent intent = new Intent(kitab.activity, MapActivity.class);
        intent.putExtra("standNum", "-1");
        kitab.startActivityForResult(intent, 0);
	}

	final iKitab kitab;
	
	MapButtonListener(iKitab kitab) {
		this.kitab = kitab;
	}
}
