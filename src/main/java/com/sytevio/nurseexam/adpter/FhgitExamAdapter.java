/*
 * Lists titles with a download icon on each row, pairing a list of titles with a list of
 * SecFhgitExamDB records. The row count and the row text come from titles, and the icon comes from
 * fhgitExams. Rows reuse views through a ThirdExamViewHolder tag.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.models.db.SecFhgitExamDB;
import com.sytevio.nyclen.R;

import java.util.List;

public class FhgitExamAdapter extends BaseAdapter {

    private List<String> titles;   //数据
    private List<SecFhgitExamDB> fhgitExams;
    private Context context;
    private LayoutInflater inflater;

    public FhgitExamAdapter(Context context, List<String> titles, List<SecFhgitExamDB> fhgitExams) {
        this.context = context;
        this.titles = titles;
        this.fhgitExams = fhgitExams;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count follows titles alone, so fhgitExams does not have to match its length.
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
        ThirdExamViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_third, null);
            holder = new ThirdExamViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.downloadIcon = (ImageView) convertView.findViewById(R.id.download_img);
            convertView.setTag(holder);
        } else {
            holder = (ThirdExamViewHolder) convertView.getTag();
        }
        // Every row reads element 0, not the element at its own position, so all rows show the
        // same icon. fhgitExams must be non-empty, and its first element must have a non-null
        // state. Any nonzero state, for example 2, counts as downloaded.
        if (fhgitExams.get(0).getState().intValue() != 0) {
            holder.downloadIcon.setImageResource(R.drawable.paper_download_unvip);
        } else {
            holder.downloadIcon.setImageResource(R.drawable.paper_undownload_unvip);
        }
        holder.titleText.setText(titles.get(position).toString());
        return convertView;
    }

}
