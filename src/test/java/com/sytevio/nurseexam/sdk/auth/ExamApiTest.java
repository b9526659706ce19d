/*
 * Tests ExamApi, the singleton client, against the stub backend. Every request goes through call,
 * which clears the shared list, passes the recording ResultCallback and idles the main looper
 * until a response has arrived. Each test starts from a reset server and a logged-out client, with
 * READ_PHONE_STATE granted. The tests cover registration and login, account changes, messages,
 * scores, prices, version reporting, and what the client does once the server no longer knows its
 * token.
 */
package com.sytevio.nurseexam.sdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sytevio.nurseexam.activity.LoginActivity;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.MessageBoardResponse;
import com.sytevio.nurseexam.sdk.base.PayResponse;
import com.sytevio.nurseexam.sdk.base.SearchGradeResponse;
import com.sytevio.nurseexam.sdk.base.UpdateResponse;
import com.sytevio.nurseexam.sdk.base.UserResponse;
import com.sytevio.nurseexam.sdk.models.SearchGrade;
import com.sytevio.nurseexam.sdk.network.ApiUrls;
import com.sytevio.stub.BackendServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExamApiTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The singleton is shared by all tests, which is why setUp logs out first.
     */
    private final ExamApi api = ExamApi.getInstance();
    /**
     * got collects every onResult, and completed counts onComplete calls separately, because the
     * two are awaited and asserted apart.
     */
    private final List<BaseResponse> got = new ArrayList<>();
    private int completed;
    private final ResultCallback recorder = new ResultCallback() {
        @Override
        public void onComplete() {
            completed++;
        }

        @Override
        public void onResult(BaseResponse response) {
            got.add(response);
        }
    };

    @Before
    public void setUp() {
        BackendServer.startFor(ApiUrls.baseUrl).reset();
        api.logout();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    // Makes the request with the recording callback and idles the main looper until it answered: each call answers once.
    @SuppressWarnings("unchecked")
    private <T extends BaseResponse> T call(Consumer<ResultCallback> request) throws InterruptedException {
        // Clearing first keeps a response left from an earlier call from satisfying the wait.
        got.clear();
        request.accept(recorder);
        long deadline = System.currentTimeMillis() + 10_000;
        while (got.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A response missing after 10 seconds, or a second one arriving, fails here.
        assertEquals(1, got.size());
        // The unchecked cast lets the caller choose the response type through the variable it
        // assigns to; a wrong type fails with ClassCastException at that assignment.
        return (T) got.get(0);
    }

    /**
     * Registers and requires ret 0, which also leaves the client logged in.
     */
    private void register() throws InterruptedException {
        assertEquals(0, call(cb -> api.register(app, "护理学院", "小王", "123456", cb)).getRet());
    }

    @Test
    public void registerLogsInAndLoginChecksPassword() throws InterruptedException {
        assertEquals(0, call(cb -> {
            api.register(app, "护理学院", "小王", "123456", cb);
            // This runs inside the request lambda, right after register is called and before any
            // idling.
            assertEquals(0, completed); // not yet when the request is made
        }).getRet());
        // onComplete is awaited on its own, for up to 500 rounds of 10 ms, because call returns as
        // soon as onResult has arrived.
        for (int i = 0; i < 500 && completed == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, completed); // once, when it has finished
        assertTrue(api.isLoggedIn());
        api.logout();

        BaseResponse wrong = call(cb -> api.login(app, "小王", "000000", cb));
        // The wrong password gives ret 1004 with its message and leaves the client logged out.
        assertEquals(1004, wrong.getRet());
        assertEquals("密码错误", wrong.getMsg());
        assertFalse(api.isLoggedIn());

        assertEquals(0, call(cb -> api.login(app, "小王", "123456", cb)).getRet());
        api.init(app); // the auth was saved: a new start loads it
        assertTrue(api.isLoggedIn());
    }

    @Test
    public void accountInfoNamePasswordAvatarAndReset() throws InterruptedException {
        register();
        UserResponse info = call(cb -> api.getUserInfo(app, cb));
        assertEquals("小王", info.getUser().getName());
        // A newly registered account has rank 1.
        assertEquals(1, info.getUser().getRank());

        // An empty name is rejected synchronously with IllegalArgumentException, before any
        // request is made.
        assertThrows(IllegalArgumentException.class, () -> api.updateName(app, "", recorder));
        assertEquals(0, call(cb -> api.updateName(app, "小李", cb)).getRet());
        assertEquals("小李", ((UserResponse) call(cb -> api.getUserInfo(app, cb))).getUser().getName());

        BaseResponse badOld = call(cb -> api.changePassword(app, "000000", "654321", cb));
        assertEquals("原密码错误", badOld.getMsg());
        assertEquals(0, call(cb -> api.changePassword(app, "123456", "654321", cb)).getRet());
        // Logging in with the new password proves that the change was stored.
        assertEquals(0, call(cb -> api.login(app, "小王", "654321", cb)).getRet());

        assertEquals(0, call(cb -> api.requestPasswordReset(app, "小王", cb)).getRet());

        Bitmap avatar = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        assertEquals(0, call(cb -> api.uploadAvatar(app, avatar, cb)).getRet());
        String pic = ((UserResponse) call(cb -> api.getUserInfo(app, cb))).getUser().getPic();
        // The path itself is the failure message if the check fails.
        assertTrue(pic, pic.contains("App/Icon/"));
    }

    @Test
    public void messagesScoresOrdersAndVersion() throws InterruptedException {
        register();
        MessageBoardResponse posted = call(cb -> api.postFeedback(app, "第3题答案有误", 1, cb));
        assertEquals(2, posted.getMessageBoards().size()); // the message and the administrator's reply
        MessageBoardResponse messages = call(cb -> api.getMessages(app, cb));
        assertEquals("第3题答案有误", messages.getMessageBoards().get(0).getM_Content());

        // After a score of 80 for paper 201, a test score of 90 returns a grade with num 2, score
        // 90 and ranking 1.
        assertEquals(0, call(cb -> api.submitScore(app, 201, 80, cb)).getRet());
        SearchGrade grade = ((SearchGradeResponse) call(cb -> api.submitTestScore(app, 201, 90, cb))).getSearchGrade();
        assertEquals(2, grade.getNum());
        assertEquals(90, grade.getScore());
        assertEquals(1, grade.getRanking());

        PayResponse topic = call(cb -> api.getPrice(app, 202, "2022年护士执业资格考试", cb));
        assertEquals(9.9f, topic.getPay().getPrice(), 0.001f);
        // A price request must also return a non-empty order number.
        assertFalse(topic.getPay().getOrdernumber().isEmpty());
        assertEquals(68f, ((PayResponse) call(cb -> api.getVipPrice(app, cb))).getPay().getPrice(), 0.001f);

        UpdateResponse update = call(cb -> api.reportVersion(app, cb));
        assertTrue(update.isNeedUpdate());
        assertEquals(2, update.getUpdate().getNewVersionCode());
    }

    @Test
    public void unknownTokenOpensLoginAndLoggedOutAnswersAtOnce() throws InterruptedException {
        register();
        BackendServer.startFor(ApiUrls.baseUrl).reset(); // the server forgets the token
        // Ret 4007 logs the client out and starts LoginActivity from the application.
        assertEquals(4007, call(cb -> api.getUserInfo(app, cb)).getRet());
        assertFalse(api.isLoggedIn());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Once logged out, the request answers 4007 synchronously, with no looper idling, and
        // starts no second login screen.
        got.clear();
        api.getUserInfo(app, recorder);
        assertEquals(1, got.size());
        assertEquals(4007, got.get(0).getRet());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
