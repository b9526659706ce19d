/*
 * Lists subject entries by name in the single-text item_second layout and lets callers read the
 * subject id and name at a position.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;
import com.sytevio.nyclen.R;

public class SecThirBankAdapter extends NyBaseAdapter<SecThirBankDB> {

	public SecThirBankAdapter(Context context) {
		super(context);
	}

	/**
	 * Returns the d_s_id of the entry as a string; positions outside the list throw.
	 */
	public String getSubjectId(int position) {
		return mList.get(position).getD_s_id();

	}

	public String getSubjectName(int position) {
		return mList.get(position).getD_name();

	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SecThirBankHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_second, null);
			holder = new SecThirBankHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (SecThirBankHolder) convertView.getTag();
		}

		SecThirBankDB item = mList.get(position);

		holder.titleView.setText(item.getD_name());

		return convertView;
	}
}
