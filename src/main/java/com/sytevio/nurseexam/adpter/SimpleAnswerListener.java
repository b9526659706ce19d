package com.sytevio.nurseexam.adpter;

import android.widget.RadioGroup;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

import java.util.List;

/**
 * @filename SimpleAnswerListener.java
 */

class SimpleAnswerListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Handles two-option questions: only pangduan1 and pangduan2 are handled. They store
     * "A." and "B." with a trailing dot, unlike the four-option listeners, so comparisons must use
     * the same form.
     */
    final SimpleViewPagerAdapter pager;

    SimpleAnswerListener(SimpleViewPagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //获取题库Id
        int id = pager.titleId;
        DataBaseTestDB item = pager.mList.get(pager.position);
        List<DataBaseTestDB> listDb = DataDBHelp.searchByTAllData(pager.mContext, DataBaseTestDB.class, "title_id", id);
        DataBaseTestDB dbItem = listDb.get(0);
        switch (checkedId) {
        case R.id.pangduan1:
            item.setManswer("A.");
            pager.activity.onPositionSelected(pager.position);
                break;
        case R.id.pangduan2:
            item.setManswer("B.");
            pager.activity.onPositionSelected(pager.position);
                break;
        }
        // doflag is set in memory even when neither button matched.
        item.setDoflag(1);

    }
}
