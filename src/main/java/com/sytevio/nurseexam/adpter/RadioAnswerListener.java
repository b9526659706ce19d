/*
 * Handles a choice on a four-option radio group for the pager's current question. The checked
 * button maps to a letter from A to D, which is set on the in-memory item at pager.position, and
 * the activity is told that position was selected.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.RadioGroup;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

import java.util.List;

/**
 * @filename RadioAnswerListener.java
 */

class RadioAnswerListener implements RadioGroup.OnCheckedChangeListener {
    final SimpleViewPagerAdapter pager;

    RadioAnswerListener(SimpleViewPagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //获取题库Id
        int id = pager.titleId;
        DataBaseTestDB item = pager.mList.get(pager.position);
        // Needs at least one stored row for this title_id; otherwise get(0) throws before the
        // answer is set.
        List<DataBaseTestDB> listDb = DataDBHelp.searchByTAllData(pager.mContext, DataBaseTestDB.class, "title_id", id);
        DataBaseTestDB dbItem = listDb.get(0);
        switch (checkedId) {
            case R.id.radioButton1:
                item.setManswer("A");
                pager.activity.onPositionSelected(pager.position);
                break;
            case R.id.radioButton2:
                item.setManswer("B");

                pager.activity.onPositionSelected(pager.position);
                break;
            case R.id.radioButton3:
                item.setManswer("C");

                pager.activity.onPositionSelected(pager.position);
                break;
            case R.id.radioButton4:
                item.setManswer("D");

                pager.activity.onPositionSelected(pager.position);
                break;
        }
        // Runs for any checkedId, so the item is marked done even when no case matched.
        item.setDoflag(1);

    }
}
