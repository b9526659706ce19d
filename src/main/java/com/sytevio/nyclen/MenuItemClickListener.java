package com.sytevio.nyclen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sytevio.nurseexam.activity.MyCollectionActivity;
import com.sytevio.nurseexam.activity.MyNoteActivity;
import com.sytevio.nurseexam.activity.SecondQuestionsBank2;

/**
 * Opens a screen chosen by the clicked module's id. Id 1 opens the question bank, 2 opens
 * collections and 6 opens notes. Any other id does nothing.
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity3 activity;

    MenuItemClickListener(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        int moduleId = activity.adapter.getIdAt(position);
        int para = activity.adapter.getParaAt(position);
        switch (moduleId) {
            case 1:
                Intent bankIntent = new Intent();
                bankIntent.setClass(activity, SecondQuestionsBank2.class);
                // The module's para is passed on only for id 1, as the bank's EXTRA_PARAM.
                bankIntent.putExtra(SecondQuestionsBank2.EXTRA_PARAM, para);
                activity.startActivity(bankIntent);
                break;
            case 6:
                Intent noteIntent = new Intent();
                noteIntent.setClass(activity, MyNoteActivity.class);
                activity.startActivity(noteIntent);
                break;
            case 2:
                Intent collectionIntent = new Intent();
                collectionIntent.setClass(activity, MyCollectionActivity.class);
                activity.startActivity(collectionIntent);
                break;
        }
    }
}
