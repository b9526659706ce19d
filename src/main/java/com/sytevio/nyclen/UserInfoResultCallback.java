/*
 * On a successful user-info reply, stores the user on MainActivity2 and shows the user's name. It
 * also loads the picture URL into the head view through the shared ImageLoader instance. Any other
 * reply is ignored.
 */
package com.sytevio.nyclen;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.UserResponse;

class UserInfoResultCallback implements ResultCallback {
    final MainActivity2 activity;

    UserInfoResultCallback(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResult(BaseResponse baseResponse) {
        if (baseResponse != null && baseResponse.getRet() == BaseResponse.RET_SUCCESSED) {
            UserResponse userResponse = (UserResponse) baseResponse;
            // The field is assigned first so that the name and picture below both come from this
            // reply's user.
            activity.user = userResponse.getUser();
            activity.usernameView.setText(activity.user.getName());
            String url = activity.user.getPic();
            // ImageLoader's displayImage loads the image asynchronously, so this returns before
            // the picture appears in headView.
            ImageLoader.getInstance().displayImage(url, activity.headView);
        }
    }
}
