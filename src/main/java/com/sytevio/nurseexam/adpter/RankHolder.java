package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one rank row's image and two text views for getView.
 */
public class RankHolder {
	ImageView colorView;
	TextView numView;
	TextView scoreView;

}
