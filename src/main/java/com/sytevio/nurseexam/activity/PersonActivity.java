/*
 * Shows the user's profile and offers rename, password change and logout. initData requests the
 * profile at once, and every ExamApi answer comes back to onResult. That method shows failures,
 * fills the labels from a UserResponse, and treats any other success as a finished change that
 * triggers a fresh profile request. Logout is local: it calls ExamApi.logout and returns RESULT_OK
 * without waiting for a callback.
 */
package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.UserResponse;
import com.sytevio.nurseexam.sdk.models.User;
import com.sytevio.nurseexam.utils.ToastUtils;
import com.sytevio.nyclen.R;

/**
 * 个人中心：用户信息、修改昵称、修改密码、退出登录
 */
public class PersonActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    private TextView nameView;
    private TextView integralView;
    private TextView rankView;
    private TextView vipView;
    private EditText newNameView;
    private EditText oldPasswordView;
    private EditText newPasswordView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_person);
    }

    @Override
    protected void initEvents() {
        nameView = (TextView) findViewById(R.id.person_name);
        integralView = (TextView) findViewById(R.id.person_integral);
        rankView = (TextView) findViewById(R.id.person_rank);
        vipView = (TextView) findViewById(R.id.person_vip);
        newNameView = (EditText) findViewById(R.id.person_new_name);
        oldPasswordView = (EditText) findViewById(R.id.person_old_password);
        newPasswordView = (EditText) findViewById(R.id.person_new_password);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.person_change_name).setOnClickListener(this);
        findViewById(R.id.person_change_password).setOnClickListener(this);
        findViewById(R.id.person_logout).setOnClickListener(this);
        ExamApi.getInstance().getUserInfo(this, this);
    }

    @Override
    public void onClick(View v) {
        // The three buttons share this listener and are told apart by view id.
        ExamApi api = ExamApi.getInstance();
        switch (v.getId()) {
            case R.id.person_change_name:
                // updateName and changePassword throw on an empty new value
                String name = newNameView.getText().toString();
                if (name.equals("")) {
                    ToastUtils.showShortToast("昵称不能为空");
                } else {
                    api.updateName(this, name, this);
                }
                break;
            case R.id.person_change_password:
                String newPassword = newPasswordView.getText().toString();
                if (newPassword.equals("")) {
                    ToastUtils.showShortToast("新密码不能为空");
                } else {
                    // The old password goes through as typed, even when empty; only the new one is
                    // checked here.
                    api.changePassword(this, oldPasswordView.getText().toString(), newPassword, this);
                }
                break;
            case R.id.person_logout:
                api.logout();
                // RESULT_OK is set before finish() so the caller can tell a logout from a back
                // press, which leaves the result cancelled.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(BaseResponse response) {
        // The order of these checks matters: failures first, then profile data, and any other
        // successful answer counts as a completed rename or password change.
        if (response.getRet() != BaseResponse.RET_SUCCESSED) {
            ToastUtils.showShortToast(response.getMsg());
        } else if (response instanceof UserResponse) {
            User user = ((UserResponse) response).getUser();
            // Each label is built by joining a fixed prefix and the field, so a null field shows
            // as the text null.
            nameView.setText("昵称：" + user.getName());
            integralView.setText("积分：" + user.getIntegral());
            rankView.setText("排名：" + user.getRank());
            vipView.setText("VIP等级：" + user.getViplevel());
        } else {
            // 修改昵称或密码成功，重新读取用户信息
            ToastUtils.showShortToast("修改成功");
            // The refresh reports back to this same method. As long as it answers with a
            // UserResponse, it takes the display branch and does not repeat.
            ExamApi.getInstance().getUserInfo(this, this);
        }
    }
}
