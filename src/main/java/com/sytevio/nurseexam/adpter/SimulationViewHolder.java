/*
 * Caches one simulation row's title and download icon for the simulation list's view recycling.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

class SimulationViewHolder {
	TextView titleText;					 //标题
	ImageView downloadIcon;		//下载图片
}
