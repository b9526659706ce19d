package com.sytevio.nyclen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytevio.nurseexam.adpter.ModuleGridAdapter;
import com.sytevio.nurseexam.fragment.UpdateDialogFragment;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.IndexDb;
import com.sytevio.nurseexam.sdk.network.ApiUrls;
import com.sytevio.stub.BackendServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    // Module ids of the seed in d_tag order
    private static final List<Integer> IDS_BY_TAG = Arrays.asList(1, 8, 5, 4, 2, 6, 17, 3, 7);
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Resets accounts and other server state and drops saved module rows, so no test sees what an
     * earlier one stored.
     */
    @Before
    public void fresh() {
        BackendServer.startFor(ApiUrls.baseUrl).reset();
        DataDBHelp.clearTableData(ctx, IndexDb.class);
    }

    /**
     * Runs pending main-looper tasks and sleeps 10 ms until the condition holds or 10 seconds
     * pass. The final assert fails the test on timeout. Idling the looper is needed because work
     * posted to the main thread only runs under a paused Robolectric looper when the looper is
     * idled.
     */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Collects the id at each adapter position in order, so comparing with IDS_BY_TAG checks the
     * order as well as the content.
     */
    private static List<Integer> ids(ModuleGridAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(adapter.getIdAt(i));
        }
        return ids;
    }

    /**
     * setup() takes the activity through create, start and resume, so the screen's start-up
     * requests are already issued when this returns.
     */
    private static MainActivity2 start() {
        return Robolectric.buildActivity(MainActivity2.class).setup().get();
    }

    @Test
    public void startShowsServerModulesInTagOrderAndNotice() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApplicontext);
        MainActivity2 a = start();
        // The seed serves 9 modules, so a count of 9 means the server reply has been applied to
        // the grid.
        waitFor(() -> a.adapter.getCount() == 9);
        assertEquals(IDS_BY_TAG, ids(a.adapter));
        IndexDb first = DataDBHelp.readAllData(ctx, IndexDb.class).get(0);
        // The first saved module row records a local image path, and the file appears only after
        // its image has been fetched. That is why this test waits for the file separately from the
        // grid.
        waitFor(() -> new File(first.getLoc_png()).exists());
        // The notice dialog can appear after the grid, so the test waits until the latest dialog
        // has its content view before reading the text.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_content) != null);
        assertEquals("欢迎使用护士资格考试练习！2024版题库已上线，模拟考试新增成绩排名。", ((TextView) ShadowAlertDialog
                .getLatestAlertDialog().findViewById(R.id.dialog_content)).getText().toString());
    }

    @Test
    public void mainActivity3GridFillsFromServer() throws Exception {
        MainActivity3 a = Robolectric.buildActivity(MainActivity3.class).setup().get();
        waitFor(() -> a.adapter.getCount() == 9);
        assertEquals(IDS_BY_TAG, ids(a.adapter));
    }

    @Test
    public void updateOfferDownloadsAndInstallsOnlyStoredId() throws Exception {
        // This is set before setup so it already holds when the screen's update flow runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<MainActivity2> screen = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 a = screen.get();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment") != null);
        UpdateDialogFragment f = (UpdateDialogFragment) a.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment");
        // the shadow numbers downloads from 0, the default of downloadId: take 0 first
        ((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse(ApiUrls.baseUrl)));
        // Clicking update_now enqueues the package download. The app keeps the returned id in
        // CustomApplicontext.downloadId, which is 1 here because id 0 was used by the enqueue
        // above.
        f.getView().findViewById(R.id.update_now).performClick();
        long id = CustomApplicontext.downloadId;
        assertEquals(1, id);

        // A completion broadcast for a different id (2 here) must not start the installer.
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        // The completion for the stored id starts an activity typed as an Android package, the
        // install step.
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("application/vnd.android.package-archive", shadowOf(a).getNextStartedActivity().getType());

        // Closing the screen unregisters its receiver.
        screen.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());
    }

    @Test
    public void menuButtonAndSwipeToggleMenu() throws Exception {
        MainActivity2 a = start();
        a.menuButton.performClick();
        waitFor(() -> a.slidingLayout.isOpen());
        a.menuButton.performClick();
        waitFor(() -> !a.slidingLayout.isOpen());
        View grid = a.findViewById(R.id.module_gridview);
        // A touch goes down at x=10 and is released at x=400 100 ms later on the grid, a 390-pixel
        // drag to the right. The sliding layout treats this as a swipe that opens the menu.
        a.slidingLayout.onTouch(grid, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        a.slidingLayout.onTouch(grid, MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 400, 10, 0));
        a.slidingLayout.onTouch(grid, MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 400, 10, 0));
        waitFor(() -> a.slidingLayout.isOpen());
    }

    @Test
    public void shareSendsContentAddressAndText() throws Exception {
        MainActivity2 a = start();
        // shareUrl is filled in some time after start, so the test waits for it before pressing
        // share.
        waitFor(() -> a.shareUrl != null);
        a.findViewById(R.id.my_share).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("一起刷题");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity is a chooser, and the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is share_content, then the URL, then the typed words, joined with no
        // separators.
        assertEquals(a.getString(R.string.share_content) + a.shareUrl + "一起刷题", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void firstBackPressToastsAndStays() {
        MainActivity2 a = start();
        // onKeyDown returns true, so the first back press is consumed: it only shows the toast and
        // the activity keeps running.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("请在按一次返回退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
