package com.sytevio.nyclen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.network.ApiUrls;
import com.sytevio.stub.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): the stand-in backend on 127.0.0.1, then the app from its launcher
 * under Robolectric, printing what the launched screen and its dialogs show.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.startFor(ApiUrls.baseUrl);
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // There is no condition to wait for here; the loop simply runs looper tasks every 20 ms
        // for three seconds.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("==== " + activity.getClass().getSimpleName() + " ====");
        print(activity.getWindow().getDecorView(), "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("==== dialog ====");
                print(dialog.getWindow().getDecorView(), "");
            }
        }
    }

    /**
     * A view that is not VISIBLE, whether INVISIBLE or GONE, is skipped together with everything
     * under it. Text views print only when their text is non-empty.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        // AdapterView is tested before ViewGroup because it is one. Its children are only the rows
        // laid out on screen, so every adapter item is built through getView with no convertView,
        // and each is indented with its position, for example "  [2] ".
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                print(list.getAdapter().getView(i, null, list), indent + "  [" + i + "] ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
