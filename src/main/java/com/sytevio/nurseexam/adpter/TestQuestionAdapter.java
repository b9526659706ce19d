/*
 * Renders question rows with a numbered question, its answer and an optional note: the note line
 * appears only when the item's isnoteflag is 1 and is hidden otherwise. Views are cached in a
 * TestQuestionHolder stored as each row's tag.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

public class TestQuestionAdapter extends NyBaseAdapter<DataBaseTestDB> {

    public TestQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions, so they follow the list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TestQuestionHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_content, null);
            holder = new TestQuestionHolder();
            holder.questionView = (TextView) convertView.findViewById(R.id.text_question);
            holder.answerView = (TextView) convertView.findViewById(R.id.text_answer);
            holder.noteView = (TextView) convertView.findViewById(R.id.text_note);
            convertView.setTag(holder);
        } else {
            holder = (TestQuestionHolder) convertView.getTag();
        }
        String qanswer = mList.get(position).getQanswer();
        // Any flag other than 1 resets and hides the note, which also clears a note left on a
        // recycled row from an earlier position.
        if(mList.get(position).getIsnoteflag()!=1){

            holder.noteView.setText("笔记："+" ");
            holder.noteView.setVisibility(View.GONE);
        }else{
            String mynote = mList.get(position).getMynote();
            holder.noteView.setVisibility(View.VISIBLE);
            holder.noteView.setText("笔记：" + mynote);
        }
        // Numbers start at one: position 0 shows "1." followed by the subject text.
        holder.questionView.setText((position + 1) + "." + mList.get(position).getTest_subject());
        holder.answerView.setText("答案:" + qanswer);

        return convertView;
    }
}
