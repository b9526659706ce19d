package com.sytevio.nyclen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sytevio.nurseexam.activity.MyCollectionActivity;
import com.sytevio.nurseexam.activity.MyNoteActivity;
import com.sytevio.nurseexam.activity.SecondQuestionsBank2;

/**
 * Opens a screen chosen by the clicked row's type. Type 1 opens the question bank, 2 opens
 * collections and 6 opens notes. Any other type does nothing.
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity3 activity;

    MenuItemClickListener(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView,
                            View paramView, int paramInt, long paramLong) {
        Integer code = Integer.valueOf(activity.adapter.getTagAt(paramInt));
        int itemType = activity.adapter.getIdAt(paramInt);
        int itemValue = activity.adapter.getParaAt(paramInt);
        switch (itemType) {
            case 1:
                Intent localIntent2 = new Intent();
                localIntent2.setClass(activity, SecondQuestionsBank2.class);
                // The row's value is passed on only for type 1, as the bank's EXTRA_ID.
                localIntent2.putExtra(SecondQuestionsBank2.EXTRA_ID, itemValue);
                activity.startActivity(localIntent2);
                break;
            case 6:
                Intent localIntent5 = new Intent();
                localIntent5.setClass(activity, MyNoteActivity.class);
                activity.startActivity(localIntent5);
                break;
            case 2:
                Intent localIntent4 = new Intent();
                localIntent4.setClass(activity, MyCollectionActivity.class);
                activity.startActivity(localIntent4);
                break;
        }
    }
}
