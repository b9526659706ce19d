/*
 * Binds SecFhgitExamDB entries to rows of title, subject and score, and exposes the t_id, first
 * title and state of the entry at a given position, each read straight from the backing list.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.SecFhgitExamDB;
import com.sytevio.nyclen.R;

public class SecFhgitExamAdapter extends NyBaseAdapter<SecFhgitExamDB>{ 

	public SecFhgitExamAdapter(Context context) {
		super(context);
	}

	/**
	 * An out-of-range position throws from the list, as in the other accessors.
	 */
	public int getTestId(int position) {
		return mList.get(position).getT_id();

	}

	public String getTitle(int position) {
		return mList.get(position).getT_tit_1();
	}
	
	public int getStateAt(int position){
		return mList.get(position).getState();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SecFhgitExamHolder holder = null;
		if (convertView == null) {
			// Shares the item_second2 layout and view ids used by the other exam lists; the found
			// views are cached in a SecFhgitExamHolder tag.
			convertView = mInflater.inflate(R.layout.item_second2, null);
			holder = new SecFhgitExamHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			holder.scoreView = (TextView) convertView.findViewById(R.id.score);
			holder.subjectView = (TextView) convertView.findViewById(R.id.subject_title);
			convertView.setTag(holder);
		} else {
			holder = (SecFhgitExamHolder) convertView.getTag();
		}
		SecFhgitExamDB item = mList.get(position);
		 holder.titleView.setText(item.getT_tit_1());
		 holder.subjectView.setText(item.getT_tit_2());
		 // The score goes through String.valueOf so setText receives text.
		 holder.scoreView.setText(String.valueOf(item.getT_sco()));

		return convertView;
	}
}
