/*
 * Caches a row's title and download icon for FhgitExamAdapter's recycled rows.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

class ThirdExamViewHolder {
	TextView titleText;			 //标题
	ImageView downloadIcon;		 //下载图片
}
