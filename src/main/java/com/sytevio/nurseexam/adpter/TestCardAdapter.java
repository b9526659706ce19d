/*
 * Draws one answer-card cell per question. It numbers the cell and marks it right, wrong or
 * unanswered from the DataBaseTestDB at that position in its own items list, which it keeps apart
 * from the base adapter's data.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

import java.util.List;

public class TestCardAdapter extends NyBaseAdapter<DataBaseTestDB> {
	private List<DataBaseTestDB> items;


	public TestCardAdapter(Context context, List<DataBaseTestDB> items) {
		super(context);
        this.items = items;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TestCardViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_tcard, null);
			holder = new TestCardViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.tcard_txt);
			holder.judgeIcon = (ImageView) convertView.findViewById(R.id.img_judge);
			convertView.setTag(holder);
		} else {
			holder = (TestCardViewHolder) convertView.getTag();
		}
		// Cells are numbered from one, so position 0 shows "1".
		holder.titleText.setText(position + 1 + "");
        // When getManswer equals getQanswer, the cell shows the right mark. Otherwise a doflag of
        // 0 shows the temp image, and any other doflag shows the error mark. getManswer must be
        // non-null.
        if(items.get(position).getManswer().equals(items.get(position).getQanswer())){
            holder.judgeIcon.setImageResource(R.drawable.png_right);
        }else{
            if(items.get(position).getDoflag() == 0){
                holder.judgeIcon.setImageResource(R.drawable.temp);
            }else{
                holder.judgeIcon.setImageResource(R.drawable.png_error);
            }
        }
		return convertView;
	}
}
