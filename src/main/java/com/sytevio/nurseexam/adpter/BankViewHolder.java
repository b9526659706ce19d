/*
 * Caches one bank row's title text and download icon so that getView does not repeat findViewById
 * lookups.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

public class BankViewHolder {
	TextView titleText;					 //标题
	ImageView downloadIcon;		//下载图片
}
