/*
 * Robolectric tests of the account screens against a stub backend. They cover logging in from the
 * main menu, registering, changing the name and password, logging out, the rank list's login gate
 * and local scores, and the about screen's version. Each test starts from a reset backend and a
 * logged-out ExamApi singleton and creates accounts through the API. It then drives activities by
 * clicking views and waits with LaunchTest.waitFor for replies that arrive asynchronously. Results
 * between screens are passed by hand with receiveResult.
 */
package com.sytevio.nurseexam.activity;

import static com.sytevio.nyclen.LaunchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nurseexam.sdk.network.ApiUrls;
import com.sytevio.nyclen.MainActivity2;
import com.sytevio.nyclen.R;
import com.sytevio.stub.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * This is the same singleton the activities use, so login state set here is seen by them.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final ExamApi api = ExamApi.getInstance();

    @Before
    public void fresh() {
        // Points the stub backend at the API base address and resets it; logging out then makes
        // each test begin signed out.
        BackendServer.startFor(ApiUrls.baseUrl).reset();
        api.logout();
    }

    // registers the account (password 123456), which logs it in
    private void account(String name) throws InterruptedException {
        // Registration answers asynchronously, hence the wait on isLoggedIn before the test goes
        // on.
        api.register(ctx, "护理学院", name, "123456", null);
        waitFor(api::isLoggedIn);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void loginFromMenuThenMenuShowsName() throws Exception {
        // The account exists on the backend but the app is signed out, so the menu's login entry
        // must open LoginActivity.
        account("小林");
        api.logout();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        main.findViewById(R.id.my_login).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // With both fields empty, the toast comes at once, so no wait is needed here.
        login.findViewById(R.id.login_button).performClick();
        assertEquals("账号和密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_account, "小林");
        type(login, R.id.login_password, "000000");
        login.findViewById(R.id.login_button).performClick();
        // The wrong-password toast comes only after the server replies, so the test waits for it.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.login_password, "123456");
        login.findViewById(R.id.login_button).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Robolectric does not deliver activity results by itself, so RESULT_OK is handed to the
        // main screen, which then shows the name.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor(() -> text(main, R.id.my_username).equals("小林"));
    }

    @Test
    public void registerLogsIn() throws Exception {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        r.findViewById(R.id.register_button).performClick();
        // With no fields filled in, the form answers with a toast straight away.
        assertEquals("请填写完整的注册信息", ShadowToast.getTextOfLatestToast());
        type(r, R.id.register_school, "护理学院");
        type(r, R.id.register_name, "小周");
        type(r, R.id.register_password, "123456");
        r.findViewById(R.id.register_button).performClick();
        waitFor(r::isFinishing);
        assertTrue(api.isLoggedIn());
    }

    @Test
    public void personalCentreNamePasswordLogout() throws Exception {
        account("小王");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The main menu shows the logged-in name once its data arrives.
        waitFor(() -> text(main, R.id.my_username).equals("小王"));
        main.findViewById(R.id.my_personal_center).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        PersonActivity p = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        waitFor(() -> text(p, R.id.person_name).equals("昵称：小王"));
        type(p, R.id.person_new_name, "王护士");
        p.findViewById(R.id.person_change_name).performClick();
        waitFor(() -> text(p, R.id.person_name).equals("昵称：王护士"));

        type(p, R.id.person_old_password, "123456");
        type(p, R.id.person_new_password, "654321");
        // Clears earlier toasts, so the wait below cannot match a toast raised before this click.
        ShadowToast.reset();
        p.findViewById(R.id.person_change_password).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // Logout is checked at once, with no wait, and the screen finishes with RESULT_OK.
        p.findViewById(R.id.person_logout).performClick();
        assertFalse(api.isLoggedIn());
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        assertTrue(p.isFinishing());
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals("未登录", text(main, R.id.my_username));
        // After logout the avatar falls back to the default ic_persion1 drawable.
        assertEquals(R.drawable.ic_persion1, shadowOf(((ImageView) main.findViewById(R.id.my_headview)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rankNeedsLoginThenListsLocalResults() throws Exception {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // While signed out, tapping the rank entry gives a toast and a jump to LoginActivity
        // instead of the rank list.
        main.findViewById(R.id.my_rank).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        account("小李");
        // The table is cleared so the list holds only the row added next.
        DataDBHelp.clearTableData(ctx, RankDB.class);
        RankDB rank = new RankDB();
        rank.setTitle("2023年护士执业资格考试");
        rank.setScore(5);
        DataDBHelp.addRankDB(ctx, rank);
        main.findViewById(R.id.my_rank).performClick();
        MyRankListActivity r = Robolectric.buildActivity(MyRankListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) r.findViewById(R.id.rank_list);
        assertEquals(1, list.getAdapter().getCount());
        TextView score = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.my_score);
        // The int score is shown as its decimal text.
        assertEquals("5", score.getText().toString());
    }

    @Test
    public void aboutShowsVersionName() {
        mAboutActivity a = Robolectric.buildActivity(mAboutActivity.class).setup().get();
        // The text matches the version name of the test build's package.
        assertEquals("版本：1.0", text(a, R.id.about_version));
    }
}
