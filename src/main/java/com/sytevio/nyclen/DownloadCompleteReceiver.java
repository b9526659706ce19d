/*
 * Installs an APK when the system reports a finished download whose id equals
 * CustomApplicontext.downloadId. It looks that download up in DownloadManager, reads its local
 * file URI and hands the URI to MainActivity2.installApk.
 */
package com.sytevio.nyclen;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

class DownloadCompleteReceiver extends BroadcastReceiver {

    final MainActivity2 activity;

    DownloadCompleteReceiver(MainActivity2 activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (CustomApplicontext.downloadId == id) {
            // The stored id is cleared before the query, so a second broadcast for the same
            // download is ignored.
            CustomApplicontext.downloadId = 0;
            DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            if (dm != null) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(id);
                Cursor c = dm.query(query);
                if (c.moveToFirst()) {
                    String fileUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    // A null or empty URI ends the work here, so the cursor is closed first,
                    // because the return skips the close below.
                    if (fileUri == null || fileUri.equals("")) {
                        c.close();
                        return;
                    }
                    activity.installApk(Uri.parse(fileUri));
                }
                c.close();
            }
        }
    }
}
