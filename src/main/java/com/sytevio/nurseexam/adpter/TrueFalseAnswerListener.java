package com.sytevio.nurseexam.adpter;

import android.widget.RadioGroup;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

/**
 * Records a true/false answer for the current question, both in the item list and in the database.
 */
class TrueFalseAnswerListener implements RadioGroup.OnCheckedChangeListener {

	final ExeViewPagerAdapter adapter;

	TrueFalseAnswerListener(ExeViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// currentTitleId picks the database row and currentPosition picks the in-memory item, so
		// both must point to the same question.
		int position = adapter.currentTitleId;
		DataBaseTestDB database = adapter.items.get(adapter.currentPosition);
		String answer = null;
		DataBaseTestDB db = DataDBHelp.searchByTAllData(adapter.context, DataBaseTestDB.class, "title_id", position).get(0);
		DataBaseTestDB testDB = new DataBaseTestDB();
		// Only the two radio ids set an answer. Any other id leaves answer null, and that null is
		// still written below.
		switch (checkedId) {
			case R.id.pangduan1:
				answer = "A.";
				database.setManswer("A.");
				adapter.callback.onPositionChanged(adapter.currentPosition);
				break;
			case R.id.pangduan2:
                answer = "B.";
                database.setManswer("B.");
				adapter.callback.onPositionChanged(adapter.currentPosition);
				break;
			default:
				break;
		}
		// The first answer also sets doflag to 1. Type 2 is written in both branches.
		if (db.getDoflag() != 1) {
			db.setManswer(answer);
			db.setType(2);
			db.setDoflag(1);
			DataDBHelp.updateByTAllData(adapter.context, db, "title_id", position);
		} else {
			db.setManswer(answer);
			db.setType(2);
			DataDBHelp.updateByTAllData(adapter.context, db, "title_id", position);
		}
		// Re-reads the row after the update, then writes the answer again through a fresh object.
		DataBaseTestDB testDBSnapshot = DataDBHelp.searchByTAllData(adapter.context,
				DataBaseTestDB.class, "title_id", position)
				.get(0);
		if (testDBSnapshot.getDoflag() != 1) {
			testDB.setManswer(answer);
			testDB.setDoflag(1);
			testDB.setType(2);
			DataDBHelp.updateByTAllData(adapter.context, testDB, "title_id", position);
		} else {
			testDB.setManswer("");
			testDB.setManswer(answer);
			testDB.setType(2);
			DataDBHelp.updateByTAllData(adapter.context, testDB, "title_id", position);
		}
	}
}
