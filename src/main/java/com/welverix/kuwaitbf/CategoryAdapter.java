/*
 * Supplies four fixed search-category rows to a list, each showing a label and an icon taken at
 * the same index from two parallel arrays. getView reuses a recycled row through the view holder
 * kept in its tag. It gives every row a PositionClickListener built from this adapter and the
 * row's position. The source string picks which row layout is inflated.
 */
package com.welverix.kuwaitbf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CategoryAdapter extends BaseAdapter {

	/**
	 * categoryIcons must keep the same length and order as this array, because getCount uses only
	 * this array's length; a shorter icon array would throw ArrayIndexOutOfBoundsException in
	 * getView.
	 */
	private String[] categoryNames = {"الكل","العناوين","المؤلفين","دور النشر"};
	private int[] categoryIcons = {R.drawable.all_icon,R.drawable.title,R.drawable.author_icon,R.drawable.publisher_icon};
	Context context;
 	LayoutInflater inflater;
 	/**
 	 * getView calls equals on it, so a null source throws NullPointerException when a new row is
 	 * inflated.
 	 */
 	String source;
	public CategoryAdapter(Context mContext,String source) {
		this.context=mContext;
		inflater = LayoutInflater.from(this.context);
		this.source = source;
		
	}

	@Override
	public int getCount() {

		return categoryNames.length;
	}

	@Override
	public String getItem(int position) {

		return categoryNames[position];
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	public class CategoryViewHolder {
		TextView typeText;
		ImageView typeImage;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		System.out.print("position: "+position);
		View view=null;
		CategoryViewHolder holder;
		if (convertView == null) {
			System.out.println("view is NULL");
			holder = new CategoryViewHolder();
			System.out.println("not isDate position: "+position);
			view =inflater.inflate(R.layout.listview_type_searchitem_main, null);
			
			// The book review and book list screens use a different row layout
			if(source.equals("bookInfoReview") || source.equals("listOfBooksActivity")){
				view =inflater.inflate(R.layout.listview_type_searchitem, null);
			}
			holder.typeText = (TextView) view.findViewById(R.id.eventType);
			holder.typeImage = (ImageView) view.findViewById(R.id.typeImg);

			view.setTag(holder);
		} else {
			System.out.println("view is not NULL");
			view = convertView;
			holder = (CategoryViewHolder) convertView.getTag();
		}

		holder.typeText.setText(categoryNames[position]);
		holder.typeText.setTextSize(20);
		holder.typeImage.setImageResource(categoryIcons[position]);
		
		// A fresh listener is set on every call and replaces the one a recycled row carried for
		// its old position.
		view.setOnClickListener(new PositionClickListener(this,position));

		

		return view;
	}
}
