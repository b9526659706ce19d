/*
 * Opens the page for a tapped module in MainActivity2's grid. The adapter supplies the module id,
 * para value and name at the tapped position, and the id picks the action. For ids 5 and 8, the
 * activity's load methods send a network request instead of opening a page directly. Ids 5, 7, 8
 * and 17 need a logged-in session; without one they show a toast and open LoginActivity. An id
 * that matches no case does nothing.
 */
package com.sytevio.nyclen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sytevio.nurseexam.activity.ConsultActivity;
import com.sytevio.nurseexam.activity.LoginActivity;
import com.sytevio.nurseexam.activity.MessageBoardActivity;
import com.sytevio.nurseexam.activity.MyCollectionActivity;
import com.sytevio.nurseexam.activity.MyNoteActivity;
import com.sytevio.nurseexam.activity.SecondQuestionsBank2;
import com.sytevio.nurseexam.activity.VideoActivity;
import com.sytevio.nurseexam.activity.WrongRedoActivity;
import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.utils.ToastUtils;

class ModuleItemClickListener implements AdapterView.OnItemClickListener{
    final MainActivity2 activity;

    ModuleItemClickListener(MainActivity2 activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // All three values are read by position from the activity's current adapter, which
        // showIndexData may replace, so they match the list on screen.
        int moduleId = activity.adapter.getIdAt(position);
        int para = activity.adapter.getParaAt(position);
        String categoryName = activity.adapter.getNameAt(position);
        //跳转到对应的界面；
        switch (moduleId) {
            case 1:
                Intent intent = new Intent();
                intent.setClass(activity, SecondQuestionsBank2.class);
                // Only this case passes para on, as SecondQuestionsBank2's EXTRA_PARAM extra.
                intent.putExtra(SecondQuestionsBank2.EXTRA_PARAM, para);
                activity.startActivity(intent);
                break;
            case 2:
                Intent intent1 = new Intent();
                intent1.setClass(activity,
                        MyCollectionActivity.class);
                activity.startActivity(intent1);
                break;
            case 3:
                activity.startActivity(new Intent(
                        activity, ConsultActivity.class));
                break;
            case 4:
                Intent intent4 = new Intent();
                intent4.setClass(activity,
                        WrongRedoActivity.class);
                activity.startActivity(intent4);
                break;
            case 8:
                if (ExamApi.getInstance().isLoggedIn()) {
                    // Sends the paper-list request for this module. Whatever page follows is
                    // decided by the callback that loadExamData attaches, with categoryName
                    // carried along.
                    activity.loadExamData(para,categoryName);
                } else {
                    ToastUtils.showShortToast("亲 您未登录");
                    activity.startActivity(new Intent(
                            activity, LoginActivity.class));
                }
                break;
            case 5:
                if (ExamApi.getInstance().isLoggedIn()) {
                    // Works like id 8, but through loadSimulationData. For example, a tapped item
                    // with id 5 and para 3 while logged in calls loadSimulationData(3, name).
                    activity.loadSimulationData(para,categoryName);
                    System.out.println("AAAAAA");
                } else {
                    ToastUtils.showShortToast("请先登录");
                    activity.startActivity(new Intent(
                            activity, LoginActivity.class));
                }
                break;
            case 6:
                Intent intent2 = new Intent();
                intent2.setClass(
                        activity,
                        MyNoteActivity.class);
                activity.startActivity(intent2);
                break;
            case 7:
                if (ExamApi.getInstance().isLoggedIn()) {
                    Intent intent3 = new Intent();
                    intent3.setClass(
                            activity,
                            MessageBoardActivity.class);
                    activity.startActivity(intent3);
                } else {
                    ToastUtils.showShortToast("亲 您未登录");
                    activity.startActivity(new Intent(
                            activity, LoginActivity.class));
                }
                break;
            case 17:
                // Login is checked at tap time through ExamApi, so if the session ends while the
                // grid is open, the next tap goes to LoginActivity.
                if (ExamApi.getInstance().isLoggedIn()) {
                    Intent intent5 = new Intent();
                    intent5.setClass(activity, VideoActivity.class);
                    activity.startActivity(intent5);
                } else {
                    ToastUtils.showShortToast("亲 您未登录");
                    activity.startActivity(new Intent(
                            activity, LoginActivity.class));
                }
                break;
        }
    }
}
