/*
 * Runs a reduced form of the main screen: it requests the module list and the third-level bank
 * directory, shows the module grid with a sliding menu, and opens the personal, register and login
 * pages from that menu. Unlike MainActivity2, it keeps no loading dialog or download receiver and
 * never reads the stored module rows. The views found in initEvents must exist before initData
 * attaches listeners to them.
 */
package com.sytevio.nyclen;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevio.nurseexam.activity.LoginActivity;
import com.sytevio.nurseexam.activity.PersonActivity;
import com.sytevio.nurseexam.activity.RegisterActivity;
import com.sytevio.nurseexam.adpter.ModuleGridAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.IndexDb;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;
import com.sytevio.nurseexam.slidingmenu.view.SlidingLayout;
import com.sytevio.nurseexam.utils.PrefsUtils;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainActivity3 extends BaseActivity implements View.OnClickListener {

    SlidingLayout slidingLayout;
    private Button menuButton;

    private GridView moduleGridView;
    private TextView personalCenterView;

    private TextView registerView;
    private TextView rankView;
    private TextView aboutView;
    private ImageView headView;

    private TextView usernameView;
    private RelativeLayout slidingMenu;
    private TextView loginView;
    ModuleGridAdapter adapter;
    private long lastBackPressTime;
    private int versionState;
    String version;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
        // Both requests only use the database, the preferences and the API, so they can be sent
        // before initEvents looks up the views.
        loadModuleList();
        loadThirdBankData();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        personalCenterView.setOnClickListener(this);
        registerView.setOnClickListener(this);
        rankView.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        usernameView.setOnClickListener(this);
        slidingMenu.setOnClickListener(this);
        loginView.setOnClickListener(this);
        slidingLayout.setScrollEvent(moduleGridView);


        // showIndexData adds to this adapter, so the adapter must be set before the module list is
        // shown.
        adapter = new ModuleGridAdapter(this);
        moduleGridView.setAdapter(adapter);
        menuButton.setOnClickListener(new ToggleClickListener(this));

        moduleGridView.setOnItemClickListener(new MenuItemClickListener(this));


    }

    @Override
    protected void initEvents() {
        slidingLayout = (SlidingLayout) findViewById(R.id.slidingLayout);
        menuButton = (Button) findViewById(R.id.menuButton);
        moduleGridView = (GridView) findViewById(R.id.module_gridview);

        personalCenterView = (TextView) findViewById(R.id.my_personal_center);
        registerView = (TextView) findViewById(R.id.my_register_account);
        rankView = (TextView) findViewById(R.id.my_rank);
        aboutView = (TextView) findViewById(R.id.my_about);
        headView = (ImageView) findViewById(R.id.my_headview);
        usernameView = (TextView) findViewById(R.id.my_username);
        slidingMenu = (RelativeLayout) findViewById(R.id.Slidingmenu);
        loginView = (TextView) findViewById(R.id.my_login);

    }

    /**
     * Chooses the version the same way as MainActivity2: the current time when SecThirBankDB is
     * empty, otherwise the stored secThr_version value. The reply goes to ThirdBankResultCallback.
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
        System.out.println("date=============" + format.format(date));
        if (versionState == 0) {
            version = now;
        } else {
            version = PrefsUtils.getPref(this, "secThr_version", "Version");
        }
        ExamApi.getInstance().getDirectory(this, version, new ThirdBankResultCallback(this));
    }

    /**
     * The module list is requested with the current time as its version, so no stored version is
     * consulted.
     */
    public void loadModuleList() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = format.format(date);
        ExamApi.getInstance().getModuleList(this, now, new MainpagerSortCallback(this));
    }

    @Override
    public void showIndexData(List<IndexDb> list) {
        // Unlike MainActivity2, the existing adapter is kept and the list is handed to it.
        adapter.addAll(list);
    }

    /**
     * With an empty body, a back press routed here does nothing; the back key itself is handled in
     * onKeyDown.
     */
    @Override
    public void onBackPressed() {

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // Only these three ids start a page, each with plain startActivity, so no result comes
        // back. The rank, about, username and menu views registered in initData match no case.
        switch (v.getId()) {
            case R.id.my_personal_center:
                startActivity(new Intent(this, PersonActivity.class));
                break;
            case R.id.my_register_account:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.my_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Uses the same double-press rule as MainActivity2. A second back press within 3000 ms
            // of the last toast finishes the activity and exits the process. A slower press shows
            // the toast again and restarts the 3000 ms window.
            if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                System.out.println(1);
                ToastUtils.showShortToast("请在按一次返回退出");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
