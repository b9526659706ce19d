package com.sytevio.nyclen;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

/**
 * Dialog button handler that sends the typed text through the system share chooser.
 */
class ShareClickListener implements DialogInterface.OnClickListener {
    private final EditText shareInput;
    final MainActivity2 activity;

    ShareClickListener(MainActivity2 activity, EditText shareInput) {
        this.activity = activity;
        this.shareInput = shareInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String content = shareInput.getText().toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain"); // 分享发送的数据类型
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享"); // 分享的主题
        // The shared text is share_content, then shareUrl (the URL set by UpdateResultCallback),
        // then the user's input.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_content) + activity.shareUrl + content); // 分享的内容
        activity.startActivity(Intent.createChooser(intent,activity.getTitle())); // 目标应用选择面板的标题
    }
}
