/*
 * Backs a list of plain-text suggestions. Each row is a suggestion_item layout whose title shows
 * one string at text size 20. Rows are recycled through the view holder stored in each row's tag.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	private ArrayList<String> items;

	public SuggestionAdapter(Context context, List<String> params) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		// The items are copied into a private list, so later changes to params do not reach the
		// adapter; a null params throws NullPointerException from addAll.
		items = new ArrayList<String>();
		this.items.addAll(params);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class SuggestionViewHolder {
		TextView titleText;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View view;
		final SuggestionViewHolder holder;
		if (convertView == null) {
			holder = new SuggestionViewHolder();
			view = inflater.inflate(R.layout.suggestion_item, null);
			holder.titleText = (TextView) view.findViewById(R.id.title);
			view.setTag(holder);
		} else {
			view = convertView;
			// A recycled row must come from this adapter, since its tag is cast to
			// SuggestionViewHolder.
			holder = (SuggestionViewHolder) convertView.getTag();
		}

		holder.titleText.setText(items.get(position));
		holder.titleText.setTextSize(20);

		return view;
	}
}
