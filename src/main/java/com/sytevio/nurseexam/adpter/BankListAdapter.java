/*
 * Lists question banks held in the base adapter's mList, one row per SecThirBankDB showing its
 * name and a download icon chosen from its state. Rows reuse recycled views through a
 * BankViewHolder stored as the view's tag.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;
import com.sytevio.nyclen.R;

public class BankListAdapter extends NyBaseAdapter<SecThirBankDB> {

	public BankListAdapter(Context context) {
		super(context);
	}

	/**
	 * Reads the bank at that position in mList. An index outside the list throws.
	 */
	public String getSIdAt(int position) {
		return mList.get(position).getD_s_id();
	}
	public String getStateAt(int position) {
		return mList.get(position).getState();
	}

	public String getNameAt(int position){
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
		BankViewHolder holder;
		// A null convertView means there is no row to recycle, so the layout is inflated once and
		// its views are cached in a holder tag that later calls reuse.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_third, null);
			holder = new BankViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.downloadIcon = (ImageView) convertView
					.findViewById(R.id.download_img);
			convertView.setTag(holder);
		} else {
			holder = (BankViewHolder) convertView.getTag();
		}

		// A null or empty state means not downloaded. Any other string, for example "1", shows the
		// downloaded icon. The name on the next line must be non-null.
		if ("".equals(mList.get(position).getState())||mList.get(position).getState()==null){
			holder.downloadIcon
					.setImageResource(R.drawable.paper_undownload_unvip);
		}else {
			holder.downloadIcon.setImageResource(R.drawable.paper_download_unvip);
		}

		holder.titleText.setText(mList.get(position).getD_name().toString());
		return convertView;
	}

}
