/*
 * Caches the title text view of one string row for reuse.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.TextView;

/**
 * @filename StringListHolder.java
 */
class StringListHolder {

	
	TextView titleView;
}
