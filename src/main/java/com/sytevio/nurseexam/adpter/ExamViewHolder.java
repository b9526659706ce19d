/*
 * Caches one exam row's title and download icon, so the exam list's getView can reuse recycled
 * rows.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

class ExamViewHolder {
	TextView titleText;			 //标题
	ImageView downloadIcon;		 //下载图片
}
