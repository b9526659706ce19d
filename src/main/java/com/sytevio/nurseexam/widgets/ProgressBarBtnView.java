/*
 * Shows either a text button or a progress row with its own text in the same frame, and
 * showProgress and showButton swap between the two. The three child views come from one inflated
 * layout, and every setter writes to those children. For that reason each constructor runs
 * initViews before any other call can be made.
 */
package com.sytevio.nurseexam.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevio.nyclen.R;

public class ProgressBarBtnView extends FrameLayout {
    private TextView button;
    private LinearLayout progressBar;
    private TextView progressText;


    public ProgressBarBtnView(Context context) {
        super(context);
        initViews();
    }

    public ProgressBarBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProgressBarBtnView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Passing this view as root with attachToRoot set to true makes the frame the parent of
        // the inflated views, which lets findViewById on this view find them next.
        LayoutInflater.from(getContext()).inflate(R.layout.view_progress_btn, this, true);
        button = (TextView) findViewById(R.id.btn);
        progressBar = (LinearLayout) findViewById(R.id.progress_bar);
        progressText = (TextView) findViewById(R.id.progress_text);
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);

        // 覆盖到底部的View为不可点击
        setClickable(false);
    }

    public void showButton() {
        progressBar.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);

        // 覆盖到底部的View为可点击
        setClickable(true);
    }

    public void setBtnText(String str) {
        button.setText(str);
    }

    public void setProgressText(String str) {
        progressText.setText(str);
    }

    /**
     * Both texts get the colour, so the view keeps one look in either state.
     */
    public void setTextColor(int color) {
        button.setTextColor(color);
        progressText.setTextColor(color);
    }
}
