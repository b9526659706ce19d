/*
 * Robolectric tests of the message board against a stub backend, and of the web views on the news
 * and video screens. A local waitFor polls a condition while idling the main looper. loggedInBoard
 * resets the backend, registers and logs in a user, then opens the board. rows and row read the
 * list through its adapter, so the checks see what the board would draw.
 */
package com.sytevio.nurseexam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.sdk.network.ApiUrls;
import com.sytevio.nyclen.R;
import com.sytevio.stub.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageNewsVideoTest {

    /**
     * Polls every 10 ms until cond is true or millis have passed, idling the main looper each time
     * so callbacks posted from network threads run. It returns quietly on timeout, so callers
     * assert afterwards.
     */
    private static void waitFor(long millis, BooleanSupplier cond) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static MessageBoardActivity loggedInBoard() throws InterruptedException {
        BackendServer.startFor(ApiUrls.baseUrl).reset();
        ExamApi api = ExamApi.getInstance();
        api.logout();
        api.register(RuntimeEnvironment.getApplication(), "护理学院", "liuyan", "123456", null);
        waitFor(10_000, api::isLoggedIn);
        assertTrue(api.isLoggedIn());
        return Robolectric.buildActivity(MessageBoardActivity.class).setup().get();
    }

    private static int rows(MessageBoardActivity a) {
        // Returns -1 while no adapter is set, which tells "not loaded" apart from an empty list.
        return a.listView.getAdapter() == null ? -1 : a.listView.getAdapter().getCount();
    }

    private static String row(MessageBoardActivity a, int i) {
        View v = a.listView.getAdapter().getView(i, null, a.listView);
        // Joins the name and content texts, so a post by the user reads as "我：" followed by its
        // text.
        return ((TextView) v.findViewById(R.id.name)).getText() + "" + ((TextView) v.findViewById(R.id.content)).getText();
    }

    @Test
    public void postAppearsAndListLoads() throws Exception {
        MessageBoardActivity board = loggedInBoard();
        // Waiting for 0 rows means the first load has finished with no posts.
        waitFor(10_000, () -> rows(board) == 0);
        board.contentView.setText("考试时间什么时候公布？");
        board.sendView.performClick();
        // The two rows are the user's post and an administrator's reply that quotes it.
        waitFor(10_000, () -> rows(board) == 2);
        assertEquals("我：考试时间什么时候公布？", row(board, 0));
        assertTrue(row(board, 1).startsWith("管理员：") && row(board, 1).contains("考试时间什么时候公布？"));

        // A new board shows the same rows, so they came from the backend and not from local state.
        MessageBoardActivity again = Robolectric.buildActivity(MessageBoardActivity.class).setup().get();
        waitFor(10_000, () -> rows(again) == 2);
        assertEquals("我：考试时间什么时候公布？", row(again, 0));
    }

    @Test
    public void emptyPostOnlyToasts() throws Exception {
        MessageBoardActivity board = loggedInBoard();
        board.sendView.performClick();
        // A sent empty post would come back as an error toast.
        waitFor(1_000, () -> !"请输入留言内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsAndVideoLoadTheirPages() {
        WebView news = Robolectric.buildActivity(ConsultActivity.class).setup().get().webView;
        assertEquals(ApiUrls.newsUrl, shadowOf(news).getLastLoadedUrl());
        WebView video = Robolectric.buildActivity(VideoActivity.class).setup().get().webView;
        assertEquals(ApiUrls.videoUrl, shadowOf(video).getLastLoadedUrl());
        // The news page's address is on the local host.
        assertTrue(ApiUrls.newsUrl.startsWith("http://127.0.0.1"));
    }
}
