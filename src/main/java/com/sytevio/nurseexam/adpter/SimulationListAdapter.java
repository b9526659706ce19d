package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.models.db.SecSimulationDB;
import com.sytevio.nyclen.R;

import java.util.List;

/**
 * Lists simulation titles, each with a download-state icon, using the shared item_third row
 * layout.
 */
public class SimulationListAdapter extends BaseAdapter {
	private List<String> titles;//数据
	private List<SecSimulationDB> simulations;
	private LayoutInflater inflater;

	public SimulationListAdapter(Context context, List<String> titles, List<SecSimulationDB> simulations) {
		this.titles = titles;
		this.simulations = simulations;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The count comes from titles. The simulations list is read at the same positions.
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SimulationViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_third, null);
			holder = new SimulationViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.downloadIcon = (ImageView) convertView
					.findViewById(R.id.download_img);
			convertView.setTag(holder);
		} else {
			holder = (SimulationViewHolder) convertView.getTag();
		}
        // Each row takes its icon from the simulation at its position, which must have a non-null
        // state. Any nonzero state shows the downloaded icon.
        if (simulations.get(position).getState().intValue() != 0) {
            holder.downloadIcon.setImageResource(R.drawable.paper_download_unvip);
        } else {
            holder.downloadIcon.setImageResource(R.drawable.paper_undownload_unvip);
        }
		holder.titleText.setText(titles.get(position).toString());
		return convertView;
	}

}
