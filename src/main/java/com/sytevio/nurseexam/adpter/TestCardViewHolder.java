/*
 * Caches a card cell's number text and its judge icon, so recycled cells skip view lookups.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

class TestCardViewHolder {
    TextView titleText;
    ImageView judgeIcon;
}
