/*
 * On click, looks up the row by title_id. When its note flag is not 1, it shows a short toast and
 * writes placeholder text into noteView. When the flag is 1, it asks the adapter to show the
 * delete dialog. An empty lookup makes get(0) throw.
 */
package com.sytevio.nurseexam.adpter;

import android.view.View;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.ToastUtils;

class NoteClickListener2 implements View.OnClickListener {
	private final int titleId;
	private final TextView noteView;

	final ExeViewPagerAdapter adapter;

	NoteClickListener2(ExeViewPagerAdapter adapter, int titleId, TextView noteView) {
		this.adapter = adapter;
		this.titleId = titleId;
		this.noteView = noteView;
	}

	@Override
	public void onClick(final View v) {
		if (DataDBHelp
				.searchByTAllData(adapter.context, DataBaseTestDB.class, "title_id", titleId)
				.get(0).getIsnoteflag() != 1) {
			ToastUtils.showShortToast("笔记以为空");
			noteView.setText("为添加笔记");
		} else {
			adapter.showDeleteDialog(titleId);
		}
	}
}
