package com.sytevio.nurseexam.adpter;

/**
 * Callback for a selected position. Implementers decide what the position indexes.
 */
public interface ItemSelectListener {
	/**
	 * Notifies the listener about the item at the given position
	 */
	void onPositionSelected(int position);
}
