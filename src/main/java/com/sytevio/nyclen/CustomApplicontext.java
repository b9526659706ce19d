/*
 * Application class that sets up the toast helper, the exam API client and the image loader once
 * per process, before any activity is created.
 */
package com.sytevio.nyclen;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.utils.ToastUtils;

/**
 * The application: sets up the toast helper, the API client and the image loader at start.
 */
public class CustomApplicontext extends Application {
    /** Id of the update download enqueued by UpdateDialogFragment. */
    public static long downloadId;

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        ExamApi.getInstance().init(this);
        // The image loader uses the default configuration built from this context.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
