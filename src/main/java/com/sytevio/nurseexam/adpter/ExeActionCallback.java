package com.sytevio.nurseexam.adpter;

import android.view.View;

public interface ExeActionCallback {
	/**
	 * Notifies the callback about the item at the given position
	 */
	void onPositionChanged(int position);

	/**
	 * Hands the created action bar, answer and analysis views to the host.
	 */
	void onViewsCreated(View actionBar, View answerList, View analysisList);
}
