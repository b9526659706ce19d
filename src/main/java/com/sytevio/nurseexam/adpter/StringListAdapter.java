/*
 * Shows a list of strings, one per row, in the item_second layout; the list given to the
 * constructor is kept by reference and backs the count, the items and the row text.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytevio.nyclen.R;

import java.util.List;

/**
 * @filename StringListAdapter.java
 */
public class StringListAdapter extends BaseAdapter{

	private Context context;
	private List<String>items;
	private LayoutInflater inflater;
	
	public StringListAdapter(Context context,List<String>items) {
		this.context=context;
		this.items=items;
		// The inflater is fetched once from the context here and reused for every new row.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringListHolder holder=null;
		if (convertView==null) {
			
			  convertView=inflater.inflate(R.layout.item_second, null);
			holder = new StringListHolder();
			holder.titleView=(TextView)convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		}else{
			holder =(StringListHolder) convertView.getTag();
		}
		
	// A recycled row's cached title view is overwritten here, so no text from an earlier position
	// remains.
	holder.titleView.setText(items.get(position).toString());
		
		return convertView;
	}
 
}
