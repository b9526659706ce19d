package com.sytevio.nurseexam.adpter;

import android.widget.TextView;

/**
 * Caches the title, subject and score views of one simulation row.
 */
public class SecSimulationHolder {
	public TextView titleView;
	public TextView subjectView;
	public TextView scoreView;
}
