/*
 * Runs the main screen: a grid of modules plus a sliding side menu with account, ranking, sharing
 * and about entries. At startup it requests the third-level bank directory, notices, an update
 * report and the module list, and it registers a receiver that installs a downloaded APK. The grid
 * is filled first from the IndexDb table and later from the server's list. The fields version and
 * versionState are rewritten by each load method and by SecondaryListCallback, and the listener
 * and callback classes in this package reach into the package-private fields.
 */
package com.sytevio.nyclen;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sytevio.nurseexam.activity.LoginActivity;
import com.sytevio.nurseexam.activity.MyRankListActivity;
import com.sytevio.nurseexam.activity.PersonActivity;
import com.sytevio.nurseexam.activity.RegisterActivity;
import com.sytevio.nurseexam.activity.mAboutActivity;
import com.sytevio.nurseexam.adpter.ModuleGridAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.fragment.UpdateDialogFragment;
import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.Update;
import com.sytevio.nurseexam.sdk.models.User;
import com.sytevio.nurseexam.sdk.models.db.IndexDb;
import com.sytevio.nurseexam.sdk.models.db.SecExamDB;
import com.sytevio.nurseexam.sdk.models.db.SecSimulationDB;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;
import com.sytevio.nurseexam.slidingmenu.view.SlidingLayout;
import com.sytevio.nurseexam.utils.DialogUtils;
import com.sytevio.nurseexam.utils.FileUtils;
import com.sytevio.nurseexam.utils.PrefsUtils;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity2 extends BaseActivity implements View.OnClickListener {

    SlidingLayout slidingLayout;
    Button menuButton;
    private ProgressDialog loadingDialog;

    String shareUrl;
    private GridView moduleGridView;
    private TextView personalCenterView;
    private TextView rankView;
    private TextView registerView;
    private TextView shareView;
    private TextView aboutView;
    ImageView headView;

    TextView usernameView;
    private RelativeLayout slidingMenu;
    private TextView loginView;
    ModuleGridAdapter adapter;
    protected User user;
    private long lastBackPressTime;
    private BroadcastReceiver downloadReceiver;
    private int versionState;
    String version;

    /**
     * DownloadCompleteReceiver calls this with the finished file's URI, and a null URI does
     * nothing. The package-archive MIME type routes the view intent to the system installer, and
     * FLAG_ACTIVITY_NEW_TASK lets it start as a task of its own.
     */
    void installApk(Uri apk) {
        if (apk != null) {
            Intent install = new Intent();
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setAction(Intent.ACTION_VIEW);
            install.setDataAndType(apk, "application/vnd.android.package-archive");
            startActivity(install);
        }
    }


    /**
     * A null update shows nothing; otherwise the update is handed to a new dialog fragment shown
     * under a fixed tag.
     */
    void showUpdateDialog(Update update) {
        if (update != null) {
            UpdateDialogFragment fragment = new UpdateDialogFragment();
            fragment.setUpdate(update);
            fragment.show(getSupportFragmentManager(), "UpdateDialogFragment");
        }
    }

    /**
     * Reports the app version. UpdateResultCallback handles the reply.
     */
    private void checkForUpdate() {
        ExamApi.getInstance().reportVersion(this, new UpdateResultCallback(this));
    }

    /**
     * The receiver is kept in a field so that onDestroy can unregister the same instance.
     */
    private void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        downloadReceiver = new DownloadCompleteReceiver(this);
        registerReceiver(downloadReceiver, filter);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
        // The loading dialog opened here is dismissed at the end of initData, so initLayout has to
        // run before initData.
        loadingDialog = DialogUtils.showProgress(this, "数据加载中");
        loadingDialog.show();
        // loadThirdBankData only uses the database, the preferences and the API, so it can run
        // before initEvents looks up the views.
        loadThirdBankData();
    }

    /**
     * Requests the paper list for module para, and the reply goes to SecondBank21ResultCallback
     * together with categoryName. When the SecExamDB table is empty, the version sent is the
     * current time formatted as yyyy-MM-dd HH:mm:ss. Otherwise it is the value stored under
     * secPast_version.
     */
    public void loadExamData(int para, String categoryName) {
        if (DataDBHelp.isEmptyForTable(this, SecExamDB.class)) {
            versionState = 0;
        } else {
            versionState = 1;
        }
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = format.format(date);
        if (versionState == 0) {
            version = now;
        } else {
            version = PrefsUtils.getPref(this, "secPast_version", "Version");
        }
        ExamApi.getInstance().getPaperList(this, para, version, new SecondBank21ResultCallback(this, categoryName));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The receiver has to be registered here because onDestroy unregisters it without checking
        // first.
        loadNotices();
        checkForUpdate();
        registerDownloadReceiver();
        // The module list: MainpagerSortCallback stores it in IndexDb and hands it to showIndexData.
        ExamApi.getInstance().getModuleList(this, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                new MainpagerSortCallback(this));

        // These listeners use views that initEvents assigns, so initEvents must have run before
        // this method.
        personalCenterView.setOnClickListener(this);
        rankView.setOnClickListener(this);
        registerView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        usernameView.setOnClickListener(this);
        slidingMenu.setOnClickListener(this);
        loginView.setOnClickListener(this);
        slidingLayout.setScrollEvent(moduleGridView);


        // This first adapter is filled from the database by showLocalIndexData; showIndexData
        // swaps in a new one when the server list arrives.
        adapter = new ModuleGridAdapter(this);
        moduleGridView.setAdapter(adapter);

        // A transparent selector hides the grid's default press highlight.
        moduleGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // MenuToggleListener and ModuleItemClickListener reach menuButton, slidingLayout and
        // adapter through the activity, so those fields must stay at least package-private.
        menuButton.setOnClickListener(new MenuToggleListener(this));

        moduleGridView.setOnItemClickListener(new ModuleItemClickListener(this));

        // An empty data directory means the index images are not on disk yet, so one download is
        // started for each IndexDb row stored locally.
        File file = new File(FileUtils.getDataDir(this));
        File[] files = file.listFiles();
        if (files.length == 0) {
            downloadIndexImages(DataDBHelp.readAllData(this, IndexDb.class));
        }
        showLocalIndexData();
        refreshLoginState();
        loadingDialog.dismiss();

    }

    /**
     * Each image is requested with its list position, which ties the i-th module's image to index
     * i. For example, a list of three rows starts downloads 0, 1 and 2.
     */
    public void downloadIndexImages(List<IndexDb> list) {
        for (int i = 0; i < list.size(); i++) {
            ExamApi.getInstance().downloadAvatar(this, list.get(i).getD_image(), i);

        }
    }

    @Override
    protected void initEvents() {
        // Only looks views up; initData relies on every field set here already being assigned.
        slidingLayout = (SlidingLayout) findViewById(R.id.slidingLayout);
        menuButton = (Button) findViewById(R.id.menuButton);
        moduleGridView = (GridView) findViewById(R.id.module_gridview);

        personalCenterView = (TextView) findViewById(R.id.my_personal_center);
        rankView = (TextView) findViewById(R.id.my_rank);
        registerView = (TextView) findViewById(R.id.my_register_account);
        shareView = (TextView) findViewById(R.id.my_share);
        aboutView = (TextView) findViewById(R.id.my_about);
        headView = (ImageView) findViewById(R.id.my_headview);
        usernameView = (TextView) findViewById(R.id.my_username);
        slidingMenu = (RelativeLayout) findViewById(R.id.Slidingmenu);
        loginView = (TextView) findViewById(R.id.my_login);
        System.out.println("------------------------------3" + version);

    }

    /**
     * Takes the same steps as loadExamData, but checks the SecSimulationDB table and sends the
     * reply to SecondSimulationResultCallback. It reads the same secPast_version key.
     */
    public void loadSimulationData(int para, String categoryName) {
        if (DataDBHelp.isEmptyForTable(this, SecSimulationDB.class)) {
            versionState = 0;
        } else {
            versionState = 1;
        }
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = format.format(date);
        if (versionState == 0) {
            version = now;
        } else {
            version = PrefsUtils.getPref(this, "secPast_version", "Version");
        }
        ExamApi.getInstance().getPaperList(this, para, version, new SecondSimulationResultCallback(this, categoryName));
    }
    /**
     * Fetches the third-level bank directory. With an empty SecThirBankDB table it sends the
     * current time. Otherwise it sends the secThr_version value that SecondaryListCallback saves
     * after each non-empty reply, so the next request carries the version of the list last stored.
     */
    public void loadThirdBankData() {
        if (DataDBHelp.isEmptyForTable(this, SecThirBankDB.class)) {
            versionState = 0;
        } else {
            versionState = 1;
        }
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = format.format(date);
        if (versionState == 0) {
            version = now;
        } else {
            version = PrefsUtils.getPref(this, "secThr_version", "Version");
        }
        System.out.println("------------------------------3" + version);
        ExamApi.getInstance().getDirectory(this, version, new SecondaryListCallback(this));
    }

    /**
     * The grid is refilled with the module list from the server and its icons are downloaded.
     */
    @Override
    public void showIndexData(List<IndexDb> list) {
        // A fresh adapter replaces the one set in initData, so the rows added by
        // showLocalIndexData are not shown next to the server's rows.
        adapter = new ModuleGridAdapter(this);
        moduleGridView.setAdapter(adapter);
        adapter.addAll(list);
        downloadIndexImages(list);
    }

    public void showLocalIndexData() {
        ArrayList<IndexDb> lists = DataDBHelp.readAllData(MainActivity2.this, IndexDb.class);
        // A null result shows a failure toast and leaves the grid as it is.
        if (lists != null) {
            adapter.addAll(lists);
            System.out.println("aaa:" + lists.toString());
        } else {
            ToastUtils.showShortToast("数据加载失败");
        }
    }

    /**
     * Fetches user info when logged in. When logged out, the menu shows the layout's logged-out
     * look again: the text 未登录 and the default avatar.
     */
    public void refreshLoginState() {
        // Runs on every onResume and after a result from the login or personal page, so the menu
        // follows the current session.
        ExamApi api = ExamApi.getInstance();
        if (api.isLoggedIn()) {
            api.getUserInfo(this, new UserInfoResultCallback(this));
        } else {
            usernameView.setText("未登录");
            // An avatar still loading for the old user must not land after this.
            ImageLoader.getInstance().cancelDisplayTask(headView);
            headView.setImageResource(R.drawable.ic_persion1);
        }
    }

    public void loadNotices() {
        ExamApi.getInstance().getNotice(this, new NoticeCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Request codes 1 and 2 match the PersonActivity and LoginActivity starts in onClick, and
        // both refresh the user display in the menu. Results other than RESULT_OK skip the whole
        // block, the super call included.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    refreshLoginState();
                    break;
                case 2:
                    refreshLoginState();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_personal_center:
                startActivityForResult(new Intent(this, PersonActivity.class), 1);
                break;
            case R.id.my_rank:
                ExamApi api = ExamApi.getInstance();
                if (api.isLoggedIn()) {
                    startActivity(new Intent(this, MyRankListActivity.class));
                } else {
                    ToastUtils.showShortToast("请先登录");
                    // LoginActivity is started without a request code here, so onResume refreshes
                    // the menu when the user comes back.
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.my_share:
                LayoutInflater layoutInflater = LayoutInflater
                        .from(MainActivity2.this);
                View shareLayout = layoutInflater.inflate(R.layout.share_view, null);
                final EditText editText = (EditText) shareLayout.findViewById(R.id.input);
                // ShareClickListener is given the dialog's EditText along with the activity.
                // Cancelling only closes the dialog, because the negative button has no listener.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity2.this)
                        .setView(shareLayout)
                        .setPositiveButton("确定",
                                new ShareClickListener(this, editText)).setNegativeButton("取消",
                                null);
                builder.show();
                break;
            case R.id.my_about:
                Intent intent = new Intent(this, mAboutActivity.class);
                startActivity(intent);
                break;
            case R.id.my_register_account:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.my_login:
                startActivityForResult(new Intent(this, LoginActivity.class), 2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerDownloadReceiver in initData.
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back must be pressed twice within 3000 ms to leave. lastBackPressTime starts at 0,
            // so the first press only shows the toast and stores its time. A second press 1500 ms
            // later gives 1500 ≤ 3000, which finishes the activity and ends the process with
            // System.exit(0).
            if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                System.out.println(1);
                ToastUtils.showShortToast("请在按一次返回退出");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
        } else {
            // Every other key, and back events that are not ACTION_DOWN, get the default handling.
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshLoginState();
    }
}
