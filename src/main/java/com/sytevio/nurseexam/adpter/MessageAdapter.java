/*
 * List adapter that shows message-board entries as a sender label and message text. Rows are
 * recycled, and each row keeps its MessageViewHolder in its tag so the views are looked up once.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.MessageBoard;
import com.sytevio.nyclen.R;

/**
 * 消息详情适配器
 */

public class MessageAdapter extends NyBaseAdapter<MessageBoard> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MessageViewHolder holder;
        // A row is inflated only when none is passed in for reuse; otherwise its holder comes back
        // from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_message_content, null);
            holder = new MessageViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.contentView = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        // mList and mInflater come from NyBaseAdapter; position must be within mList.
        MessageBoard item = mList.get(position);

        // Rows with empty content show nothing, also when the row is recycled. getM_Content must
        // not be null.
        if (!item.getM_Content().equals("")) {
            // An M_F_id of 0 labels the entry as the user's own ("我："); any other value labels it
            // as from the administrator.
            if (item.getM_F_id() == 0) {
                holder.nameView.setText("我：");
            } else {
                holder.nameView.setText("管理员：");
            }
            holder.contentView.setText(item.getM_Content());

        } else {
            holder.nameView.setText("");
            holder.contentView.setText("");
        }

        return convertView;

    }

}
