/*
 * Collects school, name and password, rejects the form with a toast if any field is empty, and
 * otherwise calls ExamApi.register with this activity as the callback. On the success code the
 * screen simply closes. Any other code shows the server message and keeps the form.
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
 * 注册：成功即已登录（ExamApi.register 保存登录信息）
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    private EditText schoolView;
    private EditText nameView;
    private EditText passwordView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initEvents() {
        schoolView = (EditText) findViewById(R.id.register_school);
        nameView = (EditText) findViewById(R.id.register_name);
        passwordView = (EditText) findViewById(R.id.register_password);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.register_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String school = schoolView.getText().toString();
        String name = nameView.getText().toString();
        String password = passwordView.getText().toString();
        // All three fields are required; only exactly empty strings are rejected.
        if (school.equals("") || name.equals("") || password.equals("")) {
            ToastUtils.showShortToast("请填写完整的注册信息");
            return;
        }
        ExamApi.getInstance().register(this, school, name, password, this);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(BaseResponse response) {
        if (response.getRet() == BaseResponse.RET_SUCCESSED) {
            // Unlike LoginActivity, no result code is set here, so the caller gets the default
            // cancelled result even after a successful registration.
            finish();
        } else {
            ToastUtils.showShortToast(response.getMsg());
        }
    }
}
