/*
 * Binds a list of saved rank results to rows showing title, subtitle, score and date, reusing each
 * row's view holder when the list recycles a view.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nyclen.R;

public class MyRankAdapter extends NyBaseAdapter<RankDB>{
	
	
	public MyRankAdapter(Context context) {
		super(context);
	}

	/**
	 * Reads the t_id of the item at position; an out-of-range position throws from the list.
	 */
	public int getTestId(int position) {
		return mList.get(position).getT_id();
		
	}

	
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyRankHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_myrank_list, null);
			holder = new MyRankHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.test_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.test_title2);
			holder.scoreView = (TextView) convertView.findViewById(R.id.my_score);
			holder.timeView = (TextView) convertView.findViewById(R.id.test_time);
			convertView.setTag(holder);
		} else {
			holder = (MyRankHolder) convertView.getTag();
		}
		RankDB item = mList.get(position);
		
		holder.titleView.setText(item.getTitle()); 
		holder.subtitleView.setText(item.getTitle2());
		// Appending an empty string turns the score into text, so setText shows the value rather
		// than treating a number as a resource id.
		holder.scoreView.setText(item.getScore()+"");
		holder.timeView.setText(item.getDate());
		return convertView;
	}
}
