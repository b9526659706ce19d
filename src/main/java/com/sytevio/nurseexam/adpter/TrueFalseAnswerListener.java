/*
 * Saves a true/false choice. The checked radio id maps to "A." or "B.", which is set on the
 * in-memory item at the adapter's currentPosition. The same answer is written, with type 2, to the
 * database row matching the adapter's currentTitleId. Both currentTitleId and currentPosition must
 * be set before a check change arrives.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.RadioGroup;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

class TrueFalseAnswerListener implements RadioGroup.OnCheckedChangeListener {

	final ExeViewPagerAdapter adapter;

	TrueFalseAnswerListener(ExeViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int titleId = adapter.currentTitleId;
		DataBaseTestDB item = adapter.items.get(adapter.currentPosition);
		String answer = null;
		DataBaseTestDB dbItem = DataDBHelp.searchByTAllData(adapter.context, DataBaseTestDB.class, "title_id", titleId).get(0);
		DataBaseTestDB update = new DataBaseTestDB();
		// Any id other than the two options leaves answer null and skips the callback. That null
		// answer is still written below.
		switch (checkedId) {
			case R.id.pangduan1:
				answer = "A.";
				item.setManswer("A.");
				adapter.callback.onPositionChanged(adapter.currentPosition);
				break;
			case R.id.pangduan2:
                answer = "B.";
                item.setManswer("B.");
				adapter.callback.onPositionChanged(adapter.currentPosition);
				break;
			default:
				break;
		}
		if (dbItem.getDoflag() != 1) {
			dbItem.setManswer(answer);
			dbItem.setType(2);
			dbItem.setDoflag(1);
			DataDBHelp.updateByTAllData(adapter.context, dbItem, "title_id", titleId);
		} else {
			dbItem.setManswer(answer);
			dbItem.setType(2);
			DataDBHelp.updateByTAllData(adapter.context, dbItem, "title_id", titleId);
		}
		// The row is read again and written through a fresh update object. doflag is set to 1 only
		// if the reread row does not already hold 1.
		DataBaseTestDB storedItem = DataDBHelp.searchByTAllData(adapter.context,
				DataBaseTestDB.class, "title_id", titleId)
				.get(0);
		if (storedItem.getDoflag() != 1) {
			update.setManswer(answer);
			update.setDoflag(1);
			update.setType(2);
			DataDBHelp.updateByTAllData(adapter.context, update, "title_id", titleId);
		} else {
			update.setManswer("");
			update.setManswer(answer);
			update.setType(2);
			DataDBHelp.updateByTAllData(adapter.context, update, "title_id", titleId);
		}
	}
}
