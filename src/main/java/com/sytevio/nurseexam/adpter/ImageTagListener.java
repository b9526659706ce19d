/*
 * Image-loading callback shared through one lazily created instance. It applies a finished bitmap
 * only when the target ImageView's tag still equals the URL that was loaded; the other callbacks
 * do nothing.
 */
package com.sytevio.nurseexam.adpter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

public class ImageTagListener implements ImageLoadingListener {

	private static ImageTagListener instance;

	private ImageTagListener() {

	}

	public static ImageTagListener getInstance() {
		if (instance == null)
			instance = new ImageTagListener();
		return instance;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String url, View view, Bitmap bmp) {
		// Null or empty URLs are ignored before any cast.
		if (url == null || url.equals(""))
			return;
		// The view must be an ImageView whose tag is a String or null, or these casts throw.
		ImageView imageView = (ImageView) view;
		String tag = (String) imageView.getTag();
		// A recycled view whose tag now names another URL keeps its image. After a match the tag
		// becomes "", so a later completion for the same URL is ignored.
		if (url.equals(tag)) {
			imageView.setImageBitmap(bmp);
			imageView.setTag("");
		}

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

}
