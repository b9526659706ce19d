/*
 * Handles the main-page module reply for a BaseActivity. On success it sorts the modules by
 * ascending flag and gives each one a local image path built from its position. It then replaces
 * every IndexDb row with that list and shows what the table holds afterwards. A failed reply only
 * shows the server message as a toast.
 */
package com.sytevio.nyclen;

import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.MainpagerResponse;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.Mainpager;
import com.sytevio.nurseexam.sdk.models.db.IndexDb;
import com.sytevio.nurseexam.utils.FileUtils;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

class MainpagerSortCallback implements ResultCallback {
    final BaseActivity activity;

    MainpagerSortCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResult(BaseResponse baseResponse) {
        if (baseResponse != null && baseResponse.getRet() == BaseResponse.RET_SUCCESSED) {
            MainpagerResponse mainpagerResponse = (MainpagerResponse) baseResponse;
            // Sorting must come before the path loop: the file names are indexes, so with flags 5
            // and 2 the flag-2 module gets 0.jpg only because it was moved to the front first.
            Collections.sort(mainpagerResponse.getMainpagers(), new MainpagerFlagComparator());
            List<Mainpager> list = mainpagerResponse.getMainpagers();
            // Each module's icon is saved by downloadAvatar as <list index>.jpg; the old rows are
            // replaced by the sorted list, which the screen then shows.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setLoc_png(new File(FileUtils.getAvatarDirectory(activity), i + ".jpg").getPath());
            }
            // Clearing first keeps modules from an earlier reply out of the table, so it holds
            // only this reply's list.
            DataDBHelp.clearTableData(activity, IndexDb.class);
            DataDBHelp.addIndexDb(activity, list);
            // The screen is filled from the rows read back from IndexDb, not from the in-memory
            // list.
            activity.showIndexData(DataDBHelp.readAllData(activity, IndexDb.class));
        } else if (baseResponse.getRet() == 4025) {
            ToastUtils.showShortToast(baseResponse.getMsg());
        } else {
            ToastUtils.showShortToast(baseResponse.getMsg());
        }
    }
}
