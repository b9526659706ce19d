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
    /**
     * Records a four-option choice on an ExeViewPagerAdapter page, both in memory and in the
     * database row for currentTitleId.
     */
    final ExeViewPagerAdapter pager;
    ExeAnswerListener(ExeViewPagerAdapter pager){
        this.pager=pager;
    }
    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        //获取题库Id
        int id = pager.currentTitleId;
        DataBaseTestDB deaTest =  pager.items.get(pager.currentPosition);
        List<DataBaseTestDB> listDb = DataDBHelp.searchByTAllData(pager.context, DataBaseTestDB.class, "title_id", id);
        // A row with this title_id must exist: get(0) throws on an empty result.
        DataBaseTestDB table2 = listDb.get(0);
       DataBaseTestDB dataBaseTestDB = new DataBaseTestDB();
        // If the checked id is none of the four buttons, answer stays null and null is stored by
        // the writes below.
        String answer = null;
        switch (arg1) {
            case R.id.radioButton1:
                answer = "A";
                deaTest.setManswer("A");
                pager.callback.onPositionChanged(pager.currentPosition);
                break;
            case R.id.radioButton2:
				answer = "B";
                deaTest.setManswer("B");
                pager.callback.onPositionChanged(pager.currentPosition);
                
                break;
            case R.id.radioButton3:
				answer = "C";
                deaTest.setManswer("C");
                pager.callback.onPositionChanged(pager.currentPosition);
                
                break;
            case R.id.radioButton4:
				answer = "D";
                deaTest.setManswer("D");
                pager.callback.onPositionChanged(pager.currentPosition);
                
                break;
        }
        // Both branches store the answer with type 0. The else also sets doflag to 1, so the row
        // ends up marked done either way.
        if (table2.getDoflag()==1) {
            table2.setManswer(answer);
            table2.setType(0);
            DataDBHelp.updateByTAllData(pager.context, table2,"title_id",id);
        } else {

            table2.setManswer(answer);
            table2.setType(0);
            table2.setDoflag(1);
            DataDBHelp.updateByTAllData(pager.context, table2,"title_id",id);

        }
        // The row is read again after the first update. A fresh object carrying only answer, type
        // and, when doflag is not 1, doflag is then written to it.
        List<DataBaseTestDB> listDb1 = DataDBHelp.searchByTAllData(pager.context, DataBaseTestDB.class, "title_id", id);
        DataBaseTestDB dataBase = listDb1.get(0);
        if (dataBase.getDoflag()!=1) {
            dataBaseTestDB.setManswer(answer);
            dataBaseTestDB.setDoflag(1);
            dataBaseTestDB.setType(0);
           DataDBHelp.updateByTAllData(pager.context,dataBaseTestDB, "title_id",id);
        } else {
            dataBaseTestDB.setManswer("");
            dataBaseTestDB.setManswer(answer);
            dataBaseTestDB.setType(0);
            DataDBHelp.updateByTAllData(pager.context, dataBaseTestDB,"title_id",id);
        }

    }
}
