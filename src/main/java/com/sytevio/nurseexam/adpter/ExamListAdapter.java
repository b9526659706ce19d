package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.models.db.SecExamDB;
import com.sytevio.nyclen.R;

import java.util.List;

/**
 * Lists exam titles, each with a download-state icon, using the shared item_third row layout.
 */
public class ExamListAdapter extends BaseAdapter {
	private List<String> titles;   //数据
	private List<SecExamDB> exams;
	private Context context;
	private LayoutInflater inflater;

	public ExamListAdapter(Context context, List<String> titles,List<SecExamDB> exams) {
		this.context = context;
        this.titles = titles;
		this.exams = exams;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The count comes from titles. The exams list is read at the same positions.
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
		ExamViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_third, null);
			holder = new ExamViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.downloadIcon = (ImageView) convertView.findViewById(R.id.download_img);
			convertView.setTag(holder);
		} else {
			holder = (ExamViewHolder) convertView.getTag();
		}
        // Each row takes its icon from the exam at its position, which must have a non-null state.
        // Any nonzero state shows the downloaded icon.
        if (exams.get(position).getState().intValue() != 0) {
            holder.downloadIcon.setImageResource(R.drawable.paper_download_unvip);
        } else {
            holder.downloadIcon.setImageResource(R.drawable.paper_undownload_unvip);
        }
		holder.titleText.setText(titles.get(position).toString());
		return convertView;
	}
}
