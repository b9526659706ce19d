/*
 * Shows toasts through one static Toast and a context stored by init, which must be called before
 * any show method. Each new toast cancels the one before it, so rapid calls replace earlier
 * messages rather than queue them.
 */
package com.sytevio.nurseexam.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

/**
 * 全局toast工具,显示新的toast前取消上一个
 *
 */
public class ToastUtils {
	/**
	 * Holds the most recent toast so the next call can cancel it.
	 */
	private static Toast toast = null;
	private static Context appContext;

	public static void showLongToast(String content) {
		showToast(content, Toast.LENGTH_LONG);
	}

	public static void showToast(String content, int duration) {
        if (null == appContext) {
            throw new IllegalStateException("使用前必须调用init函数初始化?");
        }
        if (null == toast) {
            toast = Toast.makeText(appContext, content, duration);
        } else {
            // Cancelling first hides a toast still on screen, so the new text appears at once.
            toast.cancel();
            toast = Toast.makeText(appContext, content, duration);
        }

        toast.show();
	}

	public static void showShortToast(String content) {
		showToast(content, Toast.LENGTH_SHORT);
	}

	public static void showShortToastById(int resId) {
		showToastById(resId, Toast.LENGTH_SHORT);
	}

	public static void showToastById(int resId, int duration) {
		Resources resources = appContext.getResources();
		showToast(resources.getString(resId), duration);
	}

	public static void init(Context context) {
		if (context == null){
			throw new IllegalArgumentException("传入的context参数不能为null");
		}
		appContext = context;
	}
}
