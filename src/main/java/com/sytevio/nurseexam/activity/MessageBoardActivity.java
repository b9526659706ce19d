/*
 * Lists the user's messages and posts new ones through ExamApi, and both calls report to the same
 * onResult. initData fetches the list at once. A send first rejects empty text, then posts it.
 * Every successful answer rebuilds the whole list with a fresh adapter rather than appending to
 * the old one.
 */
package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sytevio.nurseexam.adpter.MessageAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.MessageBoardResponse;
import com.sytevio.nurseexam.utils.ToastUtils;
import com.sytevio.nyclen.R;

/**
 * 留言板
 */
public class MessageBoardActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    ListView listView;
    EditText contentView;
    View sendView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_message_board);
    }

    @Override
    protected void initEvents() {
        listView = (ListView) findViewById(R.id.message_list);
        contentView = (EditText) findViewById(R.id.message_content);
        sendView = findViewById(R.id.message_send);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        sendView.setOnClickListener(this);
        ExamApi.getInstance().getMessages(this, this);
    }

    @Override
    public void onClick(View v) {
        String content = contentView.getText().toString();
        if (content.equals("")) {
            ToastUtils.showShortToast("请输入留言内容");
            return;
        }
        // The text is sent as typed, with 10 passed to postFeedback as given; the input field
        // keeps its text after sending.
        ExamApi.getInstance().postFeedback(this, content, 10, this);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(BaseResponse response) {
        // getMessages and postFeedback both answer with the user's whole list.
        if (response.getRet() == BaseResponse.RET_SUCCESSED) {
            // A new adapter replaces all old rows, so a post's answer shows the full list once,
            // without duplicates. The cast relies on every successful answer reaching this method
            // being a MessageBoardResponse.
            MessageAdapter adapter = new MessageAdapter(this);
            adapter.addAll(((MessageBoardResponse) response).getMessageBoards());
            listView.setAdapter(adapter);
        } else {
            ToastUtils.showShortToast(response.getMsg());
        }
    }
}
