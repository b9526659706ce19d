package com.sytevio.nurseexam.adpter;

import android.widget.TextView;

/**
 * Caches the single title text view of one subject row.
 */
public class SecThirBankHolder {
	TextView titleView;
}
