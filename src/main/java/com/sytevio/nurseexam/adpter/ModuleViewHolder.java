/*
 * Holds one grid cell's icon and title views for reuse across recycled cells.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 主页模块的视图持有者
 *
 */
class ModuleViewHolder {
	ImageView icon;
	TextView title;
}
