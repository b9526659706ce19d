/*
 * Records the choice picked on a four-option radio group. It maps the checked button to a letter,
 * sets that letter on the pager's current in-memory item, notifies the pager's callback, and
 * writes the letter, type 0 and doflag 1 to the stored row for pager.currentTitleId. The stored
 * row is then read again, and a fresh object carrying the letter and type 0 is written by
 * title_id.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.RadioGroup;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

import java.util.List;

/**
 * @filename ExeAnswerListener.java
 */
 class ExeAnswerListener implements RadioGroup.OnCheckedChangeListener {
    final ExeViewPagerAdapter pager;
    ExeAnswerListener(ExeViewPagerAdapter pager){
        this.pager=pager;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //获取题库Id
        int titleId = pager.currentTitleId;
        DataBaseTestDB item =  pager.items.get(pager.currentPosition);
        // Needs at least one row for this title_id; with none, get(0) throws before any state
        // changes.
        List<DataBaseTestDB> listDb = DataDBHelp.searchByTAllData(pager.context, DataBaseTestDB.class, "title_id", titleId);
        DataBaseTestDB dbItem = listDb.get(0);
       DataBaseTestDB update = new DataBaseTestDB();
        // Stays null when checkedId matches none of the four buttons (for example -1 after the
        // group is cleared), and that null is what the writes below store.
        String answer = null;
        switch (checkedId) {
            case R.id.radioButton1:
                answer = "A";
                item.setManswer("A");
                pager.callback.onPositionChanged(pager.currentPosition);
                break;
            case R.id.radioButton2:
				answer = "B";
                item.setManswer("B");
                pager.callback.onPositionChanged(pager.currentPosition);
                
                break;
            case R.id.radioButton3:
				answer = "C";
                item.setManswer("C");
                pager.callback.onPositionChanged(pager.currentPosition);
                
                break;
            case R.id.radioButton4:
				answer = "D";
                item.setManswer("D");
                pager.callback.onPositionChanged(pager.currentPosition);
                
                break;
        }
        // Both branches store the same letter and type 0; the else branch also marks the row as
        // answered with doflag 1.
        if (dbItem.getDoflag()==1) {
            dbItem.setManswer(answer);
            dbItem.setType(0);
            DataDBHelp.updateByTAllData(pager.context, dbItem,"title_id",titleId);
        } else {

            dbItem.setManswer(answer);
            dbItem.setType(0);
            dbItem.setDoflag(1);
            DataDBHelp.updateByTAllData(pager.context, dbItem,"title_id",titleId);

        }
        List<DataBaseTestDB> listDb1 = DataDBHelp.searchByTAllData(pager.context, DataBaseTestDB.class, "title_id", titleId);
        DataBaseTestDB storedItem = listDb1.get(0);
        if (storedItem.getDoflag()!=1) {
            update.setManswer(answer);
            update.setDoflag(1);
            update.setType(0);
           DataDBHelp.updateByTAllData(pager.context,update, "title_id",titleId);
        } else {
            update.setManswer("");
            update.setManswer(answer);
            update.setType(0);
            DataDBHelp.updateByTAllData(pager.context, update,"title_id",titleId);
        }

    }
}
