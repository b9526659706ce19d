package com.sytevio.nurseexam.adpter;

import android.widget.TextView;

/**
 * Caches one rank row's four text views for reuse by getView.
 */
public class MyRankHolder {
	public TextView titleView;
	public TextView subtitleView;
	public TextView scoreView;
	public TextView timeView;
}
