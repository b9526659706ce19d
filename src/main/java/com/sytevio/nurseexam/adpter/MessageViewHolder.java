/*
 * Holds one message row's name and content views so recycled rows skip findViewById.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.TextView;

/**
 * 消息列表项的视图持有者
 */
class MessageViewHolder {
	TextView nameView;

	TextView contentView;

}
