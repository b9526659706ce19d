/*
 * Collects an account and password, rejects either one being empty with a toast, and otherwise
 * passes them to ExamApi.login with this activity as the callback. On the success code the
 * activity returns RESULT_OK to its caller and closes. Any other code shows the server message and
 * leaves the form open for another try.
 */
package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.utils.ToastUtils;
import com.sytevio.nyclen.R;

/**
 * 登录：成功后返回 RESULT_OK
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    private EditText accountView;
    private EditText passwordView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initEvents() {
        accountView = (EditText) findViewById(R.id.login_account);
        passwordView = (EditText) findViewById(R.id.login_password);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.login_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String account = accountView.getText().toString();
        String password = passwordView.getText().toString();
        // Only exactly empty strings are rejected; whitespace-only input still goes to the server.
        if (account.equals("") || password.equals("")) {
            ToastUtils.showShortToast("账号和密码不能为空");
            return;
        }
        ExamApi.getInstance().login(this, account, password, this);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(BaseResponse response) {
        if (response.getRet() == BaseResponse.RET_SUCCESSED) {
            // The result must be set before finish() so the caller's onActivityResult receives
            // RESULT_OK instead of the default cancelled result.
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showShortToast(response.getMsg());
        }
    }
}
