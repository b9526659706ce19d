/*
 * Dialog that offers a new app version and, on request, queues its package with the system
 * DownloadManager. setUpdate must be called before the view is created. onViewCreated then fills
 * the description, version and size texts and wires the two buttons to UpdateNowListener and
 * TalkLaterListener. If no Update was set, it dismisses at once. downloadUpdate is the only path
 * that starts a download, and it stores the enqueued id in CustomApplicontext.downloadId.
 */
package com.sytevio.nurseexam.fragment;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.models.Update;
import com.sytevio.nurseexam.utils.ToastUtils;
import com.sytevio.nyclen.CustomApplicontext;
import com.sytevio.nyclen.R;

import java.io.File;

public class UpdateDialogFragment extends DialogFragment {

    private TextView detailText;
    private TextView versionText;
    private TextView sizeText;
    private Button updateNowButton;
    private Button talkLaterButton;

    /**
     * Set from outside through setUpdate; a null value means onViewCreated closes the dialog
     * without showing anything.
     */
    private Update update;

    /**
     * Package-visible so UpdateNowListener can call it. A missing Update, an empty URL or a
     * detached fragment ends the method silently. Unmounted storage, a failed directory creation
     * or a missing download service ends it with a short toast instead.
     */
    final void downloadUpdate() {
        if (update != null) {
            String downloadUrl = update.getUrl();
            if (downloadUrl != null && downloadUrl.length() > 0) {
                Activity activity = getActivity();
                if (activity != null) {
                    String state = Environment.getExternalStorageState();
                    // External storage must be mounted because the package is written to the
                    // public Downloads directory.
                    if (!state.equals(Environment.MEDIA_MOUNTED)) {
                        ToastUtils.showShortToast("没有检测到SD卡，无法下载更新");
                    } else {
                        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        // If mkdirs returns false there is nowhere to write, so the method toasts
                        // and returns before DownloadManager is touched.
                        if (!directory.exists()) {
                            if (!directory.mkdirs()) {
                                ToastUtils.showShortToast("创建更新下载目录失败，请重试");
                                return;
                            }
                        }
                        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                        if (downloadManager == null) {
                            ToastUtils.showShortToast("获取下载服务失败，请重试");
                        } else {
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                            // Lets the download use both mobile data and Wi-Fi rather than only
                            // one of them.
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                            request.setVisibleInDownloadsUi(true);
                            String title = "正在下载新版“护考点点通”";
                            request.setTitle(title);
                            // The file name is built from the new version name; for example, a
                            // version name of 2.1 gives NyCLEN_2.1.apk in Downloads.
                            final String fileName = String.format("NyCLEN_%s.apk", update.getNewVersionName());
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                            // enqueue returns an id right away; the transfer itself runs in the
                            // system service and can go on after this dialog has closed.
                            long downloadId = downloadManager.enqueue(request);
                            Application app = activity.getApplication();
                            // The id is stored only when the application object is a
                            // CustomApplicontext, and it goes into a static field rather than onto
                            // the instance.
                            if (app != null && app instanceof CustomApplicontext) {
                                CustomApplicontext.downloadId = downloadId;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Must be called before the view is created, because onViewCreated reads the Update only once.
     */
    public void setUpdate(Update update) {
        this.update = update;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        dlg.setTitle("发现新版本");
        return dlg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        detailText = (TextView) view.findViewById(R.id.update_detail);
        versionText = (TextView) view.findViewById(R.id.update_vname);
        sizeText = (TextView) view.findViewById(R.id.update_size);
        updateNowButton = (Button) view.findViewById(R.id.update_now);
        talkLaterButton = (Button) view.findViewById(R.id.talk_later);

        if (update != null) {
            detailText.setText(update.getDescription());
            // The labels are fixed Chinese prefixes joined with the raw version name and size from
            // the Update.
            versionText.setText("版本信息：" + update.getNewVersionName());
            sizeText.setText("安装包大小:" + update.getSize());
            updateNowButton.setOnClickListener(new UpdateNowListener(this));
        } else {
            // With no Update there is nothing to show, so the dialog closes; the later button
            // below is still wired.
            dismiss();
        }
        talkLaterButton.setOnClickListener(new TalkLaterListener(this));
    }
}
