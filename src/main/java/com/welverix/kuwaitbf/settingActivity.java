/*
 * Builds the settings screen. onCreate sets the layout, fills listView1 with four fixed text
 * entries through an ArrayAdapter, then attaches SettingItemClickListener to handle taps.
 */
package com.welverix.kuwaitbf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class settingActivity extends Activity {

	private void populateSettingsList() {
		// Array order sets the list positions, so Sign out is position 0 and Contact Us is
		// position 3.
		String[] settingsArray = { "Sign out", "Change Password",
				"Change Language", "Contact Us" };
		ArrayAdapter<String> settingsAdapter = new ArrayAdapter<String>(this,
				R.layout.setting_layout, settingsArray);
		ListView settingsListView = (ListView) findViewById(R.id.listView1);
		settingsListView.setAdapter(settingsAdapter);
	}

	private void setItemClickHandler() {
		ListView settingsListView = (ListView) findViewById(R.id.listView1);
		settingsListView.setOnItemClickListener(new SettingItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.library_settings);
		// Runs after setContentView, since findViewById needs the inflated layout to return
		// listView1.
		populateSettingsList();
		setItemClickHandler();
	}
}
